/*
 * Interpolates between 0.4 and 1.0 by f and ignores the second argument, so the output depends on
 * f alone.
 */
package app.animation;

import app.heartbeat.HeartBeatAgent;
import app.math.InterpolationUtils;

public final class EaseInterpolator extends HeartBeatAgent {
    @Override
    public final float interpolate(float f, float f3) {
        return InterpolationUtils.lerp(0.4f, 1.0f, f);
    }

    public EaseInterpolator(int i) {
        super(i);
    }
}
