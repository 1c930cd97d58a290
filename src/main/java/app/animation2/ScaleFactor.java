/*
 * Mutable pair of horizontal and vertical scale factors. Both default to 1, and toString prints
 * them as "XxY".
 */
package app.animation2;

public final class ScaleFactor {
    public float scaleX, scaleY;

    public ScaleFactor() {
        this(1F, 1F);
    }

    public ScaleFactor(float x, float y) {
        this.scaleX = x;
        this.scaleY = y;
    }

    @Override
    public final String toString() {
        return scaleX + "x" + scaleY;
    }
}
