package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Fields are typed Object so either pair form fits. Callers must cast to the kind they built.
 */
public abstract class BasePairBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final Object first;
    public final Object second;

    public BasePairBinding(Object bindingComponent, View root, CarouselHorizontalSubitemBinding first, CarouselHorizontalSubitemBinding second) {
        // Nested bindings pass 2 as ViewDataBinding's first argument, while the TextView form passes 0.
        super(bindingComponent, root, 2);
        this.first = first;
        this.second = second;
    }

    public BasePairBinding(Object bindingComponent, View root, TextView first, TextView second) {
        super(bindingComponent, root, 0);
        this.first = first;
        this.second = second;
    }
}
