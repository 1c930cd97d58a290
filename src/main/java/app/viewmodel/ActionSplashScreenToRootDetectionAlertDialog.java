/*
 * Navigation direction for the action from the splash screen to the root detection alert dialog,
 * carrying one flag that says whether the title bar is shown. Two directions are equal exactly
 * when their flags match.
 */
package app.viewmodel;

import android.os.Bundle;

import com.galmevex.quasalia.R;

import androidx.navigation.NavDirections;

public final class ActionSplashScreenToRootDetectionAlertDialog implements NavDirections {
    public final boolean showTitleBar;

    public ActionSplashScreenToRootDetectionAlertDialog(boolean z) {
        this.showTitleBar = z;
    }

    @Override
    public final int getActionId() {
        return R.id.action_splashScreen_to_rootDetectionAlertDialog;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The flag is stored under the same literal key that SplashScreenFragmentArgs.fromBundle
        // reads.
        bundle.putBoolean("@string/nav_show_title_bar", this.showTitleBar);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionSplashScreenToRootDetectionAlertDialog) || this.showTitleBar != ((ActionSplashScreenToRootDetectionAlertDialog) obj).showTitleBar) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, which keeps the
        // hash consistent with equals.
        if (this.showTitleBar) {
            i = 1231;
        } else {
            i = 1237;
        }
        return i;
    }

    @Override
    public final String toString() {
        return "ActionSplashScreenFragmentToRootDetectionAlertDialog(StringNavShowTitleBar=" + this.showTitleBar + ")";
    }
}
