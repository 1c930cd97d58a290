package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Base holding the label, value and image views. Subclasses keep their own dirty flags and push
 * label, value and imageUrl into these views.
 */
public abstract class LabeledImageBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static final int NONE = 0;
    public String label;
    public String value;
    public String imageUrl;
    public final TextView labelTextView;
    public final TextView valueTextView;
    public final ShapeableImageView imageView;

    public LabeledImageBinding(Object obj, View view, TextView textView, ShapeableImageView shapeableImageView, TextView textView2) {
        super(obj, view, 0);
        this.labelTextView = textView;
        this.imageView = shapeableImageView;
        this.valueTextView = textView2;
    }

    public abstract void setImageUrl(String imageUrl);

    public abstract void setValue(String value);
}
