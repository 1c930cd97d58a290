package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Base holding the label, value and image views. Subclasses keep their own dirty flags and push
 * label, value and imageUrl into these views.
 */
public abstract class LabeledImageBinding extends d0.g_2 {
    public static final int NONE = 0;
    public String label;
    public String value;
    public String imageUrl;
    public final TextView labelTextView;
    public final TextView valueTextView;
    public final ShapeableImageView imageView;

    public LabeledImageBinding(Object obj, View view, TextView textView, ShapeableImageView shapeableImageView, TextView textView2) {
        super(0, view, obj);
        this.labelTextView = textView;
        this.imageView = shapeableImageView;
        this.valueTextView = textView2;
    }

    public abstract void setImageUrl(String imageUrl);

    public abstract void setValue(String value);
}
