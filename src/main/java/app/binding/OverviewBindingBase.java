package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galmevex.quasalia.ui.modules.progressoverview.OverviewType;

/**
 * Base for overview bindings. The 1 passed up equals the number of local field ids that
 * OverviewBinding.M accepts (only 0).
 */
public abstract class OverviewBindingBase extends d0.g_2 {
    public OverviewType overviewType;
    public boolean isSelected;

    public final LottieAnimationView lottieView;

    public final RecyclerView recyclerView;
    public final ActionButtonsBinding topBar;

    public OverviewBindingBase(Object _bindingComponent, View root, LottieAnimationView lottieView,
            RecyclerView recyclerView, ActionButtonsBinding topBar) {
        super(1, root, _bindingComponent);
        this.lottieView = lottieView;
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }
}
