/*
 * Wraps an included share-button layout whose ShareCardBinding is held as contentBinding and
 * driven from this binding's passes. invalidateAll sets bit 16 and invalidates the child.
 * executeBindings then sets the child root's bottom margin, calls the child's refreshState and
 * setClickListener(null), sets this root's bottom margin, and finally runs the child's pending
 * bindings. hasPendingBindings reports true if either binding has work left.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import app.model.DisplayMode;
import app.util.AndroidUtils;
import com.galmevex.betterhealth.widgets.R;

public final class ShareIncludeBinding extends IncludedContentBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        // Declares one included layout under root slot 0; its binding is placed at slot 1 of the
        // mapped array.
        sIncludes.setIncludes(0, new String[]{"bh_share_button"}, new int[]{1}, new int[]{R.layout.bh_share_button});
    }

    public ShareIncludeBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 2, sIncludes, null));
    }

    // The views are mapped before the superclass constructor runs.
    private ShareIncludeBinding(View view, Object[] views) {
        super(null, view, (ShareCardBinding) views[1]);
        androidx.databinding.ViewDataBinding content = (ShareCardBinding) this.contentBinding;
        // Records this binding as the child's container. This is skipped when views[1] is null.
        if (content != null) {
            setContainedBinding(content);
        }
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        float marginBottom;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 18) != 0 && (flags & 18) != 0) {
            flags |= 128;
        }
        // Mask 24 is bits 8 and 16. After invalidateAll the margin is 26 dp; with neither bit set
        // it is 0 dp and is not applied.
        if ((flags & 24) == 0) {
            marginBottom = 0.0f;
        } else {
            DisplayMode.EXTENDED.getValue();
            if ((flags & 24) != 0) {
                flags |= 32;
            }
            marginBottom = 26.0f;
        }
        if ((flags & 24) != 0) {
            // The margin goes on the child's root view. refreshState then sets the child's bit 1,
            // so its texts and visibilities are rebound in the child pass at the end.
            AndroidUtils.setBottomMarginDp(((ShareCardBinding) this.contentBinding).getRoot(), marginBottom);
            ((ShareCardBinding) this.contentBinding).refreshState();
        }
        // Mask 20 is bits 4 and 16; this replaces any click listener the child held with null.
        if ((flags & 20) != 0) {
            ((ShareCardBinding) this.contentBinding).setClickListener(null);
        }
        if ((flags & 18) != 0) {
            AndroidUtils.setBottomMarginDp(this.rootLayout, 0.0f);
        }
        ((ShareCardBinding) this.contentBinding).executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this binding's lock; the child guards its flags with its own lock.
        if (((ShareCardBinding) this.contentBinding).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Marks this binding with bit 16 and also resets the child before requestRebind() is called.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        ((ShareCardBinding) this.contentBinding).invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only a change at local field 0 with field id 0 counts. It sets bit 1, which matches none
        // of the masks 18, 20 and 24, so it sets no margin and no listener in executeBindings.
        if (localFieldId != 0) {
            return false;
        }
        ShareCardBinding shareCardBinding = (ShareCardBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        // The child gets the same owner, so its lifecycle-aware bindings follow this one.
        super.setLifecycleOwner(owner);
        ((ShareCardBinding) this.contentBinding).setLifecycleOwner(owner);
    }
}
