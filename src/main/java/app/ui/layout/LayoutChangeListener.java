/*
 * Reacts to a view's layout change in one of five ways chosen by kind. It casts target to the type
 * that branch expects, so a mismatched pair throws ClassCastException. Branches 2 and 3 unregister
 * on their first callback; branch 1 and the default branch stay registered and repeat on each
 * layout.
 */
package app.ui.layout;

import T2.c_2;

import app.binding.ButtonItemBinding;

import r.v1_2;

import android.content.res.Resources;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.bottomappbar.BottomAppBar$Behavior;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    /**
     * Any value other than 0 to 3 reaches the SearchView branch.
     */
    public final int kind;
    public final Object target;

    public LayoutChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                {
                    ((BottomAppBar$Behavior) this.target).getClass();
                    throw null;
                }
            case 1:
                {
                    // Acts only when host.y is visible (0 is View.VISIBLE) and host.Q exists, and
                    // then sets the bounds of Q to the drawing rectangle of y.
                    c_2 host = (c_2) this.target;
                    if (host.y.getVisibility() == 0) {
                        C2.a_2 badge = host.Q;
                        if (badge != null) {
                            Rect rect = new Rect();
                            View anchor = host.y;
                            anchor.getDrawingRect(rect);
                            badge.setBounds(rect);
                            badge.i(anchor, null);
                        }
                    }
                    return;
                }
            case 2:
                // Removed first, so the background moves to backgroundView only once. Clearing the
                // view's own background afterwards leaves it on backgroundView alone.
                view.removeOnLayoutChangeListener(this);
                ((ButtonItemBinding) this.target).backgroundView.setBackground(view.getBackground());
                view.setBackground(null);
                return;
            case 3:
                {
                    // Waits for the first layout, when getHeight is known. Integer division keeps
                    // whole lines only: for example, a height of 100 over a line height of 24
                    // gives 4.
                    view.removeOnLayoutChangeListener(this);
                    TextUtils.TruncateAt truncateAt = TextUtils.TruncateAt.END;
                    TextView textView = (TextView) this.target;
                    textView.setEllipsize(truncateAt);
                    // Fit as many whole lines as the laid-out height allows
                    textView.setMaxLines(textView.getHeight() / textView.getLineHeight());
                    return;
                }
            default:
                {
                    SearchView searchView = (SearchView) this.target;
                    View anchorView = searchView.I;
                    // Skipped until the anchor is wider than 1 px.
                    if (anchorView.getWidth() > 1) {
                        Resources resources = searchView.getContext().getResources();
                        int paddingLeft = searchView.C.getPaddingLeft();
                        Rect rect = new Rect();
                        boolean isRtl = v1_2.a(searchView);
                        int iconOffset;
                        if (searchView.a0) {
                            int dimensionPixelSize = resources.getDimensionPixelSize(2131165225);
                            iconOffset = resources.getDimensionPixelSize(2131165226) + dimensionPixelSize;
                        } else {
                            iconOffset = 0;
                        }
                        AutoCompleteTextView textView = searchView.A;
                        textView.getDropDownBackground().getPadding(rect);
                        // For example, with paddingLeft 16, drop-down padding 8 on each side,
                        // iconOffset 0 and an anchor width of 300, the offset is 16 - 8 = 8 (-8
                        // when isRtl) and the width is 300 + 8 + 8 - 16 = 300.
                        textView.setDropDownHorizontalOffset(isRtl ? -rect.left : paddingLeft - (rect.left + iconOffset));
                        textView.setDropDownWidth(anchorView.getWidth() + rect.left + rect.right + iconOffset - paddingLeft);
                    }
                    return;
                }
        }
    }
}
