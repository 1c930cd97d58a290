package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import d0.g_2;

/**
 * Base for list screens: holds a subtitle string, the list and the empty-state text view, with
 * zero local fields.
 */
public abstract class ListBinding extends g_2 {

    public static final int sEmpty;
    public String mSubtitle;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    static {
        sEmpty = 0;
    }

    public ListBinding(Object bindingComponent, View root, RecyclerView recyclerView, TextView emptyView) {
        super(0, root, bindingComponent);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }
}
