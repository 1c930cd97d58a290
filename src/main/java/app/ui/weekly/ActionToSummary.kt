/*
 * Describes navigation to the global weekly-summary destination with one string argument.
 */
package app.ui.weekly

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galmevex.quasalia.R

public data class ActionToSummary(
  public val StringNavTitleBarColor: String
) : NavDirections {
  public override val actionId: Int
    get() = R.id.action_global_myWeeklySummary

  public override val arguments: Bundle get() {
    val result = Bundle()
    // The key is this literal text, not a resolved resource, so readers must use it verbatim.
    result.putString("@string/nav_title_bar_color", this.StringNavTitleBarColor)
    return result
  }
}
