package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galmevex.quasalia.ui.modules.progressoverview.OverviewType;

/**
 * Abstract base for the overview binding. It holds the Lottie animation view, the list and the
 * included top bar binding, plus the overviewType and isSelected values that OverviewBinding reads
 * in executeBindings. One observed slot is reserved, and the subclass uses it for the top bar.
 * Both values are plain fields, so setting them does not by itself schedule a rebind.
 */
public abstract class OverviewBindingBase extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public OverviewType overviewType;
    public boolean isSelected;

    public final LottieAnimationView lottieView;

    public final RecyclerView recyclerView;
    public final ActionButtonsBinding topBar;

    public OverviewBindingBase(Object _bindingComponent, View root, LottieAnimationView lottieView,
            RecyclerView recyclerView, ActionButtonsBinding topBar) {
        super(_bindingComponent, root, 1);
        this.lottieView = lottieView;
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }
}
