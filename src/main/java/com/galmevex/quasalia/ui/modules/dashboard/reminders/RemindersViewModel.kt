/*
 * Holds the reminder time for the reminders screen and persists it. loadTime fills hour and minute
 * from the stored user. saveTime updates them at once, then in a coroutine writes them to the user
 * with reminders turned on, reschedules from the free days and fires timeState for the fragment.
 * stage and counter are set by the fragment.
 */
package com.galmevex.quasalia.ui.modules.dashboard.reminders

import app.screen.ScreenViewModel
import app.articles.FreeDayRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.diary.TriggerLiveData
import app.reminders.ReminderScheduler
import app.repository.QuasaLiaAnalytics
import app.repository.ScreenContentRepository
import app.repository.UserDataRepository
import javax.inject.Inject

@HiltViewModel
class RemindersViewModel @Inject constructor(
    screenContentRepository: ScreenContentRepository,
    val userDataRepository: UserDataRepository,
    val remindersRepository: FreeDayRepository,
    val remindersHelper: ReminderScheduler,
    analyticsRepository: QuasaLiaAnalytics
) : ScreenViewModel(
    screenContentRepository = screenContentRepository,
    analyticsRepository = analyticsRepository
) {
    /**
     * Signals for the fragment: permissionState is set by the fragment on a permission grant, and
     * timeState by saveTime once scheduling is done.
     */
    val permissionState = TriggerLiveData<Unit>(0)
    val timeState = TriggerLiveData<Unit>(0)

    var counter: Int = 17

    var stage: Int = 0

    fun logScreenAction(action: String) = trackEvent(action)

    /** The reminder time the picker opens at: the stored one, 17:00 until one is stored. */
    var hour: Int = 17
    var minute: Int = 0

    suspend fun loadTime() {
        val user = userDataRepository.loadUser() ?: return
        // Each field falls back separately: a stored hour of 8 with no stored minute, and minute
        // still 0, gives 8:00.
        hour = user.remindersHour ?: hour
        minute = user.remindersMinute ?: minute
    }

    /** A time picked: stored on the user with reminders on, and the reminder alarm set for it. */
    fun saveTime(hour: Int, minute: Int) {
        this.hour = hour
        this.minute = minute
        launch {
            // With no stored user nothing is saved or scheduled and timeState does not fire,
            // though hour and minute have already changed above.
            val user = userDataRepository.loadUser() ?: return@launch
            userDataRepository.saveUser(user.copy(remindersHour = hour, remindersMinute = minute, remindersTurnOn = true))
            remindersHelper.scheduleReminders(remindersRepository.queryFreeDays(), false)
            timeState.value = Unit
        }
    }
}
