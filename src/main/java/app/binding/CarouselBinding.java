package app.binding;

import android.view.View;

import com.galmevex.views.PHECarousel;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding a single carousel view, with zero local fields.
 */
public abstract class CarouselBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    public static final int sEmpty;
    public final PHECarousel carousel;

    static {
        sEmpty = 0;
    }

    public CarouselBinding(Object bindingComponent, View root, PHECarousel carousel) {
        super(bindingComponent, root, 0);
        this.carousel = carousel;
    }
}
