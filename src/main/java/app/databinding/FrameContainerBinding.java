package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Base exposing one FrameLayout. Dirty-flag handling is left to subclasses.
 */
public abstract class FrameContainerBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final FrameLayout containerView;

    public FrameContainerBinding(Object obj, View view, FrameLayout frameLayout) {
        super(obj, view, 0);
        this.containerView = frameLayout;
    }
}
