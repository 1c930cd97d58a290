package app.databinding;

import android.view.View;

/**
 * The first super argument is 1 when the content is a ShareCardBinding and 0 when it is a plain
 * View.
 */
public abstract class IncludedContentBinding extends d0.g_2 {
    public final Object contentBinding;

    public IncludedContentBinding(Object obj, View view, ShareCardBinding shareCardBinding) {
        super(1, view, obj);
        this.contentBinding = shareCardBinding;
    }

    public IncludedContentBinding(Object obj, View view, View view2) {
        super(0, view, obj);
        this.contentBinding = view2;
    }
}
