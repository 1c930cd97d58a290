/*
 * Binds an enabled flag, a label and a description onto a button, and sets the bottom padding of
 * the button's container from the flag. setEnabled() sets bit 0x1 and setDescription() sets 0x4;
 * bit 0x8 from invalidateAll() is in every mask. No setter here sets label bit 0x2, so the label
 * is rewritten only on a full pass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galmevex.betterhealth.widgets.button.BHButton;

import androidx.databinding.ViewDataBinding;
import app.util.AndroidUtils;

public final class ButtonCardBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static final int DEFAULT_FLAGS = 0;
    public final BHButton button;
    public final ConstraintLayout container;
    public long dirtyFlags;
    public boolean enabled;
    public String label;
    public String description;

    public ButtonCardBinding(View bindingComponent) {
        super(null, bindingComponent, 0);

        // Two tagged slots: 0 is the container and 1 is the button.
        Object[] bindings = ViewDataBinding.mapBindings(null, bindingComponent, 2, null, null);

        dirtyFlags = -1L;

        button = (BHButton) bindings[1];
        this.button.setTag(null);

        container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);

        setRootTag(bindingComponent);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean enabled = this.enabled;
        String label = this.label;
        String description = this.description;

        float containerBottomPaddingDp = 0f;
        // Mask 0x9 covers the enabled bit and the full-rebind bit. For example, setEnabled(false)
        // leaves 0x1, so the padding becomes 3 dp, while the label (0x1 & 0xa = 0) and the
        // description (0x1 & 0xc = 0) are left alone.
        if ((dirtyFlags & 0x9L) != 0L) {
            if ((dirtyFlags & 0x9L) != 0L) {
                // The local copy gains 0x20 or 0x10 for the chosen branch. No later mask in this
                // method tests either bit, so they do not change which views are written.
                dirtyFlags |= enabled ? 0x20L : 0x10L;
            }

            containerBottomPaddingDp = enabled ? 26f : 3f;
        }

        if ((dirtyFlags & 0xaL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, label);
        }

        // The content description is written only when ViewDataBinding.getBuildSdkInt() is at least 4, even if its bits are
        // dirty.
        if (((dirtyFlags & 0xcL) != 0L) && (ViewDataBinding.getBuildSdkInt() >= 4)) {
            this.button.setContentDescription(description);
        }

        if ((dirtyFlags & 0x9L) != 0L) {
            // The padding is written last, from the value worked out in the first branch. Both
            // steps use mask 0x9, so they always run together.
            AndroidUtils.setBottomPaddingDp(this.container, containerBottomPaddingDp);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, because 0x8 already matches the 0x9, 0xa and 0xc masks.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int localIndex) {
        return false;
    }

    public final void setDescription(String variableValue) {
        this.description = variableValue;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // The next pass matches only mask 0xc, so just the content description is set.
        notifyPropertyChanged(15);
        requestRebind();
    }

    public final void setEnabled(boolean variableValue) {
        this.enabled = variableValue;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }
}
