/*
 * Abstract data binding for a progress statistics block with three value texts separated by top
 * and bottom divider views. Each view is final and set once by the subclass constructor, while the
 * progress view model field is writable and starts null.
 */
package app.binding;

import android.view.View;

import com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressViewModel;

public abstract class AbstractProgressStatsBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    public static final int DEFAULT_ID;
    public ProgressViewModel viewModel;
    public final android.view.View dividerTop;
    public final android.widget.TextView valueOne;
    public final android.view.View dividerBottom;
    public final android.widget.TextView valueTwo;
    public final android.widget.TextView valueThree;

    static {
        DEFAULT_ID = 0;
    }

    public AbstractProgressStatsBinding(Object _bindingComponent, View _root,
        android.view.View dividerTop
        , android.widget.TextView valueOne
        , android.view.View dividerBottom
        , android.widget.TextView valueTwo
        , android.widget.TextView valueThree
      ) {
        // Reserves two local field slots in the base class for LiveData or observable values that
        // a subclass registers while binding.
        super(_bindingComponent, _root, 2);
        this.dividerTop = dividerTop;
        this.valueOne = valueOne;
        this.dividerBottom = dividerBottom;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
    }


}
