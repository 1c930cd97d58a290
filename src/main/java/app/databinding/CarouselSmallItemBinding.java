/*
 * Binds a small carousel card in the same way as the large card binding. Each pass loads imageUrl
 * into the thumbnail, writes categoryLabel and title, and sets contentLabel as the root's content
 * description. The binding keeps no state about what has changed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galmevex.quasalia.R;

import images.ImageBindingAdapters;

/** Binding of bh_carousel_small_subitem: a carousel's article card; contentLabel is what a screen reader says for it. */
public final class CarouselSmallItemBinding extends ViewDataBinding {
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id; the fields are assigned directly instead.
        return false;
    }

    public final ImageView thumb;
    public final TextView category;
    public final TextView titleView;
    public String imageUrl;
    public String categoryLabel;
    public String title;
    public String contentLabel;

    public CarouselSmallItemBinding(View view) {
        super(null, view, 0);
        // Slots kept: 0 is the root, 1 the thumbnail, 4 the category and 5 the title.
        Object[] bindings = ViewDataBinding.mapBindings(null, view, 6, null, null);
        thumb = (ImageView) bindings[1];
        category = (TextView) bindings[4];
        titleView = (TextView) bindings[5];
        thumb.setTag(null);
        category.setTag(null);
        titleView.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
    }

    public static CarouselSmallItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new CarouselSmallItemBinding(inflater.inflate(R.layout.bh_carousel_small_subitem, parent, attach));
    }

    // The fields are plain, so every pass binds them all.
    @Override
    public final void executeBindings() {
        ImageBindingAdapters.loadImage(thumb, imageUrl);
        TextViewBindingAdapter.setText(category, categoryLabel);
        TextViewBindingAdapter.setText(titleView, title);
        // Set on the root, so a screen reader announces the card as one item with this label.
        getRoot().setContentDescription(contentLabel);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Always true, since there are no flags that could show the views are current.
        return true;
    }

    @Override
    public final void invalidateAll() {
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int localIndex) {
        return false;
    }
}
