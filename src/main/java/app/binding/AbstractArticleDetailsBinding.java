/*
 * Abstract data binding for an article details screen. It keeps final references to its list,
 * guideline, animation view, header image, container and title bar, each supplied by the subclass
 * constructor. The view model field is writable and starts null, and subclasses read it when they
 * bind.
 */
package app.binding;

import android.view.View;

import com.galmevex.quasalia.ui.modules.articledetails.ArticleDetailsViewModel;

public abstract class AbstractArticleDetailsBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    public ArticleDetailsViewModel viewModel;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.constraintlayout.widget.Guideline guideline;
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final android.widget.ImageView headerImage;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final com.galmevex.views.PHETitleBar titleBar;

    public AbstractArticleDetailsBinding(Object _bindingComponent, View _root,
                                         androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.constraintlayout.widget.Guideline guideline
        , com.airbnb.lottie.LottieAnimationView animationView
        , android.widget.ImageView headerImage
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.galmevex.views.PHETitleBar titleBar
      ) {
        // The third argument tells the base class to reserve one local field slot for an
        // observable that a subclass registers later through updateLiveDataRegistration.
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
        this.guideline = guideline;
        this.animationView = animationView;
        this.headerImage = headerImage;
        this.container = container;
        this.titleBar = titleBar;
    }


}
