package themes;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import contexts.ThemedContext;

/**
 * themeAttrs index 0 is android:theme and index 1 is the app theme attribute; createThemedContext
 * reads them by these positions.
 */
public abstract class ThemeContextHelper {
    public static final int[] themeAttrs = {
            android.R.attr.theme, 2130969986
    };
    public static final int[] overlayAttrs = {
            2130969508
    };

    /**
     * Wraps the context in a {@link ThemedContext} carrying the theme overlay declared in the
     * attributes, and applies an `android:theme` or app theme attribute on top of it.
     *
     * @return the wrapped context, or the given one if no overlay is set or it is already applied.
     */
    public static Context createThemedContext(Context context, AttributeSet attrs,
                                              int defStyleAttr,
                                              int defStyleRes) {

        // The overlay may come from the view attributes, defStyleAttr or defStyleRes; a resource
        // id of 0 means no overlay is set.
        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        final int themeInt = a.getResourceId(0, 0);
        a.recycle();
        // If this context already carries the same overlay, it is returned as is rather than
        // wrapped a second time.
        boolean createdThemeCorrectly = (context instanceof ThemedContext) && ((ThemedContext) context).themeResId == themeInt;
        if (themeInt != 0 && !createdThemeCorrectly) {
            ThemedContext themedContext = new ThemedContext(context, themeInt);
            a = context.obtainStyledAttributes(attrs, themeAttrs);
            int ta = a.getResourceId(0, 0);
            int taApp = a.getResourceId(1, 0);
            a.recycle();
            // android:theme takes precedence; the app attribute is used only when it is absent.
            if (ta == 0) {
                ta = taApp;
            }
            if (ta != 0) {
                // force=true lets this theme override values the overlay already set.
                themedContext.getTheme().applyStyle(ta, true);
            }
            return themedContext;
        }

        return context;
    }
}
