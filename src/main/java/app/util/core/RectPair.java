/*
 * Pairs two Rects in final fields with null-tolerant equality, hashing and a readable string, so a
 * pair can be compared or used as a map key.
 */
package app.util.core;

import android.graphics.Rect;

public final class RectPair {
    public final Object first;
    public final Object second;

    public RectPair(Rect rect, Rect rect2) {
        this.first = rect;
        this.second = rect2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof RectPair)) {
            return false;
        }
        RectPair rectPair = (RectPair) obj;
        // Compares the two slots in order, so the pair (a, b) does not equal (b, a).
        return ObjectsUtils.areEqual(rectPair.first, this.first) && ObjectsUtils.areEqual(rectPair.second, this.second);
    }

    @Override
    public final int hashCode() {
        Object obj = this.first;
        int iHashCode = 0;
        int iHashCode2 = obj == null ? 0 : obj.hashCode();
        Object obj2 = this.second;
        if (obj2 != null) {
            iHashCode = obj2.hashCode();
        }
        // XOR of the two hashes, where null counts as 0; two equal Rects give h ^ h = 0, so such a
        // pair always hashes to 0.
        return iHashCode2 ^ iHashCode;
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
