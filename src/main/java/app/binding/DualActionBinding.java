package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Base holding a title, a message and two buttons.
 */
public abstract class DualActionBinding extends d0.g_2 {

    public final TextView titleView;
    public final AppCompatButton firstButton;
    public final TextView messageView;
    public final AppCompatButton secondButton;

    /**
     * Takes root first and bindingComponent last, unlike the other bases here, and takes
     * messageView before the buttons. Subclass calls must follow this order.
     */
    public DualActionBinding(View root
                             , TextView titleView
                             , TextView messageView
                             , AppCompatButton firstButton
                             , AppCompatButton secondButton
                             , Object bindingComponent
    ) {
        super(0, root, bindingComponent);
        this.titleView = titleView;
        this.firstButton = firstButton;
        this.messageView = messageView;
        this.secondButton = secondButton;
    }
}
