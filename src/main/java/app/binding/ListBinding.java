package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for list screens: holds a subtitle string, the list and the empty-state text view, with
 * zero local fields.
 */
public abstract class ListBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    public static final int sEmpty;
    public String mSubtitle;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    static {
        sEmpty = 0;
    }

    public ListBinding(Object bindingComponent, View root, RecyclerView recyclerView, TextView emptyView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }
}
