/*
 * Binds title, subtitle, image URL and footer strings onto a card layout, and also sets whether
 * the image is shown. Setters for title (0x1), subtitle (0x2) and footer (0x10) set their bit and
 * request a rebind, and executeBindings() takes the bits and writes the matching views. Bit 0x20
 * from invalidateAll() is in every mask, so a full pass rewrites everything. No code here sets bit
 * 0x4 (image URL) or 0x8 (visibility), so those two branches run only on a full pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.galmevex.quasalia.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.ViewDataBinding;
import images.ImageBindingAdapters;
import app.util.AndroidUtils;

public final class ArticleDetailBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static final int DEFAULT_FLAGS = 0;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView imageView;
    public final TextView footerView;
    public long dirtyFlags;

    public String title;
    public String subtitle;
    public String imageUrl;
    public String footer;

    public ArticleDetailBinding(View bindingComponent) {
        super(null, bindingComponent, 0);

        // Slots come from the binding tags: 0 is the container, 1 the image, 2 the subtitle, 3 the
        // footer and 4 the title.
        Object[] bindings = ViewDataBinding.mapBindings(null, bindingComponent, 5, null, null);
        // Every bit is set while R() runs. invalidateAll() then leaves only 0x20, which matches every mask,
        // e.g. 0x20 & 0x28 = 0x20.
        dirtyFlags = -1L;

        titleView = (TextView) bindings[4];
        this.titleView.setTag(null);

        MaterialCardView container = (MaterialCardView) bindings[0];
        container.setTag(null);

        subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);

        imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);

        footerView = (TextView) bindings[3];
        this.footerView.setTag(null);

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

        String title = this.title;
        String subtitle = this.subtitle;
        String imageUrl = this.imageUrl;

        // This false is read only inside the f5 branches, which assign it first.
        boolean isImageVisible = false;

        String footer = this.footer;

        // Each mask is 0x20 plus one field bit. For example, setTitle() alone leaves 0x1, so only
        // f2 is non-zero and only the title is written.
        long f2 = 0x21L & dirtyFlags;
        long f3 = 0x22L & dirtyFlags;
        long f4 = 0x24L & dirtyFlags;
        long f5 = 0x28L & dirtyFlags;

        if (f5 != 0L) {
            // safeUnbox() turns a null Boolean into false, so whenever this branch runs the image
            // is made visible.
            isImageVisible = !ViewDataBinding.safeUnbox((Boolean) null);
        }

        long f6 = 0x30L & dirtyFlags;

        if (f2 != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if (f3 != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        // On a full pass f5 and f4 both match 0x20, so visibility is set before the image URL is
        // loaded.
        if (f5 != 0L) {
            AndroidUtils.setViewVisibleFlag(this.imageView, isImageVisible);
        }
        if (f4 != 0L) {
            ImageBindingAdapters.loadImage(this.imageView, imageUrl);
        }
        if (f6 != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, footer);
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
            // Assignment, not OR: 0x20 already covers every field bit, so nothing pending is lost.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int localIndex) {
        return false;
    }

    public final void setTitle(String variableValue) {
        this.title = variableValue;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    public final void setFooter(String variableValue) {
        this.footer = variableValue;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        // Only bit 0x10 is set, so the next pass rewrites the footer alone (0x10 & 0x30 is
        // non-zero, and every other mask gives 0).
        notifyPropertyChanged(6);
        requestRebind();
    }

    public final void setSubtitle(String variableValue) {
        this.subtitle = variableValue;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    public static ArticleDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflates the layout; the constructor maps its views and requests the first full pass.
        return new ArticleDetailBinding(inflater.inflate(R.layout.bh_article_list_item_article, parent, attach));
    }
}
