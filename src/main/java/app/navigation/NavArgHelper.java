package app.navigation;

import android.os.Bundle;

/**
 * The Safe-Args check shared by the Args classes: the bundle (named for the null check) gets the Args class's
 * loader, then is asked for the key.
 */
public final class NavArgHelper {
    private NavArgHelper() {
    }

    public static boolean hasValue(Bundle bundle, String name, Class<?> argsClass, String key) {
        if (bundle == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }
}
