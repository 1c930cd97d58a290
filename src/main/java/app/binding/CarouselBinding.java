package app.binding;

import android.view.View;

import com.galmevex.views.PHECarousel;

import d0.g_2;

/**
 * Base binding holding a single carousel view, with zero local fields.
 */
public abstract class CarouselBinding extends g_2 {

    public static final int sEmpty;
    public final PHECarousel carousel;

    static {
        sEmpty = 0;
    }

    public CarouselBinding(Object bindingComponent, View root, PHECarousel carousel) {
        super(0, root, bindingComponent);
        this.carousel = carousel;
    }
}
