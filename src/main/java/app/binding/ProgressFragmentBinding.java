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
public abstract class ProgressFragmentBinding extends d0.g_2 {
    // views
    public final RecyclerView itemsList;
    public final PHEButton primaryButton;
    public final ConstraintLayout rootLayout;
    public final PHEButton secondaryButton;
    public final ItemNewTopBarBinding emptyState;
    public final LottieAnimationView animationView;
    // value fields
    public boolean isLoaded;
    public ProgressViewModel viewModel;

    public ProgressFragmentBinding(Object component, View root,
        LottieAnimationView animationView,
        RecyclerView itemsList,
        PHEButton primaryButton,
        PHEButton secondaryButton,
        ItemNewTopBarBinding emptyState,
        ConstraintLayout rootLayout) {
        // Views are stored as given without checks, so a null argument stays null in its final
        // field.
        super(2, root, component);
        this.animationView = animationView;
        this.itemsList = itemsList;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.emptyState = emptyState;
        this.rootLayout = rootLayout;
    }
}
