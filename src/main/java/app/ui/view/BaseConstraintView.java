/*
 * Abstract ConstraintLayout base that adds q_2 to its types. Subclasses must pass a Context and an
 * AttributeSet through its only constructor.
 */
package app.ui.view;

import U.q_2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintView extends ConstraintLayout implements q_2 {
    public static final int DEFAULT_STATE = 0;

    protected BaseConstraintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
