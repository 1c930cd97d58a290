package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Binding of bh_settings_item_description: a settings row of one description text over a divider. */
public final class SettingsItemDescriptionBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The divider maps to binding index 2. No field here holds that view.
        viewsWithIds.put(com.galmevex.betterhealth.widgets.R.id.divider, 2);
    }

    public final TextView descriptionView;
    public long dirtyFlags;

    public SettingsItemDescriptionBinding(Object bindingComponent, View view, TextView descriptionView) {
        super(bindingComponent, view, 0);
        this.descriptionView = descriptionView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The row's text is set on descriptionView by its owner; nothing is bound here.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int localIndex) {
        return false;
    }
}
