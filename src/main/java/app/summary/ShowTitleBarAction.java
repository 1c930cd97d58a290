/*
 * Navigation direction carrying one boolean, packed into a new Bundle on every getArguments() call
 * under the key "@string/nav_show_title_bar". Two actions are equal exactly when their booleans
 * match.
 */
package app.summary;

import android.os.Bundle;

public final class ShowTitleBarAction implements androidx.navigation.NavDirections {

  public final boolean StringNavShowTitleBar;

  public ShowTitleBarAction(boolean showTitleBar) {
    this.StringNavShowTitleBar = showTitleBar;
  }

  @Override
  public int getActionId() {
    return 2131361910;
  }

  @Override
  public Bundle getArguments() {
    Bundle bundle = new Bundle();
    bundle.putBoolean("@string/nav_show_title_bar", this.StringNavShowTitleBar);
    return bundle;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ShowTitleBarAction)) {
      return false;
    } else {
      ShowTitleBarAction action = (ShowTitleBarAction) other;
      return this.StringNavShowTitleBar == action.StringNavShowTitleBar;
    }
  }

  @Override
  public int hashCode() {
    // Returns 1231 for true and 1237 for false, the same values Boolean.hashCode uses, so equal
    // actions always hash equally.
    return this.StringNavShowTitleBar ? 1231 : 1237;
  }

  @Override
  public String toString() {
    return "ActionToRisk(StringNavShowTitleBar=" + this.StringNavShowTitleBar + ")";
  }
}
