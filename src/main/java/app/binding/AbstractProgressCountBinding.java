/*
 * Abstract data binding for a progress counter with a label text and a value text, plus a writable
 * progress view model that starts null.
 */
package app.binding;

import android.view.View;

import com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressViewModel;

public abstract class AbstractProgressCountBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    public static final int DEFAULT_ID;
    public ProgressViewModel viewModel;
    public final android.widget.TextView label;
    public final android.widget.TextView value;

    static {
        DEFAULT_ID = 0;
    }

    public AbstractProgressCountBinding(Object _bindingComponent, View _root,
        android.widget.TextView label
        , android.widget.TextView value
      ) {
        // One local field slot is reserved, which ProgressCountBindingImpl uses for the pledge
        // count LiveData.
        super(_bindingComponent, _root, 1);
        this.label = label;
        this.value = value;
    }


}
