/*
 * Wraps one TypedArray and returns its dimension, int and drawable values, with -1 standing in for
 * an absent dimension or int. A drawable whose resource id is among the six listed ids comes back
 * as null instead of being loaded.
 */
package app.ui.theme;

import X6.l;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import java.util.Set;

/** Reads values from a TypedArray with fallback values. */
public final class TypedArrayReader {
    public static final Set HIDDEN_RESOURCE_IDS = l.K
    (new Integer[]{
            2130772028,
            2130903045,
            2131100480,
            2131231110,
            2131296256,
            2132017432
    });

    public final Context context;
    public final TypedArray attributes;

    public TypedArrayReader(Context context, TypedArray attributes) {
        this.context = context;
        this.attributes = attributes;
    }

    public final int getDimensionPixelSize(int index) {
        return this.attributes.getDimensionPixelSize(index, -1);
    }

    public final Drawable getDrawable(int index) {
        return this.isHiddenResource(index) ? null : this.attributes.getDrawable(index);
    }

    public final int getInt(int index) {
        return this.attributes.getInt(index, -1);
    }

    public final boolean isHiddenResource(int index) {
        // An attribute with no resource yields 0, which is not in the set, so it is never treated
        // as hidden.
        Integer resourceId = this.attributes.getResourceId(index, 0);
        return HIDDEN_RESOURCE_IDS.contains(resourceId);
    }
}
