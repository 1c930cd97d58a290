package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import d0.g_2;

/**
 * Holds the four views shared by text-and-image layouts. Subclasses decide which dirty bits write
 * which view.
 */
public abstract class BaseTextImageBinding extends g_2 {
    public final TextView firstText;
    public final TextView secondText;
    public final ShapeableImageView imageView;
    public final TextView thirdText;

    public BaseTextImageBinding(Object bindingComponent, View root, TextView firstText, TextView secondText, ShapeableImageView imageView, TextView thirdText) {
        // Passes 0 as g_2's first argument.
        super(0, root, bindingComponent);
        this.firstText = firstText;
        this.secondText = secondText;
        this.imageView = imageView;
        this.thirdText = thirdText;
    }
}
