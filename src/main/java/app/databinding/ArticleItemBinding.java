/*
 * Fills a related-article card from one RelatedArticle. setMood() stores the article and sets bit
 * 0x1, and invalidateAll() sets 0x2. Either bit makes executeBindings() read the title, category
 * label and image URL from the article and write all three views together. A null article writes
 * null into all three.
 */
package app.databinding;

import com.galmevex.betterhealth.widgets.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import images.ImageBindingAdapters;
import ui.related.RelatedArticle;

/**
 * Binding for the article card used for related articles.
 */
public final class ArticleItemBinding extends ArticleItemBaseBinding {
    public static final SparseIntArray SPARSE_IDS = new SparseIntArray();

    static {
        // Puts the share container's id at slot 4 of a mapBindings array.
        SPARSE_IDS.put(com.galmevex.betterhealth.prodkit.R.id.containerShare, 4);
    }

    /**
     * Starts at 0, because the constructor sets no bits; nothing is written until setMood() or
     * invalidateAll() is called.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String title = null;
        String imageUrl = null;
        String category = null;

        RelatedArticle mood = this.mood;

        // Mask 0x3 matches either the setter's bit or the full-rebind bit, so the card is always
        // rewritten as a whole.
        long h = dirtyFlags & 0x3L;
        if (h != 0) {
            // With a null article the three locals stay null, and the views are then cleared
            // rather than skipped.
            if (mood != null) {
                title = mood.getTitle();
                category = mood.getCategoryLabel();
                imageUrl = mood.getImageUrl();
            }
        }

        if (h != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            ImageBindingAdapters.loadImage(this.imageView, imageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, category);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment discards a pending 0x1, which is fine because 0x2 alone passes the 0x3
            // test.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int localIndex) {
        return false;
    }

    @Override
    public final void setMood(RelatedArticle mood) {
        this.mood = mood;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        requestRebind();
    }

    /**
     * Takes views the caller has already found and sets no dirty bits.
     */
    public ArticleItemBinding(Object obj, View view, TextView titleView, ShapeableImageView imageView, TextView subtitleView, MaterialCardView cardView) {
        super(obj, view, titleView, imageView, subtitleView, cardView);
    }
}
