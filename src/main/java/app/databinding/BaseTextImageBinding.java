package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the four views shared by text-and-image layouts. Subclasses decide which dirty bits write
 * which view.
 */
public abstract class BaseTextImageBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final TextView firstText;
    public final TextView secondText;
    public final ShapeableImageView imageView;
    public final TextView thirdText;

    public BaseTextImageBinding(Object bindingComponent, View root, TextView firstText, TextView secondText, ShapeableImageView imageView, TextView thirdText) {
        // Passes 0 as ViewDataBinding's first argument.
        super(bindingComponent, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.imageView = imageView;
        this.thirdText = thirdText;
    }
}
