package app.ui.layout;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * The app's case of the merged LayoutChangeListener (its kind 3), built as a class of its own: once laid out,
 * the text keeps as many whole lines as its height allows and ends with an ellipsis.
 */
public final class LineFitLayoutListener implements View.OnLayoutChangeListener {
    public final Object target;

    public LineFitLayoutListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    view.removeOnLayoutChangeListener(this);
                    // One-shot: the height is read after layout. For example, 100 px tall with 24
                    // px lines keeps 4 lines, and a zero height gives 0 lines.
                    TextUtils.TruncateAt truncateAt = TextUtils.TruncateAt.END;
                    TextView textView = (TextView) this.target;
                    textView.setEllipsize(truncateAt);
                    // Fit as many whole lines as the laid-out height allows
                    textView.setMaxLines(textView.getHeight() / textView.getLineHeight());
    }
}
