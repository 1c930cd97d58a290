package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.galmevex.quasalia.ui.modules.dashboard.profile.ProfileViewModel;

/**
 * Base holding a recycler list inside a nested scroll view. The profile view model is a plain
 * field.
 */
public abstract class ProfileListBinding extends d0.g_2 {

    public ProfileViewModel viewModel;
    public final RecyclerView list;
    public final NestedScrollView scrollView;

    public ProfileListBinding(Object bindingComponent, View root
                              , RecyclerView list
                              , NestedScrollView scrollView
    ) {
        // Passes 14 as the first superclass argument, unlike the 0 used by most bindings here.
        super(14, root, bindingComponent);
        this.list = list;
        this.scrollView = scrollView;
    }
}
