package com.galmevex.quasalia.ui.modules.dashboard

import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.binding.AbstractAddMoreDaysBinding
import app.binding.OverviewBindingBase
import app.diaryupdate.UpdateDiaryEntryFragment
import app.binding.ProgressFragmentBinding
import app.component.AppComponent
import app.component.awaitMain
import app.component.idle
import app.component.onboardedUser
import app.component.startApp
import app.component.texts
import app.progress.calendar.CalendarSummaryViewHolder
import app.repository.CmsSyncTest
import app.repository.DailyStatusRepository
import app.repository.UserDataRepository
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.DiaryDailyStatus
import com.galmevex.quasalia.data.models.DrinkDiaryDailyStatus
import com.galmevex.quasalia.data.models.UserData
import com.galmevex.quasalia.ui.modules.MainActivity
import com.galmevex.quasalia.ui.modules.dashboard.addmoredays.selectmonth.AddMoreDaysSelectMonthFragment
import com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressFragment
import com.galmevex.quasalia.ui.modules.dialog.loading.UpdateFreeDaysLoadingDialogFragment
import com.galmevex.quasalia.ui.modules.progressoverview.ProgressOverviewFragment
import com.google.firebase.FirebaseApp
import injection.NotificationEntryPoint
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The screens the progress tab opens, in the running app (MainActivity on the stub CMS), for an onboarded user. */
@RunWith(RobolectricTestRunner::class)
class ProgressScreensTest {
    companion object {
        @JvmField @ClassRule val stub = CmsSyncTest.stubServer()
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun onboardedUser() = runBlocking {
        app.onboardedUser()
        // A drink-free today: the overview lists its rows from the diary's days.
        val component = NotificationEntryPoint.componentHolder(app) as AppComponent
        (component.alarmDao.get() as DailyStatusRepository).saveDailyStatus(DrinkDiaryDailyStatus(LocalDate.now().toEpochDay(), DiaryDailyStatus.DRINK_FREE_DAY))
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** Presses today's cell of the calendar under [root]. */
    private fun pressToday(root: View) =
        generateSequence(views(root).first { it is TextView && it.text.toString() == LocalDate.now().dayOfMonth.toString() && it.isEnabled }) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()

    @Test
    fun theProgressTabOpensTheMonthsOverviewAndAddMoreDaysWhoseMonthIsEditedAndSavedThroughTheLoadingDialog() {
        val activity = app.startApp()
        activity.navController.navigate(R.id.freeDaysFragment)
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager
        val opened = mutableListOf<Fragment>()
        host.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) { opened += f }
        }, false)
        fun shown() = host.primaryNavigationFragment?.takeIf { it.view != null }
        val tab = awaitMain(300) { shown() as? ProgressFragment }
        idle()
        // The calendar card's button opens the selected month's overview.
        val calendar = awaitMain(300) { (tab.binding as ProgressFragmentBinding).itemsList.findViewHolderForAdapterPosition(0) as? CalendarSummaryViewHolder }
        // Today pressed on the calendar asks whether to update its entry (the drink diary's dialogs, as on this week).
        pressToday(calendar.binding.calendar)
        awaitMain(300) { tab.childFragmentManager.fragments.filterIsInstance<UpdateDiaryEntryFragment>().firstOrNull() }.dismiss()
        // Its button shows, with its word.
        assertTrue(calendar.binding.saveButton.isShown)
        assertEquals("View month overview", calendar.binding.saveButton.text.toString())
        calendar.binding.saveButton.performClick()
        val overview = awaitMain(300) { shown() as? ProgressOverviewFragment }
        idle()
        val month = LocalDate.now().month.getDisplayName(TextStyle.FULL, Locale.getDefault())
        // The month's drink-free days (today's) as a number.
        assertTrue(texts(overview.requireView()).containsAll(listOf("Your progress", "Month", month, "1 drink free days this month")))
        // Today pressed on its calendar asks the same, and its rows down to the last are made (each card takes its margins).
        pressToday(overview.requireView())
        awaitMain(300) { overview.childFragmentManager.fragments.filterIsInstance<UpdateDiaryEntryFragment>().firstOrNull() }.dismiss()
        (overview.binding as OverviewBindingBase).recyclerView.run { scrollToPosition(adapter!!.itemCount - 1) }
        idle()
        activity.navController.popBackStack()
        awaitMain(300) { shown() as? ProgressFragment }
        idle()
        // The title bar's "add more days" on this tab opens the month choice, whose button opens the month picker.
        activity.findViewById<View>(R.id.add_more_days).performClick()
        val addDays = awaitMain(300) { shown() as? AddMoreDaysSelectMonthFragment }
        idle()
        assertTrue(texts(addDays.requireView()).containsAll(listOf("Add more days", "Pick a month to add more drink-free days.")))
        (addDays.binding as AbstractAddMoreDaysBinding).continueButton.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The picked month's calendar opens to be edited; its save stores the days under the loading dialog, which closes.
        val edit = awaitMain(300) { (shown() as? ProgressFragment)?.takeIf { it !== tab } }
        idle()
        (edit.binding as ProgressFragmentBinding).primaryButton.performClick()
        awaitMain(300) { opened.takeIf { it.any { f -> f is UpdateFreeDaysLoadingDialogFragment } && host.fragments.none { f -> f is UpdateFreeDaysLoadingDialogFragment } } }
        assertEquals(R.id.freeDaysFragment, activity.navController.currentDestination?.id)
    }
}
