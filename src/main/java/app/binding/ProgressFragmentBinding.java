package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressViewModel;
import com.galmevex.views.PHEButton;

/**
 * Base binding for the progress screen layout. It holds the animation view,
 * the list, the two buttons, the included top bar and the root layout.
 */
public abstract class ProgressFragmentBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    // views
    public final RecyclerView itemsList;
    public final PHEButton primaryButton;
    public final ConstraintLayout rootLayout;
    public final PHEButton secondaryButton;
    public final ActionButtonsBinding emptyState;
    public final LottieAnimationView animationView;
    // value fields
    public boolean isLoaded;
    public ProgressViewModel viewModel;

    public ProgressFragmentBinding(Object component, View root,
        LottieAnimationView animationView,
        RecyclerView itemsList,
        PHEButton primaryButton,
        PHEButton secondaryButton,
        ActionButtonsBinding emptyState,
        ConstraintLayout rootLayout) {
        // Views are stored as given without checks, so a null argument stays null in its final
        // field.
        super(component, root, 2);
        this.animationView = animationView;
        this.itemsList = itemsList;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.emptyState = emptyState;
        this.rootLayout = rootLayout;
    }
}
