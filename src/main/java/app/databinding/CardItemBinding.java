/*
 * Abstract holder for the views of a card item layout, kept in five final fields that subclasses
 * bind. Two constructors serve two layouts: in one, view is a FrameLayout and accentView a plain
 * View; in the other, view is a BHEllipsizeTextView and accentView a MaterialCardView, so code
 * using these fields can rely on no type narrower than View.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.galmevex.betterhealth.widgets.common.HeadingTextView;
import com.galmevex.betterhealth.widgets.text.BHEllipsizeTextView;

public abstract class CardItemBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final View accentView;
    public final HeadingTextView headingTextView;
    public final ImageView iconView;
    public final TextView titleTextView;
    public final View view;

    public CardItemBinding(Object obj, View view, TextView textView, FrameLayout frameLayout, ImageView imageView, View view2, HeadingTextView headingTextView) {
        super(obj, view, 0);
        this.titleTextView = textView;
        this.view = frameLayout;
        this.iconView = imageView;
        this.accentView = view2;
        this.headingTextView = headingTextView;
    }

    /**
     * The argument order differs from the first constructor: here the image view comes after the
     * card view, there it comes before the accent view.
     */
    public CardItemBinding(Object obj, View view, TextView textView, BHEllipsizeTextView ellipsizeTextView, MaterialCardView materialCardView, ImageView imageView, HeadingTextView headingTextView) {
        super(obj, view, 0);
        this.titleTextView = textView;
        this.view = ellipsizeTextView;
        this.accentView = materialCardView;
        this.iconView = imageView;
        this.headingTextView = headingTextView;
    }
}
