package app.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Base holding one label view. Binding logic lives in subclasses.
 */
public abstract class SingleTextBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    public final TextView label;

    public SingleTextBinding(Object bindingComponent, View root
                             , TextView label
    ) {
        super(bindingComponent, root, 0);
        this.label = label;
    }
}
