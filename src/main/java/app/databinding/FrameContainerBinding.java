package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Base exposing one FrameLayout. Dirty-flag handling is left to subclasses.
 */
public abstract class FrameContainerBinding extends d0.g_2 {
    public final FrameLayout containerView;

    public FrameContainerBinding(Object obj, View view, FrameLayout frameLayout) {
        super(0, view, obj);
        this.containerView = frameLayout;
    }
}
