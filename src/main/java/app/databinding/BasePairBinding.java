package app.databinding;

import android.view.View;
import android.widget.TextView;

import d0.g_2;

/**
 * Fields are typed Object so either pair form fits. Callers must cast to the kind they built.
 */
public abstract class BasePairBinding extends g_2 {
    public final Object first;
    public final Object second;

    public BasePairBinding(Object bindingComponent, View root, CarouselHorizontalSubitemBinding first, CarouselHorizontalSubitemBinding second) {
        // Nested bindings pass 2 as g_2's first argument, while the TextView form passes 0.
        super(2, root, bindingComponent);
        this.first = first;
        this.second = second;
    }

    public BasePairBinding(Object bindingComponent, View root, TextView first, TextView second) {
        super(0, root, bindingComponent);
        this.first = first;
        this.second = second;
    }
}
