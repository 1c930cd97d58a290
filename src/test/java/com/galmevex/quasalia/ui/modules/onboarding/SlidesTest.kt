/*
 * Checks the onboarding slides view model with three slides stored as CMS content in the in-memory
 * database. A first page with empty saved state loads the stored slides and shows the first one.
 * Pressing next yields navigation arguments carrying the next index and the slide list. A later
 * view model reads both from its SavedStateHandle, so it does not go back to the database. With
 * nothing stored, or on the last slide, the press leaves onboarding.
 */
package com.galmevex.quasalia.ui.modules.onboarding

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.repository.ContentRepository
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.OnboardScreen
import com.galmevex.quasalia.ui.modules.onboarding.slides.SlidesFragmentArgs
import com.galmevex.quasalia.ui.modules.onboarding.slides.SlidesViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SlidesTest : OnboardingTestBase() {
    /**
     * Three slides with ids and titles 1 to 3, so slide index 2 is the third and last one.
     */
    private val slides = (1..3).map { OnboardScreen(it, "Slide $it", "About $it", null, null, null, "Next") }

    @Test
    fun slidesShowTheStoredCmsSlidesAndTheLastEndsOnboarding() {
        // With no slides stored, a press ends onboarding rather than opening one empty page after another.
        val none = SlidesViewModel(ContentRepository(cmsApi, db), analytics, SavedStateHandle())
        none.onNextButtonPressed()
        assertEquals(R.id.action_next, await { none.navigationEvent.value }.actionId)

        runBlocking { slides.forEach { db.getOnboardScreenDao().insert(it) } }
        val content = ContentRepository(cmsApi, db)
        val first = SlidesViewModel(content, analytics, SavedStateHandle())
        assertEquals("Slide 1", await { first.slides.value }.title)

        first.onNextButtonPressed()
        val next = await { first.navigationEvent.value }
        assertEquals(R.id.action_tab_onboarding_next, next.actionId)
        val args = SlidesFragmentArgs.fromBundle(next.arguments)
        // Index 1 is the second slide; the same bundle also carries slideItems, which is passed
        // below as the next page's saved state.
        assertEquals(1, args.slideIndex)

        // The next page shows its slide from the list it was handed; the last one goes on.
        val last = SlidesViewModel(content, analytics, SavedStateHandle(mapOf("slideIndex" to 2, "slideItems" to args.slideItems)))
        assertEquals("Slide 3", last.slides.value!!.title)
        last.onNextButtonPressed()
        assertEquals(R.id.action_next, await { last.navigationEvent.value }.actionId)
    }
}
