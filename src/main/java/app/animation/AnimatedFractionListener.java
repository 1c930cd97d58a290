/*
 * Passes each animation frame's value to a FractionView, along with a fraction fixed when the
 * listener is built, so the view gets both the current animated value and that constant.
 */
package app.animation;

import android.animation.ValueAnimator;

public final class AnimatedFractionListener implements ValueAnimator.AnimatorUpdateListener {
    public final FractionView view;
    public final float fraction;

    public AnimatedFractionListener(FractionView fractionView, float f) {
        this.view = fractionView;
        this.fraction = f;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast expects the animator to produce Float values, as a float animator does; any
        // other value type throws ClassCastException here.
        float fFloatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.view.applyFraction(fFloatValue, this.fraction);
    }
}
