/*
 * A keyframe holds a start and an end value across a frame span and turns that span into fractions
 * of its composition's frame range. Every constructor sets the four value caches to the same fixed
 * starting values, and sets both progress fields to Float.MIN_VALUE, which the progress getters
 * read as "not yet computed". getStartProgress and getEndProgress compute their fraction on first
 * call and store it, and the end value is built on the start value. With no composition, progress
 * runs over the full 0 to 1 range. isStatic reports whether no interpolator of any kind is set.
 */
package app.animation2;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import app.ui.tasks.Composition;
import app.values.KeyValue;

public class Keyframe {
    public final Composition composition;
    public final Interpolator interpolator;
    /**
     * Not final, so the end value can be replaced after construction; the single-value constructor
     * starts it equal to startValue.
     */
    public Object endValue;
    /**
     * Null means the keyframe has no end frame of its own, and getEndProgress then treats it as
     * reaching 1.0.
     */
    public Float endFrame;
    public float endProgress;
    /**
     * Holds Float.MIN_VALUE until getStartProgress computes and stores the real fraction.
     */
    public float startProgress;
    public final float startFrame;

    public final Interpolator pathInterpolatorX;
    public final Interpolator pathInterpolatorY;

    public final Object startValue;

    public int endValueIntCache;
    public int startValueIntCache;
    public float endValueCache;
    public float startValueCache;

    public PointF startPoint;
    public PointF endPoint;


    /**
     * Builds a keyframe with one value: start and end are the same object, and there is no
     * composition, so progress runs 0 to 1 and isStatic is true.
     */
    public Keyframe(Object startValue) {
        this.startValueCache = -3987645.8F;
        this.endValueCache = -3987645.8F;
        this.startValueIntCache = 784923401;
        this.endValueIntCache = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = null;
        this.startValue = startValue;
        this.endValue = startValue;
        this.interpolator = null;
        this.pathInterpolatorX = null;
        this.pathInterpolatorY = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Like the single-value form, but with separate start and end values; still no composition and
     * no interpolator.
     */
    public Keyframe(KeyValue start, KeyValue end) {
        this.startValueCache = -3987645.8F;
        this.endValueCache = -3987645.8F;
        this.startValueIntCache = 784923401;
        this.endValueIntCache = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = null;
        this.startValue = start;
        this.endValue = end;
        this.interpolator = null;
        this.pathInterpolatorX = null;
        this.pathInterpolatorY = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * The first interpolator becomes pathInterpolatorX and the second pathInterpolatorY. endFrame
     * is null, so end progress comes out as 1.0.
     */
    public Keyframe(Composition composition, Object startValue, Object endValue, Interpolator interpolatorStart, Interpolator interpolatorEnd, float startFrame) {
        this.startValueCache = -3987645.8F;
        this.endValueCache = -3987645.8F;
        this.startValueIntCache = 784923401;
        this.endValueIntCache = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.pathInterpolatorX = interpolatorStart;
        this.pathInterpolatorY = interpolatorEnd;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    /**
     * Uses one interpolator for the whole value and sets no per-axis path interpolators.
     */
    public Keyframe(Composition composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.startValueCache = -3987645.8F;
        this.endValueCache = -3987645.8F;
        this.startValueIntCache = 784923401;
        this.endValueIntCache = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.pathInterpolatorX = null;
        this.pathInterpolatorY = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(Composition composition, Object startValue, Object endValue, Interpolator baseInterpolator, Interpolator pathInterpolatorX, Interpolator pathInterpolatorY, float startFrame, Float endFrame) {
        this.startValueCache = -3987645.8F;
        this.endValueCache = -3987645.8F;
        this.startValueIntCache = 784923401;
        this.endValueIntCache = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = baseInterpolator;
        this.pathInterpolatorX = pathInterpolatorX;
        this.pathInterpolatorY = pathInterpolatorY;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Returns 1.0 when there is no composition; otherwise computes the value once and caches it in
     * endProgress.
     */
    public final float getEndProgress() {
        if (this.composition == null) {
            return 1.0F;
        } else {
            if (this.endProgress == Float.MIN_VALUE) {
                if (this.endFrame == null) {
                    this.endProgress = 1.0F;
                } else {
                    // Start progress plus span length over composition length. Example:
                    // composition frames 0 to 100, startFrame 25, endFrame 75 gives 0.25 + 50/100
                    // = 0.75. Calling getStartProgress here also fills the start cache.
                    this.endProgress = this.getStartProgress() + (float) ((this.endFrame - this.startFrame) / (this.composition.endFrame - this.composition.startFrame));
                }
            }
            return this.endProgress;
        }
    }

    public final float getStartProgress() {
        if (this.composition == null) {
            return 0.0F;
        } else {
            if (this.startProgress == Float.MIN_VALUE) {
                // Offset of startFrame from the composition start, as a share of the composition
                // length. Example: composition 10 to 110 with startFrame 35 gives 25/100 = 0.25.
                this.startProgress = (float) ((this.startFrame - this.composition.startFrame) / (this.composition.endFrame - this.composition.startFrame));
            }
            return this.startProgress;
        }
    }

    public final boolean isStatic() {
        // True only when all three interpolator fields are null, which every constructor without a
        // composition produces.
        return this.interpolator == null && this.pathInterpolatorX == null && this.pathInterpolatorY == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }
}
