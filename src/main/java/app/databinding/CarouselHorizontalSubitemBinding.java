/*
 * Binds one card of a double carousel page from an ArticleV2 and four display settings. Each
 * setter stores its value, ORs bit 0x2 into dirtyFlags and requests a rebind. executeBindings
 * takes and clears the flags under the lock and, when any bit was set, writes every view from the
 * current fields. The flags therefore only decide whether a pass does anything, not which views it
 * touches.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galmevex.quasalia.data.models.ArticleV2;

import images.ImageBindingAdapters;

/**
 * Binding of bh_carousel_horizontal_subitem: one article card of a double carousel page. Bit 0x1
 * comes from refreshState, 0x2 from the setters, 0x4 from invalidateAll.
 */
public final class CarouselHorizontalSubitemBinding extends ViewDataBinding {
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final ImageView imageView;
    public final ImageView completedView;
    public final TextView titleView;
    public final TextView categoryView;
    public ArticleV2 item;
    public View.OnClickListener clickListener;
    public String contentDescription;
    public boolean showImage;
    public boolean completed;
    public long dirtyFlags;

    public CarouselHorizontalSubitemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, null));
    }

    // Slots: 0 card, 1 image, 2 divider, 3 completed mark, 4 title, 5 category.
    private CarouselHorizontalSubitemBinding(View view, Object[] bindings) {
        super(null, view, 0);
        imageView = (ImageView) bindings[1];
        completedView = (ImageView) bindings[3];
        titleView = (TextView) bindings[4];
        categoryView = (TextView) bindings[5];
        imageView.setTag(null);
        ((View) bindings[2]).setTag(null);
        completedView.setTag(null);
        titleView.setTag(null);
        categoryView.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
        // dirtyFlags starts at 0; this sets 0x4, so the first pass binds the card.
        invalidateAll();
    }

    public void setItem(ArticleV2 item) {
        this.item = item;
        markDirty();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        markDirty();
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
        markDirty();
    }

    public void setShowImage(boolean showImage) {
        this.showImage = showImage;
        markDirty();
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
        markDirty();
    }

    /** Sets only bit 0x1, so every view is bound again on the next pass. */
    public final void refreshState() {
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /**
     * Flags are OR'ed, so every setter called before a pass stays recorded until executeBindings
     * clears them.
     */
    private void markDirty() {
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing under the same lock means a setter that runs during the pass
            // sets its bit again for the next pass instead of being lost.
            this.dirtyFlags = 0;
        }
        // Nothing has changed since the last pass, so the views are left as they are.
        if (dirtyFlags == 0) {
            return;
        }
        // A null item gives a null image URL, title and category label instead of failing.
        ImageBindingAdapters.loadImage(imageView, item == null ? null : item.getImageUrl());
        // When showImage is false, the image is removed from the layout with GONE; completed works
        // the same way for the mark.
        imageView.setVisibility(showImage ? View.VISIBLE : View.GONE);
        completedView.setVisibility(completed ? View.VISIBLE : View.GONE);
        TextViewBindingAdapter.setText(titleView, item == null ? null : item.getTitle());
        TextViewBindingAdapter.setText(categoryView, item == null ? null : item.getCategoryLabel());
        // The listener and the content description go on the root card, so the whole card is the
        // tap and screen reader target.
        getRoot().setOnClickListener(clickListener);
        getRoot().setContentDescription(contentDescription);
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int localIndex) {
        return false;
    }
}
