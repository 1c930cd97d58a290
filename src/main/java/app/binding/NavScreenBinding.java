/*
 * Abstract holder for the navigation screen's views: bottom navigation, key interceptor, a plain
 * content view, title bar and frame container. It binds nothing and passes zero observable local
 * fields; MainNavigationBinding is its concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.galmevex.quasalia.views.KeyInterceptor;
import com.galmevex.views.PHEBottomNavigationView;
import com.galmevex.views.PHETitleBar;

public abstract class NavScreenBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    public final PHEBottomNavigationView bottomNavigation;
    public final KeyInterceptor keyInterceptor;
    public final View contentView;
    public final PHETitleBar titleBar;
    public final FrameLayout container;

    /**
     * Arguments must arrive in this order; contentView is typed as a plain View, so any view type
     * can fill it.
     */
    public NavScreenBinding(Object bindingComponent, View root
                            , PHEBottomNavigationView bottomNavigation
                            , KeyInterceptor keyInterceptor
                            , View contentView
                            , PHETitleBar titleBar
                            , FrameLayout container
    ) {
        super(bindingComponent, root, 0);
        this.bottomNavigation = bottomNavigation;
        this.keyInterceptor = keyInterceptor;
        this.contentView = contentView;
        this.titleBar = titleBar;
        this.container = container;
    }
}
