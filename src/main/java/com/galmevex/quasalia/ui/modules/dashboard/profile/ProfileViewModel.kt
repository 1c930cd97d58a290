package com.galmevex.quasalia.ui.modules.dashboard.profile

import androidx.lifecycle.MutableLiveData
import app.screen.ScreenViewModel
import com.galmevex.quasalia.data.models.UserData
import app.articles.FreeDayRepository
import com.galmevex.views.PHEProfileItem as ProfileItem
import app.diary.TriggerLiveData
import app.data.repository.LostUserDataMigrator
import app.reminders.ReminderScheduler
import app.repository.QuasaLiaAnalytics
import app.repository.GoalCleaner
import app.repository.UserDataRepository
import app.navigation.actions.ActionToReminders
import app.navigation.actions.ActionToDrinkingData
import app.navigation.actions.ActionToLegal
import app.navigation.actions.ActionToYourPledge
import app.navigation.actions.ActionToYourWeek
import app.navigation.actions.ConflictCheckCoroutine
import app.navigation.actions.ProfileSaveCoroutine
import com.galmevex.quasalia.R

/**
 * Holds one LiveData per profile row. ProfileFragment fills most of them again on every resume.
 */
class ProfileViewModel(
    val backupRepository: LostUserDataMigrator,
    val freeDayRepository: FreeDayRepository,
    val goalsRepository: GoalCleaner,
    val userDataRepository: UserDataRepository,
    val remindersHelper: ReminderScheduler,
    val analyticsRepository: QuasaLiaAnalytics
) : ScreenViewModel() {
    /**
     * Mirrors the system notification permission, and only the fragment writes it. When false, the
     * reminder label always reads "Disabled".
     */
    var remindersEnabled: Boolean = false
    val profileTitle = MutableLiveData<Any?>()
    val sexItem = MutableLiveData<ProfileItem>()
    val ageItem = MutableLiveData<ProfileItem>()
    val pledgeItem = MutableLiveData<ProfileItem>()
    val typicalWeekItem = MutableLiveData<ProfileItem>()
    val drinkingDataItem = MutableLiveData<ProfileItem>()
    val settingsItems = MutableLiveData<List<Any>>()
    val goalsItem = MutableLiveData<ProfileItem>()
    @JvmField
    val termsItem = MutableLiveData<ProfileItem>()
    @JvmField
    val privacyItem = MutableLiveData<ProfileItem>()
    val accessibilityItem = MutableLiveData<ProfileItem>()
    val remindersItemState = MutableLiveData<Any?>()
    val remindersItem = MutableLiveData<ProfileItem>()
    /**
     * Stays false until the fragment checks for the database files.
     */
    val restoreAvailable = MutableLiveData<Any?>(false)
    val restoreItem = MutableLiveData<ProfileItem>()
    val signOutState = MutableLiveData<Any?>()
    val deleteState = MutableLiveData<Any?>()
    val versionState = MutableLiveData<Any?>()
    val eventChannel = TriggerLiveData<Unit>(0)

    // The names the profile layout's binding reads the rows by (app/binding/ProfileFragmentBinding).
    @JvmField val languageItem = sexItem
    @JvmField val drinkingGoalsItem = ageItem
    @JvmField val dailyRemindersItem = goalsItem
    @JvmField val drinkingPreferencesItem = typicalWeekItem
    @JvmField val drinkingHistoryItem = drinkingDataItem
    @JvmField val deleteAccountItem = pledgeItem
    @JvmField val notificationsItem = remindersItemState
    @JvmField val helpItem = accessibilityItem
    @JvmField val feedbackItem = remindersItem
    @JvmField val aboutItem = restoreItem
    @JvmField val aboutVisible = restoreAvailable
    @JvmField val buildVersion = versionState

    /**
     * With notifications allowed, opens the reminders setting; otherwise the reminders switch goes
     * off and eventChannel tells the fragment.
     */
    fun onRemindersPress() {
        if (remindersEnabled) {
            navigate(ActionToReminders("greenDark", "Reminders", true))
            return
        }
        remindersItemState.value = (remindersItemState.value as ProfileItem?)?.let { ProfileItem.run { it.withSwitchOff() } }
        eventChannel.value = Unit
    }

    // The rows' actions (the bound references the profile rows hold, app/ui/actions/ViewModelActionHandler 5 to 14).
    fun restoreData() { launch { ConflictCheckCoroutine(this@ProfileViewModel).check() } }
    fun onYourWeekPress() = navigate(ActionToYourWeek("greenlight"))
    fun onYourDrinkingPress() = navigate(ActionToDrinkingData("greenlight"))
    fun onYourMotivationPress() = navigate(R.id.action_to_About)
    fun onPrivacyPress() = navigate(ActionToLegal("privacy_policy", true, true))
    fun onAccessibilityPress() = navigate(ActionToLegal("accessibility", true, true))
    fun onConditionsPress() = navigate(ActionToLegal("terms_and_conditions", true, true))
    fun onYourPledgePress() = navigate(ActionToYourPledge("greenlight", false))
    fun onUserDataPress() = navigate(R.id.action_to_Faq)

    /** The reminders switch: on schedules the reminder, off cancels it; the choice is stored. */
    fun onSetReminders(checked: Boolean) { launch { ProfileSaveCoroutine(this@ProfileViewModel, checked).save() } }

    companion object {
        @JvmStatic
        fun updateRemindersLabel(vm: ProfileViewModel, data: UserData?) {
            // These 17:00 defaults only apply when data is null, and then the label is "Disabled"
            // anyway.
            val hour: Int = data?.remindersHour ?: 17
            val minute: Int = data?.remindersMinute ?: 0
            val meridies: String = if (hour > 11) "PM" else "AM"
            val displayHour: Int = if (hour > 12) hour - 12 else if (hour == 0) 12 else hour
            // A time is shown only when notifications are allowed, data exists and remindersTurnOn
            // is set.
            vm.remindersItem.value = ProfileItem(
                (if (vm.remindersEnabled && data != null && data.remindersTurnOn) String.format(
                    "%02d:%02d%s",
                    Integer.valueOf(displayHour),
                    Integer.valueOf(minute),
                    meridies
                )
                else
                    "Disabled"),
                "Change",
                vm::onRemindersPress,
                true,
                null,
                false,
                null
            )
        }
    }
}
