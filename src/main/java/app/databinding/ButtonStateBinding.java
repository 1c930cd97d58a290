/*
 * One class serves three button layouts, chosen by variant. The inflating constructor maps two
 * views and stores variant 1 when asked for 1 and 0 otherwise, while the constructor taking a
 * ConstraintLayout fixes variant 2 for views built elsewhere. executeBindings, hasPendingBindings
 * and invalidateAll each switch on variant, so it must be set before the first rebind. Variant 1
 * puts a string resource on the button, variant 0 clears the text, both set the root's bottom
 * margin to 0 dp, and variant 2 clears the button's text and content description.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galmevex.betterhealth.widgets.button.BHButton;

import app.util.AndroidUtils;

public final class ButtonStateBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final BHButton actionButton;
    /**
     * Not final because the private constructor fills it after the chained constructor has
     * returned.
     */
    public ConstraintLayout rootLayout;
    // Layout served by this binding: 0 or 1 for inflated layouts, 2 for an externally built one
    public int variant;
    /**
     * Bit 4 is the full-refresh bit for variants 0 and 1, and bit 8 for variant 2.
     */
    public long dirtyFlags;

    /**
     * variant is assigned right after super, before any binding pass reads it.
     */
    public ButtonStateBinding(Object obj, View view, BHButton button, int variantId) {
        super(obj, view, 0);
        variant = variantId;
        this.actionButton = button;
    }

    public ButtonStateBinding(View view, int variantId) {
        // The views are mapped before any constructor body runs by passing the array into the
        // private constructor: slot 0 is the root layout, slot 1 the button.
        this(view, variantId, androidx.databinding.ViewDataBinding.mapBindings(null, view, 2, null, null));
    }

    private ButtonStateBinding(View view, int variantId, Object[] views) {
        // Any id other than 1 becomes 0, e.g. 2 or 7 both give variant 0, so this path never
        // yields variant 2.
        this(null, view, (BHButton) views[1], variantId == 1 ? 1 : 0);
        // Set to all ones first; invalidateAll below replaces it with 4.
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        (this.rootLayout = (ConstraintLayout) views[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public ButtonStateBinding(Object obj, View view, BHButton button, ConstraintLayout layout) {
        super(obj, view, 0);
        variant = 2;
        this.actionButton = button;
        this.rootLayout = layout;
    }

    private boolean hasPendingVariantOne() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    private boolean hasPendingVariantZero() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Bit 4 matches both mask 5 (bits 1 and 4) and mask 6 (bits 2 and 4) in executeBindings, so a
     * full refresh runs every step of the variant's pass.
     */
    private void requestRebindVariantOne() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    private void requestRebindVariantZero() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copied to a local once so the whole pass follows a single branch.
        int variant = this.variant;
        if (variant == 0) {
            long flags;
            synchronized (this) {
                flags = this.dirtyFlags;
                this.dirtyFlags = 0L;
            }
            if ((flags & 5) != 0) {
                flags |= 8;
            }
            if ((flags & 6) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, null);
            }
            if ((flags & 5) != 0) {
                AndroidUtils.setBottomMarginDp(this.rootLayout, 0.0f);
            }
        } else if (variant == 1) {
            long flags;
            synchronized (this) {
                flags = this.dirtyFlags;
                this.dirtyFlags = 0L;
            }
            if ((flags & 5) != 0) {
                flags |= 8;
            }
            String text = null;
            if ((flags & 6) != 0) {
                if ((flags & 6) != 0) {
                    flags |= 32;
                }
                // The text is looked up from the button's own resources on each pass that has bit
                // 2 or 4 set.
                text = this.actionButton.getResources().getString(2132017352);
            }
            if ((flags & 6) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, text);
            }
            if ((flags & 5) != 0) {
                AndroidUtils.setBottomMarginDp(this.rootLayout, 0.0f);
            }
        } else {
            long flags;
            synchronized (this) {
                flags = this.dirtyFlags;
                this.dirtyFlags = 0L;
            }
            // The content description is cleared only when androidx.databinding.ViewDataBinding.getBuildSdkInt() is at least 4.
            if ((flags & 0xc) != 0 && androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.actionButton.setContentDescription(null);
            }
            // Mask 10 covers bits 2 and 8, so invalidateAll's bit 8 clears the text as well as the
            // content description.
            if ((flags & 10) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, null);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        int variant = this.variant;
        if (variant == 0) {
            return hasPendingVariantZero();
        }
        if (variant == 1) {
            return hasPendingVariantOne();
        }
        // Variant 2 has no helper and checks the flags inline under the same lock.
        boolean pending = false;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                pending = true;
            }
        }
        return pending;
    }

    @Override
    public final void invalidateAll() {
        int variant = this.variant;
        if (variant == 0) {
            requestRebindVariantZero();
        } else if (variant == 1) {
            requestRebindVariantOne();
        } else {
            synchronized (this) {
                // Bit 8 matches both mask 0xc and mask 10 in the variant 2 pass.
                this.dirtyFlags = 8L;
            }
            requestRebind();
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // None of the variants observes any field, so every branch reports no change.
        int variant = this.variant;
        if (variant == 0) {
            return false;
        }
        if (variant == 1) {
            return false;
        }
        return false;
    }
}
