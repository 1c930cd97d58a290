package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import d0.g_2;
import ui.related.RelatedArticle;

/**
 * Base class for the article card used for related articles.
 */
public abstract class ArticleItemBaseBinding extends g_2 {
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
        super(0, bindingComponent, obj);

        this.titleView = titleView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.cardView = cardView;
    }

}
