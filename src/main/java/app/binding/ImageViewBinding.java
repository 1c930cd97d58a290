package app.binding;

import android.view.View;
import android.widget.ImageView;

/**
 * Base holding one image view, with no binding logic of its own.
 */
public abstract class ImageViewBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    public final ImageView imageView;

    public ImageViewBinding(Object bindingComponent, View root
                            , ImageView imageView
    ) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }
}
