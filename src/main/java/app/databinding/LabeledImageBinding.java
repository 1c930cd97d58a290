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
    protected String label;
    protected String value;
    protected String imageUrl;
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

    public abstract void setLabel(String label);

    // The variables are read and set through these members, as a generated binding's are, so a
    // set marks its dirty bit and executePendingBindings shows it.
    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public abstract void setValue(String value);
}
