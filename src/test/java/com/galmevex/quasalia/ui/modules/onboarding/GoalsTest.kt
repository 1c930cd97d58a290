/*
 * Exercises the goals view model against two goals stored in the in-memory database. With nothing
 * ticked, the check sends the user to the info step; once a goal is ticked, the check saves the
 * tick and goes to the typical week. A second load over the same view model must merge into the
 * list rather than append to it, keeping three rows and the tick.
 */
package com.galmevex.quasalia.ui.modules.onboarding

import android.app.Application
import app.onboarding.goals.checkGoalsCoroutine
import app.onboarding.goals.loadGoalsCoroutine
import app.repository.GoalCleaner
import app.repository.ScreenContentRepository
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.Goal
import com.galmevex.quasalia.ui.modules.onboarding.goals.GoalsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoalsTest : OnboardingTestBase() {
    @Test
    fun noCheckedGoalKeepsTheUserOnGoalsACheckedOneIsStoredAndGoesOn() {
        runBlocking { db.getUserDataDao().saveGoals(listOf(Goal(1, "Sleep better"), Goal(2, "Save money"))) }
        val viewModel = GoalsViewModel(ScreenContentRepository(cmsApi, db), GoalCleaner(cmsApi, db), analytics)
        viewModel.loadScreen("goals")
        // The stored goals, then the row to type a new one.
        assertEquals(3, await { viewModel.goalsLiveData.value }.size)

        runBlocking { checkGoalsCoroutine(viewModel, context) }
        assertEquals(R.id.action_to_info_sm, await { viewModel.navigationEvent.value }.actionId)

        // Index 1 is the second stored goal, whose id is 2, which is why the final check expects
        // only id 2 to be saved as checked.
        viewModel.goalList[1].isChecked = true
        // A recreated screen loads again over the same view model: no goal shows twice and the tick stays.
        runBlocking { loadGoalsCoroutine(viewModel) }
        assertEquals(3 to true, viewModel.goalList.size to viewModel.goalList[1].isChecked)
        runBlocking { checkGoalsCoroutine(viewModel, context) }
        // Waits for this one action, because the earlier action_to_info_sm event would otherwise
        // still be there to read.
        await { viewModel.navigationEvent.value?.takeIf { it.actionId == R.id.action_to_typical_week } }
        assertEquals(listOf(2), runBlocking { db.getUserDataDao().getGoals() }.filter { it.isChecked }.map { it.id })
    }
}
