/*
 * Binds one horizontal article row. A caller assigns imageUrl, categoryLabel, title and
 * description, then requests a pass, which loads the image and sets the three texts. There is no
 * record of what changed, so nothing is skipped.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.galmevex.quasalia.R;

import images.ImageBindingAdapters;

/** Binding of bh_article_list_item_horizontal: an article row with its image, texts and a chevron. */
public final class ArticleListItemHorizontalBinding extends ViewDataBinding {
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The chevron is found by its view id rather than by a binding tag: mapBindings puts the view
     * with R.id.pair_icon into slot 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pair_icon, 5);
    }

    public final ShapeableImageView thumb1;
    public final TextView category;
    public final TextView titleView;
    public final TextView list;
    public final ImageView chevron1;
    public String imageUrl;
    public String title;
    public String description;
    public String categoryLabel;

    public ArticleListItemHorizontalBinding(View view) {
        super(null, view, 0);
        // Six slots: 0 is the root, 1 to 4 are the tagged thumbnail and texts, and 5 is the
        // chevron from sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds);
        thumb1 = (ShapeableImageView) bindings[1];
        category = (TextView) bindings[2];
        titleView = (TextView) bindings[3];
        list = (TextView) bindings[4];
        chevron1 = (ImageView) bindings[5];
        thumb1.setTag(null);
        category.setTag(null);
        titleView.setTag(null);
        list.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
    }

    public static ArticleListItemHorizontalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new ArticleListItemHorizontalBinding(inflater.inflate(R.layout.bh_article_list_item_horizontal, parent, attach));
    }

    // The fields are plain, so every pass binds them all.
    @Override
    public final void executeBindings() {
        ImageBindingAdapters.loadImage(thumb1, imageUrl);
        TextViewBindingAdapter.setText(category, categoryLabel);
        TextViewBindingAdapter.setText(titleView, title);
        // The description goes to the view named list.
        TextViewBindingAdapter.setText(list, description);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Always true, so the row is treated as needing a pass whenever this is checked.
        return true;
    }

    @Override
    public final void invalidateAll() {
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int localIndex) {
        // There are no observable fields, so a change notification never triggers a rebind.
        return false;
    }
}
