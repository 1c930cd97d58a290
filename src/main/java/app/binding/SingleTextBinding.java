package app.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Base holding one label view. Binding logic lives in subclasses.
 */
public abstract class SingleTextBinding extends d0.g_2 {

    public final TextView label;

    public SingleTextBinding(Object bindingComponent, View root
                             , TextView label
    ) {
        super(0, root, bindingComponent);
        this.label = label;
    }
}
