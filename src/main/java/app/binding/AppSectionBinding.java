/*
 * Pushes the six text fields of an AppSection into a card row with a button. A caller puts the
 * model in the public section field and then asks for a rebind, for example through invalidateAll.
 * The data binding framework later calls executeBindings, which takes and clears the dirty bits
 * under the lock, reads the section once and hands each value to the button or to a
 * ScreenContentUtils setter for the card. Nothing inside the section is observed, so edits made to
 * it after binding show only after another rebind.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galmevex.quasalia.data.models.AppSection;
import com.galmevex.views.PHEButton;
import com.galmevex.views.PHECard;

import app.adapters.ScreenContentUtils;

public final class AppSectionBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static final int layoutIndex;
    /**
     * Bit mask of pending work, guarded by this object's lock; executeBindings treats bits 0x1 and
     * 0x2 alike and rewrites every view when either is set.
     */
    public long dirtyFlags;
    public final PHEButton button;
    public final PHECard card;
    public final ConstraintLayout container;
    public AppSection section;

    static {
        layoutIndex = 0;
    }

    public AppSectionBinding(final Object o, final View view, final PHEButton button, final PHECard card, final ConstraintLayout container) {
        // Reserves no observable slots, which is why onFieldChange can ignore every notification.
        super(o, view, 0);
        this.button = button;
        this.card = card;
        this.container = container;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading the bits and zeroing them in one locked step means a rebind requested while the
        // views are being written sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final AppSection section = this.section;
        final boolean b = (dirtyFlags & 0x3L) != 0x0L;
        String title = null;
        String imageUrl = null;
        String buttonStyle = null;
        String imageId = null;
        String description = null;
        String buttonTitle = null;
        // With a null section every string stays null, and each setter below is still called,
        // receiving null.
        if (b && section != null) {
            title = section.getTitle();
            imageUrl = section.getImageUrl();
            buttonStyle = section.getButtonStyle();
            imageId = section.getImageId();
            description = section.getDescription();
            buttonTitle = section.getButtonTitle();
        }
        if (b) {
            TextViewBindingAdapter.setText(this.button, buttonTitle);
            ScreenContentUtils.setButtonStyle(this.button, buttonStyle);
            ScreenContentUtils.setDescription(this.card, description);
            ScreenContentUtils.setImageUrl(this.card, imageUrl);
            ScreenContentUtils.setImageId(this.card, imageId);
            ScreenContentUtils.setTitle(this.card, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x2 falls inside the 0x3 test in executeBindings, so the
            // next pass rewrites all views.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /** Inflates the item_app row through the app's binder mapper. */
    public static AppSectionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.galmevex.quasalia.R.layout.item_app, parent, attachToParent);
    }
}
