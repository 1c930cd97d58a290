package com.galmevex.quasalia.ui.modules.about

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.binding.AboutBinding
import app.component.AppComponent
import app.component.awaitMain
import app.component.onboardedUser
import app.component.startApp
import app.repository.CmsSyncTest
import app.repository.UserDataRepository
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.UserData
import com.galmevex.quasalia.ui.modules.MainActivity
import app.binding.ProfileFragmentBinding
import com.galmevex.quasalia.ui.modules.dashboard.profile.ProfileFragment
import com.google.firebase.FirebaseApp
import injection.NotificationEntryPoint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The about screen in the running app: opened from the profile's row, showing the CMS content it loads. */
@RunWith(RobolectricTestRunner::class)
class AboutTest {
    companion object {
        @JvmField @ClassRule val stub = CmsSyncTest.stubServer()
    }

    private fun screen(activity: MainActivity) =
        activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    @Test
    fun theProfileRowOpensAboutWhichShowsItsLoadedContent() {
        val app = RuntimeEnvironment.getApplication().apply { onboardedUser() }
        val activity = app.startApp()
        val nav = activity.navController

        nav.navigate(R.id.settingsFragmentMenu) // the profile tab
        val profile = awaitMain { screen(activity) as? ProfileFragment }
        val goalsRow = (profile.binding as ProfileFragmentBinding).dailyRemindersItem // "Edit your goals"
        awaitMain { goalsRow.findViewById<TextView>(R.id.tv_pheItemTitle).text.takeIf { it.isNotEmpty() } }
        goalsRow.findViewById<View>(R.id.kv_item_container).performClick()
        awaitMain { nav.currentDestination?.takeIf { it.id == R.id.aboutFragment } }

        val about = awaitMain { screen(activity) as? AboutFragment }
        val binding = about.binding as AboutBinding
        awaitMain { binding.titleText.text.toString().takeIf { it.isNotEmpty() } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("About", "This app helps you plan and keep drink-free days.", "About this app"),
            listOf(binding.titleText, binding.descriptionText, binding.footerText).map(TextView::getText).map(CharSequence::toString))
        assertEquals("About", activity.binding.titleBar.findViewById<TextView>(R.id.titleText).text.toString()) // the content's header
    }
}
