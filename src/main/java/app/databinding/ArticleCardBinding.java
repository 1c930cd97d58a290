/*
 * Binds four strings (title, subtitle, image URL and date) onto the views of one inflated card
 * layout. A long of dirty bits decides which views a pass rewrites. Each setter stores its value,
 * sets that field's bit (title 0x1, subtitle 0x2, date 0x8) and requests a rebind.
 * executeBindings() then takes and clears the bits under the lock and writes only the views whose
 * mask matches. The image URL has no setter here, so its view is written only when bit 0x10 from
 * invalidateAll() is set.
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

public final class ArticleCardBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static final int DEFAULT_FLAGS = 0;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView imageView;
    public final TextView dateView;
    public long dirtyFlags;
    public String title;
    public String subtitle;
    public String imageUrl;
    public String date;

    public ArticleCardBinding(View bindingComponent) {
        super(null, bindingComponent, 0);

        // The five slots come from the layout's binding tags: 0 is the card root, 1 the image, 2
        // the subtitle, 3 the date and 4 the title.
        Object[] bindings = ViewDataBinding.mapBindings(null, bindingComponent, 5, null, null);

        // Every bit is set while R() runs. invalidateAll() then replaces this with 0x10 alone, which still
        // matches all four masks, e.g. 0x10 & 0x14 = 0x10.
        dirtyFlags = -1L;

        titleView = (TextView) bindings[4];
        this.titleView.setTag(null);

        MaterialCardView cardView = (MaterialCardView) bindings[0];
        cardView.setTag(null);

        subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);

        imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);

        dateView = (TextView) bindings[3];
        this.dateView.setTag(null);

        // Ties this binding to the root view, so a lookup on the root finds it.
        setRootTag(bindingComponent);

        // Replaces the -1 with 0x10 and requests the first pass, so all four views get filled
        // once.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under one lock, so a setter that runs during the pass
        // sets a fresh bit and gets its own later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String title = this.title;
        String subtitle = this.subtitle;
        String imageUrl = this.imageUrl;
        String date = this.date;

        // Each of f2 to f4 joins the full-rebind bit 0x10 with one field's bit. For example, after
        // setSubtitle() alone dirtyFlags is 0x2, so f2 is 0x2 while f3 and f4 are 0, and only the
        // subtitle view is rewritten.
        long f2 = 0x12L & dirtyFlags;
        long f3 = 0x14L & dirtyFlags;
        long f4 = 0x18L & dirtyFlags;

        if ((dirtyFlags & 0x11L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if (f2 != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if (f3 != 0L) {
            ImageBindingAdapters.loadImage(this.imageView, imageUrl);
        }
        if (f4 != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, date);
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
            // Assigns rather than ORs, dropping any pending field bits, because 0x10 already
            // matches every mask.
            dirtyFlags = 0x10L;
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
        // The change is announced first and the view is written only on the next pass, not here.
        notifyPropertyChanged(5);
        requestRebind();
    }

    public final void setDate(String variableValue) {
        this.date = variableValue;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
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

    public static ArticleCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflates the card layout; the constructor maps its views and schedules the first full
        // pass.
        return new ArticleCardBinding(inflater.inflate(R.layout.bh_discover_hero, parent, attach));
    }
}
