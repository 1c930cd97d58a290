/*
 * Thin static wrappers over the j$.util.Objects backport, giving null-tolerant equality and
 * varargs hashing.
 */
package app.util.core;

import j$.util.Objects;

public abstract class ObjectsUtils {
    public static int hash(Object... objArr) {
        return Objects.hash(objArr);
    }

    public static boolean areEqual(Object obj, Object obj2) {
        return Objects.equals(obj, obj2);
    }
}
