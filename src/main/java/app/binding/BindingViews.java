package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Hands ViewDataBinding's view lookup to the app's DataBinderMapperImpl, which builds some bindings
 * itself: the views of a layout by binding tag and by the ids in viewsWithIds.
 */
public abstract class BindingViews extends ViewDataBinding {
    private BindingViews() {
        super((Object) null, null, 0);
    }

    public static Object[] map(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, includes, viewsWithIds);
    }
}
