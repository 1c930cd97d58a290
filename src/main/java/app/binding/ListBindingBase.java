package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a list and a label. The 0 passed to the base means there are no observable slots.
 */
public abstract class ListBindingBase extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static final int layoutIndex;
    public final RecyclerView list;
    public final TextView label;

    static {
        layoutIndex = 0;
    }

    public ListBindingBase(final Object o, final View view, final RecyclerView list, final TextView label) {
        super(o, view, 0);
        this.list = list;
        this.label = label;
    }
}
