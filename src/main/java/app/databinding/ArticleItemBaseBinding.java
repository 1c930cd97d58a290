package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.ViewDataBinding;
import ui.related.RelatedArticle;

/**
 * Base class for the article card used for related articles.
 */
public abstract class ArticleItemBaseBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final TextView titleView;
    public final ShapeableImageView imageView;
    public final TextView subtitleView;
    public final MaterialCardView cardView;

    /**
     * ArticleItemBinding reads title, categoryLabel and imageUrl from this. When it is null, all
     * three views are given null.
     */
    public RelatedArticle mood;

    /**
     * Implementations store the value and mark it dirty.
     */
    public abstract void setMood(RelatedArticle mood);
    public ArticleItemBaseBinding(Object obj, View bindingComponent, TextView titleView, ShapeableImageView imageView, TextView subtitleView, MaterialCardView cardView) {
        super(obj, bindingComponent, 0);

        this.titleView = titleView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.cardView = cardView;
    }

}
