/*
 * Abstract binding for a profile screen that holds a RecyclerView list inside a NestedScrollView,
 * along with a ProfileViewModel field.
 */
package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.galmevex.quasalia.ui.modules.dashboard.profile.ProfileViewModel;

public abstract class ProfileListBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    public ProfileViewModel mViewModel;
    public final RecyclerView list;
    public final NestedScrollView scrollView;

    public ProfileListBinding(Object bindingComponent, View root
                              , RecyclerView list
                              , NestedScrollView scrollView
    ) {
        // Reserves 14 observable local fields, numbered 0 to 13, for data that a subclass
        // registers.
        super(bindingComponent, root, 14);
        this.list = list;
        this.scrollView = scrollView;
    }
}
