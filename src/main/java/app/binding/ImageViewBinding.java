package app.binding;

import android.view.View;
import android.widget.ImageView;

/**
 * Base holding one image view, with no binding logic of its own.
 */
public abstract class ImageViewBinding extends d0.g_2 {

    public final ImageView imageView;

    public ImageViewBinding(Object bindingComponent, View root
                            , ImageView imageView
    ) {
        super(0, root, bindingComponent);
        this.imageView = imageView;
    }
}
