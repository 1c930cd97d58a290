/*
 * Typed navigation arguments for the splash screen: three flags read from a Bundle, each false
 * when its key is absent. Equality, hashing and the text form all cover all three flags.
 */
package app.viewmodel;

import android.os.Bundle;

import app.navigation.NavArgHelper;
import androidx.navigation.NavArgs;

public final class SplashScreenFragmentArgs implements NavArgs {
    public final boolean showTitleBar;
    public final boolean skipCheckUpdateApp;
    public final boolean updateApp;

    /**
     * Argument order is showTitleBar, updateApp, skipCheckUpdateApp, which differs from the order
     * the fields are declared in.
     */
    public SplashScreenFragmentArgs(boolean z, boolean z2, boolean z3) {
        this.showTitleBar = z;
        this.updateApp = z2;
        this.skipCheckUpdateApp = z3;
    }

    public static final SplashScreenFragmentArgs fromBundle(Bundle bundle) {
        boolean z;
        // The title bar flag uses the same literal key that
        // ActionSplashScreenToRootDetectionAlertDialog writes. Its presence is checked through
        // NavArgHelper.hasValue rather than containsKey.
        if (NavArgHelper.hasValue(bundle, "bundle", SplashScreenFragmentArgs.class, "@string/nav_show_title_bar")) {
            z = bundle.getBoolean("@string/nav_show_title_bar");
        } else {
            z = false;
        }
        // The update keys also fall back to false, so an empty bundle yields all three flags
        // false.
        boolean z2 = false;
        if (bundle.containsKey("update_app")) {
            z2 = bundle.getBoolean("update_app");
        }
        boolean z3 = false;
        if (bundle.containsKey("skip_check_update_app")) {
            z3 = bundle.getBoolean("skip_check_update_app");
        }
        return new SplashScreenFragmentArgs(z, z2, z3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SplashScreenFragmentArgs)) {
            return false;
        }
        SplashScreenFragmentArgs splashScreenFragmentArgs = (SplashScreenFragmentArgs) obj;
        if (this.showTitleBar != splashScreenFragmentArgs.showTitleBar || this.updateApp != splashScreenFragmentArgs.updateApp || this.skipCheckUpdateApp != splashScreenFragmentArgs.skipCheckUpdateApp) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        boolean z = this.showTitleBar;
        int i = 1231;
        int i2 = z ? 1231 : 1237;
        boolean z2 = this.updateApp;
        int i3 = z2 ? 1231 : 1237;
        int i4 = i2 * 31;
        if (!this.skipCheckUpdateApp) {
            i = 1237;
        }
        // Combines the flags in order, using multiplier 31 and the Boolean hash values. For true,
        // false, true this gives (1231*31 + 1237)*31 + 1231 = 1222569.
        return ((i4 + i3) * 31) + i;
    }

    @Override
    public final String toString() {
        return "SplashScreenFragmentArgs(StringNavShowTitleBar=" + this.showTitleBar + ", updateApp=" + this.updateApp + ", skipCheckUpdateApp=" + this.skipCheckUpdateApp + ")";
    }
}
