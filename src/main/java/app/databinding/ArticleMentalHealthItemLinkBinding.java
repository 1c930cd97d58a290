/*
 * Binds a mental health article's link button. label becomes the button's text and description its
 * content description, while enabled picks the container's bottom padding. Passes are driven by
 * dirtyFlags. The fields have no setters, so a changed field is only rebound after its bit is set
 * in dirtyFlags or invalidateAll is called.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galmevex.betterhealth.widgets.button.BHButton;

import app.util.AndroidUtils;

/**
 * Binding of bh_article_mental_health_item_link: the link button of a mental health article, in
 * the form of ButtonCardBinding. Bits: enabled 0x1, label 0x2, description 0x4, full rebind 0x8.
 */
public final class ArticleMentalHealthItemLinkBinding extends ViewDataBinding {
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final BHButton button;
    public final ConstraintLayout container;
    public long dirtyFlags = -1L;
    public boolean enabled;
    public String label;
    public String description;

    public ArticleMentalHealthItemLinkBinding(View view) {
        super(null, view, 0);
        Object[] bindings = ViewDataBinding.mapBindings(null, view, 2, null, null);
        button = (BHButton) bindings[1];
        button.setTag(null);
        container = (ConstraintLayout) bindings[0];
        container.setTag(null);
        setRootTag(view);
        // The field starts at -1; this replaces it with 0x8, so the first pass binds all three
        // values.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // 0xa is the label bit plus the full-rebind bit; 0xc and 0x9 pair description and enabled
        // with it in the same way.
        if ((dirtyFlags & 0xaL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, label);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            this.button.setContentDescription(description);
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            // For example, enabled passes 26 here, and otherwise 3.
            AndroidUtils.setBottomPaddingDp(this.container, enabled ? 26f : 3f);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int localIndex) {
        return false;
    }
}
