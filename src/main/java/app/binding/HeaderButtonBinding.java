package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Base holding a title, a subtitle and an action button. Subclasses supply all binding logic.
 */
public abstract class HeaderButtonBinding extends d0.g_2 {

    public final TextView titleView;
    public final TextView subtitleView;
    public final AppCompatButton actionButton;

    public HeaderButtonBinding(Object bindingComponent, View root
                               , TextView titleView
                               , TextView subtitleView
                               , AppCompatButton actionButton
    ) {
        super(0, root, bindingComponent);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
    }
}
