package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galmevex.betterhealth.widgets.common.HeadingTextView;

/** Binding of bh_settings_item_header: a settings section's heading, text and icon over a divider. */
public final class SettingsItemHeaderBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The divider maps to binding index 4. No field here holds that view.
        viewsWithIds.put(com.galmevex.betterhealth.widgets.R.id.divider, 4);
    }

    public final ImageView iconView;
    public final HeadingTextView headingView;
    public final TextView textView;
    public long dirtyFlags;

    public SettingsItemHeaderBinding(Object bindingComponent, View view, ImageView iconView, HeadingTextView headingView, TextView textView) {
        super(bindingComponent, view, 0);
        this.iconView = iconView;
        this.headingView = headingView;
        this.textView = textView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The row's texts and icon are set on its views by its owner; nothing is bound here.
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
