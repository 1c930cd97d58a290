/*
 * Runs on each navigation whose navigator is not a dialog. It reads display flags from the
 * arguments Bundle, chooses colours for the title bar and status bar, and applies visibility,
 * title and colours through the activity binding. It may then open the keep-record dialog, based
 * on keepRecordDiaryFlow, which DialogClickListener also clears. Last, it syncs the bottom
 * navigation selection.
 */
package app.navigation

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED
import android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import timber.log.Timber
import com.galmevex.quasalia.R
import enums.TitleBarColor
import com.galmevex.quasalia.ui.modules.MainActivity
import ui.keeprecorddiary.KeepRecordDiaryFragment

class DestinationChangedHandler(private val activity: MainActivity) :
    NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        savedInstanceState: Bundle?
    ) {
        // Dialog destinations leave every bar untouched, so the screen under a dialog keeps its
        // chrome.
        if (destination.navigatorName != "dialog") {
            // Each key is a string resource. With no Bundle the defaults apply: bottom nav hidden,
            // title bar and back button shown, an empty title and white text.
            val showBottomNav = savedInstanceState?.getBoolean(activity.resources.getString(R.string.show_bottom_nav), false) ?: false
            val showTitleBar = savedInstanceState?.getBoolean(activity.resources.getString(R.string.show_title_bar), true) ?: true
            val setStatusBar = savedInstanceState?.getBoolean(activity.resources.getString(R.string.title_bar_set_status), true) ?: true
            val titleText = savedInstanceState?.getString(activity.resources.getString(R.string.title_bar_heading), "") ?: ""
            // Trimmed and uppercased, so " white " becomes "WHITE".
            val titleTextColor = (savedInstanceState?.getString(activity.resources.getString(R.string.title_bar_text_color), "WHITE") ?: "WHITE").trim().toString().uppercase()
            // The returned value is not kept; a name that is not a TitleBarColor constant makes
            // valueOf throw IllegalArgumentException here.
            TitleBarColor.valueOf(titleTextColor)
            val titleBarBackgroundColor: Int
            val titleBarTextColorId: Int
            // The error screen takes its colours first, whatever its flags say.
            if (destination.id == R.id.nav_screen_error) {
               titleBarBackgroundColor = R.color.title_bar_error
               titleBarTextColorId = R.color.title_bar_text
            } else if(showTitleBar || titleText.isBlank()) {
               if (destination.id in activity.bottomNavMenuIds) {
                  titleBarBackgroundColor = R.color.welcome_blue
                  titleBarTextColorId = R.color.white
               } else if (destination.id == R.id.add_drink_fragment) {
                  titleBarBackgroundColor = R.color.black
                  titleBarTextColorId = R.color.white
               } else {
                  titleBarBackgroundColor = R.color.white
                  titleBarTextColorId = R.color.title_bar_text
               }
            } else {
               titleBarBackgroundColor = R.color.welcome_blue
               titleBarTextColorId = R.color.white
            }
            // The same colour resource is used for the status bar and the content view, so the two
            // match.
            val statusBarColor = ContextCompat.getColor(activity, titleBarBackgroundColor)
            activity.window.statusBarColor = statusBarColor
            with(activity.binding) {
                with(contentView) {
                   setBackgroundColor(ContextCompat.getColor(activity, titleBarBackgroundColor))
                }
            }
            with(activity.binding) {
                with(bottomNavigation) {
                   visibility = if (showBottomNav) View.VISIBLE else View.GONE
                }
                with(titleBar) {
                    visibility = if (showTitleBar) View.VISIBLE else View.GONE
                    if (showTitleBar) {
                        // Both focus events are sent only when the bar is visible.
                        sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
                        sendAccessibilityEvent(TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                    }
                    (findCachedViewById(R.id.backButton) as AppCompatButton).visibility =
                        if (setStatusBar) View.VISIBLE else View.GONE
                    setTitleText(titleText)
                    applyTitleBarColors(titleBarBackgroundColor, titleBarTextColorId)
                }
            }
            // When this is true, the keep-record dialog is not shown.
            // (This week, the diary's drink details, drink_diary, and the day they return to: a day is asked
            // about only once the user leaves it.)
            val showDrinkDiaryDialog =
                destination.id == R.id.drinkDiaryMenuFragment || destination.id == R.id.drink_diary
                    || destination.id == R.id.dayDetailsFragment
            // The dialog opens on every qualifying navigation for as long as the flow stays true,
            // because nothing here sets it back to false.
            if (activity.viewModel.drinkDiaryController.keepRecordDiaryFlow.value && !showDrinkDiaryDialog) {
                try {
                    KeepRecordDiaryFragment().show(activity.supportFragmentManager, null)
                } catch (e: IllegalStateException) {
                    // The exception is logged and then rethrown, so it propagates out of this
                    // listener.
                    Timber.e(e, "Error - KeepRecordDiaryFragmentDialog exists")
                    throw e
                }
            }
            // Selection uses topLevelMenuIds, a set separate from bottomNavMenuIds, which is used
            // for colours above.
            if (destination.id in activity.topLevelMenuIds) {
                activity.selectBottomNavItem(destination.id)
            }
        }
    }
}
