/*
 * Runs the user details screen through its real data-binding layout, so clicks on the views reach
 * the view model through the binding, as they would on a device. The view model's age data and
 * screen content are filled in by hand before binding, and the first radio option is picked. An
 * age that is not a number must bring up the age info dialog and store nothing. A numeric age
 * stores sex and age, then moves on to the typical week.
 */
package com.galmevex.quasalia.ui.modules.onboarding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import app.binding.UserDetailsBinding
import app.repository.ScreenContentRepository
import app.repository.UserDataRepository
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.ScreenContent
import com.galmevex.quasalia.data.models.UserData
import com.galmevex.quasalia.ui.modules.onboarding.userdetails.UserDetailsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserDetailsTest : OnboardingTestBase() {
    @Test
    fun anAgeThatIsNoNumberIsRefusedThenSexAndAgeAreStoredAndTheTypicalWeekFollows() {
        val users = UserDataRepository(db)
        runBlocking { users.saveUser(UserData("device", "user")) }
        val viewModel = UserDetailsViewModel(users, analytics, ScreenContentRepository(cmsApi, db))
        viewModel.ageData.value = runBlocking { users.loadUser() }
        viewModel.screenContentLiveData.value = ScreenContent("user_details", "About you", "", "", "Continue", "next", "primary", null)
        // The app theme is wrapped around the context so the layout's themed attributes resolve
        // while inflating outside an activity; the view gets no parent.
        val binding = UserDetailsBinding(LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme)).inflate(R.layout.fragment_user_details, null))
        binding.viewModel = viewModel
        binding.executePendingBindings()

        binding.radioOptionOne.performClick()
        viewModel.setAge("3a")
        binding.continueButton.performClick()
        // Typed text that is no number leaves no age, which is refused: the age dialog shows and
        // nothing is stored.
        assertEquals(R.id.actionToInfoDialog, await { viewModel.navigationEvent.value }.actionId)
        // The user saved at the start is still there, so the !! holds, and a gender of null shows
        // that the refused press wrote nothing.
        assertEquals(null, runBlocking { users.loadUser() }!!.gender)

        viewModel.setAge("34")
        binding.continueButton.performClick()
        await { viewModel.navigationEvent.value?.takeIf { it.actionId == R.id.actionToTypicalWeek } }
        val stored = runBlocking { users.loadUser() }!!
        // The first radio option, clicked above, is the one expected back as female.
        assertEquals("female" to 34, stored.gender to stored.age)
    }
}
