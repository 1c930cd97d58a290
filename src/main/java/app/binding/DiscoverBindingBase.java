/*
 * Holds the discover screen's title, search field, tabs, title bar, list and container for a
 * subclass that does the binding, plus a public DiscoverViewModel field. Because setVariable
 * accepts nothing, the view model has to be assigned to that field directly. The constructor only
 * stores the views it receives and has ViewDataBinding reserve three observable slots, the last
 * super argument.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.galmevex.quasalia.ui.modules.dashboard.discover.DiscoverViewModel;
import com.galmevex.views.PHETitleBar;

public abstract class DiscoverBindingBase extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final RecyclerView list;
    public final ConstraintLayout container;
    public final TextInputEditText searchField;
    public final TabLayout tabs;
    public final TextView title;
    public final PHETitleBar titleBar;
    public DiscoverViewModel viewModel;

    public DiscoverBindingBase(final Object o, final View view, final TextView title, final TextInputEditText searchField, final TabLayout tabs, final PHETitleBar titleBar, final RecyclerView list, final ConstraintLayout container) {
        super(o, view, 3);
        this.title = title;
        this.searchField = searchField;
        this.tabs = tabs;
        this.titleBar = titleBar;
        this.list = list;
        this.container = container;
    }
}
