package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.galmevex.betterhealth.widgets.button.BHButton;

import androidx.databinding.ViewDataBinding;
import ui.related.RelatedArticle;

/**
 * Base class for the mood dialog.
 */
public abstract class MoodDialogBaseBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static final int DEFAULT_FLAGS = 0;
    public final ArticleItemBaseBinding articleItem;
    public final BHButton actionButton;
    public final TextView titleView;
    public final ImageView iconView;
    public final NestedScrollView scrollView;
    public final TextView bodyView;
    public final TextView footerView;

    /**
     * Read by MoodDialogBinding.D(). Null hides the included article card, and the null is still
     * passed on to that card's binding.
     */
    public RelatedArticle mood;

    /**
     * The views are only stored here. MoodDialogBinding drives the articleItem binding from its
     * own D(), hasPendingBindings(), invalidateAll() and Q().
     */
    public MoodDialogBaseBinding(Object obj,
                                  View view,
                                  ArticleItemBaseBinding articleItem,
                                  BHButton actionButton,
                                  TextView titleView,
                                  ImageView iconView,
                                  NestedScrollView scrollView,
                                  TextView bodyView,
                                  TextView footerView) {
        super(obj, view, 1);

        this.articleItem = articleItem;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.iconView = iconView;
        this.scrollView = scrollView;
        this.bodyView = bodyView;
        this.footerView = footerView;
    }

}
