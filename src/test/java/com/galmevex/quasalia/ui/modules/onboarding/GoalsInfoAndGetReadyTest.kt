/*
 * Drives two onboarding view models over the in-memory database and CMS client set up in
 * OnboardingTestBase. Each case saves its content rows first, then presses on and reads the
 * navigation event the view model posts. The goals-info case checks the screen chosen by its key
 * and the next action. The get-ready case checks that agreeing stores the terms' version in
 * preferences before the date action follows.
 */
package com.galmevex.quasalia.ui.modules.onboarding

import android.app.Application
import app.getready.agreeTerms
import app.legal.LegalRepository
import app.repository.ScreenContentRepository
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.Legal
import com.galmevex.quasalia.data.models.ScreenContent
import com.galmevex.quasalia.ui.modules.onboarding.getready.GetReadyViewModel
import com.galmevex.quasalia.ui.modules.onboarding.goalsinfo.GoalsInfoViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoalsInfoAndGetReadyTest : OnboardingTestBase() {
    private val screens = ScreenContentRepository(cmsApi, db)

    @Test
    fun goalsInfoShowsItsCmsScreenAndGoesOn() {
        runBlocking {
            // The row is saved before the view model exists, so loadScreen finds it in the
            // database; its third value is the one the test expects back as the title.
            db.getConsumptionDao().saveAll(listOf(ScreenContent("goals_info", "Your goals", "Why cut down?", "", "Choose my goals", "next", "primary", null)))
        }
        val viewModel = GoalsInfoViewModel(screens, analytics)
        viewModel.loadScreen("goals_info")
        assertEquals("Why cut down?", await { viewModel.screenContentLiveData.value }.title)
        viewModel.onNextPagePress()
        assertEquals(R.id.action_next, await { viewModel.navigationEvent.value }.actionId)
    }

    @Test
    fun acceptingTheTermsStoresTheirVersion() = runBlocking {
        // The last value, 3, is the number expected in the terms_agree_version preference; reading
        // it with a default of 0 makes a missing write fail.
        db.getLegalDao().saveAll(listOf(Legal(1, "terms_and_conditions", "Terms", emptyList(), true, 3)))
        val viewModel = GetReadyViewModel(analytics, screens, preferences, LegalRepository(cmsApi, db))
        agreeTerms(viewModel)
        assertEquals(3, preferences.getInt("terms_agree_version", 0))
        assertEquals(R.id.to_date, await { viewModel.navigationEvent.value }.actionId)
    }
}
