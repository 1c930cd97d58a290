/*
 * Holds one inflated article card and copies four public strings onto it. The constructor takes
 * the six-slot array from mapBindings, keeps slots 1, 4 and 5 as the thumbnail and the two text
 * views, clears the tags of all six, and tags the root with this binding. A caller assigns
 * imageUrl, categoryLabel, title and contentLabel and then asks for a rebind, and executeBindings
 * writes each value to its view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import images.ImageBindingAdapters;

/**
 * Binding of bh_carousel_a10_large_subitem (variant 0) and bh_carousel_couch_large_subitem
 * (variant 1): a large carousel's article card; contentLabel is what a screen reader says for it.
 */
public final class CarouselSubitemBinding extends ViewDataBinding {
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled, so nothing can be set through this path; the card is filled
        // by assigning the public fields directly.
        return false;
    }

    public final int variant;
    public final ImageView thumb;
    public final TextView category;
    public final TextView titleView;
    public String imageUrl;
    public String categoryLabel;
    public String title;
    public String contentLabel;

    public CarouselSubitemBinding(View view, int variant) {
        super(null, view, 0);
        this.variant = variant;
        // Slots 0, 2 and 3 are read only so their tags can be cleared below; no field keeps them.
        Object[] bindings = ViewDataBinding.mapBindings(null, view, 6, null, null);
        thumb = (ImageView) bindings[1];
        category = (TextView) bindings[4];
        titleView = (TextView) bindings[5];
        thumb.setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        category.setTag(null);
        titleView.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
    }

    // The fields are plain, so every pass binds them all.
    @Override
    public final void executeBindings() {
        ImageBindingAdapters.loadImage(thumb, imageUrl);
        TextViewBindingAdapter.setText(category, categoryLabel);
        TextViewBindingAdapter.setText(titleView, title);
        // The description goes on the root view rather than on a child, so the whole card is read
        // out as one item.
        getRoot().setContentDescription(contentLabel);
    }

    @Override
    public final boolean hasPendingBindings() {
        return true;
    }

    @Override
    public final void invalidateAll() {
        // This only schedules a rebind. There are no dirty flags to reset, because every pass
        // binds all four values anyway.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int localIndex) {
        return false;
    }
}
