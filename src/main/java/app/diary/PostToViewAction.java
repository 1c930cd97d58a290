/*
 * No-argument action that posts a TrackingIdLambda, built from the stored request code, helper and
 * container, onto the container's message queue. That work therefore runs later on the UI thread
 * instead of inside invoke, which returns j_2.a at once.
 */
package app.diary;

import android.view.ViewGroup;
import app.task.TrackingIdLambda;
import app.util.tuples.j_2;
import u6.a_2;

public final class PostToViewAction implements a_2 {
    public final ViewGroup container;
    public final AccessibilityFocusHelper callback;
    public final int requestCode;

    public PostToViewAction(int requestCode, AccessibilityFocusHelper callback, ViewGroup container) {
        this.container = container;
        this.callback = callback;
        this.requestCode = requestCode;
    }

    @Override
    public final Object invoke() {
        AccessibilityFocusHelper callback = this.callback;
        ViewGroup container = this.container;
        int requestCode = this.requestCode;
        container.post(new TrackingIdLambda(requestCode, callback, container));
        return j_2.a;
    }
}
