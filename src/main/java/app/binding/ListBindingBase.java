package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a list and a label. The 0 passed to the base means there are no observable slots.
 */
public abstract class ListBindingBase extends ViewDataBinding {
    public static final int layoutIndex;
    public final RecyclerView list;
    public final TextView label;

    static {
        layoutIndex = 0;
    }

    public ListBindingBase(final Object o, final View view, final RecyclerView list, final TextView label) {
        super(0, view, o);
        this.list = list;
        this.label = label;
    }
}
