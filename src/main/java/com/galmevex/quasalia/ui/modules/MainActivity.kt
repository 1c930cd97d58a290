/*
 * Hosts the main navigation screen. onCreate sets up the binding and NavController, opens an
 * activity from an optional "url" extra, then wires the bottom navigation, the title bar back
 * action, destination changes, deep links, an identification service, key forwarding and fragment
 * attach wiring. It ends with a root check whose RootException sends the user to a root dialog.
 * Bottom-nav items listed in topLevelMenuIds navigate with a reset back stack, and all other items
 * navigate plainly. Key presses are rebroadcast inside the app as "DRINK_FREE_DAYS_KEY_EVENT" with
 * the key code.
 */
package com.galmevex.quasalia.ui.modules

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import androidx.navigation.ui.setupWithNavController
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.rootdetection.RootException
import com.galmevex.identifier.identlib.IdentService
import dagger.hilt.android.AndroidEntryPoint
import app.binding.MainNavigationBinding
import app.navigation.DestinationChangedHandler
import app.navigation.FragmentWiring
import activitylog.FragmentLogging
import timber.log.Timber

@AndroidEntryPoint
@Suppress("TooManyFunctions")
class MainActivity : Hilt_MainActivity() {
    /**
     * Set in onCreate. Reading it earlier throws UninitializedPropertyAccessException, as does
     * reading navController.
     */
    lateinit var binding: MainNavigationBinding

    lateinit var navController: NavController

    var pendingFlag = false

    val viewModel: MainViewModel by viewModels()

    /**
     * Each call replaces the listener installed by setupWithNavController with
     * onNavigationItemSelected. It then checks the menu item at the position hard-wired to the
     * destination, e.g. freeDaysFragment checks index 2, so the positions must follow the menu's
     * item order.
     */
    fun selectBottomNavItem(destinationId: Int) {
        binding.bottomNavigation.setOnItemSelectedListener {
            onNavigationItemSelected(it)
        }
        when (destinationId) {
            R.id.drinkDiaryMenuFragment -> binding.bottomNavigation.menu[0].isChecked = true
            R.id.keepRecordDiary -> binding.bottomNavigation.menu[1].isChecked = true
            R.id.freeDaysFragment -> binding.bottomNavigation.menu[2].isChecked = true
            R.id.settingsFragmentMenu -> binding.bottomNavigation.menu[3].isChecked = true
            else -> Timber.d("no option")
        }
    }

    /**
     * Membership in this list decides which of the two navigation paths onNavigationItemSelected
     * takes.
     */
    val topLevelMenuIds =
        listOf(
            R.id.drinkDiaryMenuFragment,
            R.id.keepRecordDiary,
            R.id.freeDaysFragment,
            R.id.settingsFragmentMenu
        )
    val bottomNavMenuIds = listOf(
        R.id.BAC_calculatorFragment,
        R.id.freeDaysFragment,
        R.id.menuFragment,
        R.id.settingsFragmentMenu,
        R.id.keepRecordDiary,
        R.id.dashboardFragment,
        R.id.moneySavedDetails,
        R.id.howToTabLayoutFragment,
        R.id.drinkDiaryMenuFragment,
        R.id.settingsFragment,
        R.id.BACCardFragment
    )

    @Suppress("UnsafeKeyboardEvent", "ForbiddenSuppress")
    private fun onNavigationItemSelected(it: MenuItem): Boolean {
        val id = it.itemId
        val isTopLevelDestination = id in topLevelMenuIds

        if (isTopLevelDestination) {
            // The inclusive popUpTo removes the drink diary screen and everything above it, and
            // launchSingleTop avoids stacking a second copy. For example, going from settings to
            // free days leaves only free days on the stack above anything below the drink diary.
            val options =
                navOptions {
                    popUpTo(R.id.drinkDiaryMenuFragment) {
                        inclusive = true
                    }
                    launchSingleTop = true
                }

            val bundle = Bundle()
            // The key is the literal text, not a resolved string resource, so destinations must
            // read it with the same literal. The value is the item id as a string.
            bundle.putString("@string/nav_show_title_bar", id.toString())

            navController
                .navigate(
                    resId = id,
                    args = bundle,
                    navOptions = options,
                    navigatorExtras = null
                )

        } else {
            // Non-top-level items push onto the current back stack.
            navController.navigate(id)
        }
        // Returning true lets the bottom bar show the tapped item as selected.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing true also logs lifecycle events of child fragments nested inside other
        // fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentLogging(), true)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        navController = findNavController(R.id.navHostFragment)

        intent?.getStringExtra("url")?.let {
            // Parses the extra's text into an Intent with flags 0.
            val uri = Intent.parseUri(it, 0)
            // Keep the parsed intent implicit and without URI grants so the extra cannot target a
            // specific component or hand out access to this app's content
            uri.component = null
            uri.selector = null
            // ANDing with the inverted mask clears only the four URI-grant flags and keeps every
            // other flag the caller set.
            uri.flags = uri.flags and (
                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                ).inv()
            // If no app can handle the intent, the exception is ignored and setup continues.
            try {
                startActivity(uri)
            } catch (e: ActivityNotFoundException) {
                // Handle case where no appropriate
                // app is found for this intent.
            }
        }

        // This installs the navigation component's own item listener, which selectBottomNavItem
        // later replaces.
        binding.bottomNavigation.setupWithNavController(navController)

        binding.titleBar.setOnBackActionClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // We register a callback to listen for destination changes
        navController.addOnDestinationChangedListener(DestinationChangedHandler(this))
        // Navigates straight to a destination when the launching intent carries a matching deep
        // link.
        navController.handleDeepLink(intent)

        val iidentService = IdentService(this)
        iidentService.startIdentProcess()

        // A null event yields false, and onKeyPressed always returns false, so the interceptor
        // never consumes a key.
        binding.keyInterceptor.onKeyPressed = { event -> event?.let(::onKeyPressed) ?: false }

        try {
            // The listener is added once per onCreate. A failure is logged and rethrown, so the
            // activity does not continue half wired.
            supportFragmentManager.addFragmentOnAttachListener(FragmentWiring(0, this))
        } catch (e: IllegalStateException) {
            Timber.e(e, "Error - KeepRecordDiaryFragmentDialog child exists")
            throw e
        }

        try {
            // Throws RootException only when a root check fires. The dialog is then opened with
            // the title-bar flag set to false.
            viewModel.checkDeviceRoot(applicationContext)
        } catch (exception: RootException) {
            navController.navigate(
                R.id.rootDialog,
                Bundle().apply {
                    putBoolean("@string/nav_show_title_bar", false)
                },
            )
        }
    }

    /**
     * Broadcasts the key code and always reports the key as unhandled.
     */
    private fun onKeyPressed(event: KeyEvent): Boolean {
        val answer = false
        val intent =
            Intent().apply {
                action = "DRINK_FREE_DAYS_KEY_EVENT"
                // Kept inside the app: only its own screens receive the keys.
                setPackage(packageName)
                putExtra("KEY_CODE", event.keyCode)
            }
        sendBroadcast(intent)
        return answer
    }

    @Suppress(
        "RestrictedApi",
    )
    /**
     * Broadcasts first, then defers to super so default key handling still happens.
     */
    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?,
    ): Boolean {
        val intent =
            Intent().apply {
                action = "DRINK_FREE_DAYS_KEY_EVENT"
                // Kept inside the app: only its own screens receive the keys.
                setPackage(packageName)
                putExtra("KEY_CODE", keyCode)
            }
        sendBroadcast(intent)

        return super.onKeyDown(keyCode, event)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
