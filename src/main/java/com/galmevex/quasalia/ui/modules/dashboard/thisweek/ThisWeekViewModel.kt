/*
 * View model for a weekly drink-free pledge screen, built on DrinkDiaryViewModel for the diary's
 * day statuses and drinks. Loading the screen starts a banner coroutine. Once drinks are loaded,
 * pledge notifications are scheduled and refreshData launches six independent coroutines, each
 * handed this view model to fill its LiveData fields. updateHeaderText turns totalDays and
 * completedDays into the header's title, description and icon using the screen content's
 * properties. Getters further down return the same LiveData objects under other names for the
 * screen's binding.
 */
package com.galmevex.quasalia.ui.modules.dashboard.thisweek

import androidx.lifecycle.MutableLiveData
import android.content.SharedPreferences
import app.repository.GoalCleaner
import app.repository.ScreenContentRepository
import app.repository.ScreenContentRepository2
import app.repository.UserDataRepository
import app.repository.YourDayRepository
import app.repository.QuasaLiaAnalytics
import app.repository.ArticleRepository
import app.repository.DailyStatusRepository
import app.repository.DrinkRepository
import app.notifications.NotificationScheduler
import app.reminders.ReminderScheduler
import app.diary.DrinkDiaryViewModel
import app.diary.TriggerLiveData
import app.articles.PledgeHistoryStore
import app.legal.LegalRepository
import app.articles.FreeDayRepository
import app.dashboard.thisweek.DiaryDayItem as ThisWeekDay
import com.galmevex.quasalia.data.models.DiscoverSectionConverted
import com.galmevex.quasalia.data.models.Media as ScreenMedia
import com.galmevex.quasalia.data.models.ScreenContentV2
import app.dashboard.thisweek.PledgeNotificationScheduler
import app.dashboard.thisweek.MoreToExploreLoader
import app.dashboard.thisweek.WeekDataLoader
import app.dashboard.thisweek.MentalBannerLoader
import app.dashboard.thisweek.CongratulationsLoader
import app.dashboard.thisweek.ThisWeekBannerLoader
import app.dashboard.thisweek.deepLinkPopupCoroutine
import app.dashboard.thisweek.CampaignBannerChecker
import androidx.core.content.edit
import androidx.navigation.NavDirections
import com.galmevex.quasalia.ui.modules.typicalweek.summary.SummaryViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import java.time.LocalDate
import java.time.LocalDateTime

class ThisWeekViewModel(
    val userDataRepository: UserDataRepository,
    val yourWeekRepository: YourDayRepository,
    val freeDaysRepository: FreeDayRepository,
    val articleRepository: ArticleRepository,
    val notificationsHelper: NotificationScheduler,
    val preferencesRepository: ArticleRepository,
    val screenContentRepository: ScreenContentRepository,
    val screenContentV2Repository: ScreenContentRepository2,
    val goalsRepository: GoalCleaner,
    val legalRepository: LegalRepository,
    val sharedPreferences: SharedPreferences,
    analyticsRepository: QuasaLiaAnalytics,
    val pledgeHistoryRepository: PledgeHistoryStore,
    remindersHelper: ReminderScheduler,
    val drinkDiaryDailyStatusRepository: DailyStatusRepository,
    drinksRepository: DrinkRepository
) : DrinkDiaryViewModel(
    drinkDiaryDailyStatusRepository,
    drinksRepository,
    analyticsRepository,
    screenContentRepository
) {
    val weekDays = MutableLiveData<List<ThisWeekDay>>()
    val isPreviousWeek = MutableLiveData(false)
    /** The week bar's answer (ThisWeekClickListener): true shows last week, false this week. */
    @JvmField val answer = isPreviousWeek
    val _closePopup = MutableLiveData<Unit>()
    val confettiVisible = MutableStateFlow(false)
    val clickListenerBottom = MutableLiveData<NavDirections>()
    val actionEvent = MutableLiveData<NavDirections>()
    val pendingAction = MutableLiveData<NavDirections>()
    val loading = MutableLiveData(false)

    val totalDays = MutableLiveData(0)
    val completedDays = MutableLiveData(0)
    val remainingDays = MutableLiveData(0)

    /**
     * Starts as (false, null) until a loader sets a status and its content.
     */
    val pledgeStatus = MutableLiveData<Pair<Boolean, ScreenContentV2?>>(
        Pair(
            false,
            null
        )
    )
    val weekSummary = MutableLiveData<List<DiscoverSectionConverted>>()
    val refreshTrigger = TriggerLiveData<Unit>(0)

    val weekStatus = MutableLiveData<ScreenContentV2>()
    val dayCount = MutableLiveData<ScreenContentV2>()
    val pledgeAmount = MutableLiveData<ScreenContentV2>()
    val iconMedia = MutableLiveData<ScreenMedia>()
    val titleText = MutableLiveData("")
    val descriptionText = MutableLiveData("")

    // Uses the pledge recorded for the week's first day, else counts the checked free days.
    suspend fun countPledgedDays(): Int {
        // An unset or empty weekDays gives a null date, so no pledge is looked up and the checked
        // free-day count is used instead.
        val firstDate = weekDays.value?.firstOrNull()?.date
        // Pledges are looked up by epoch day, so 1970-01-02 is looked up as 1.
        var pledgedPledge = firstDate?.toEpochDay()?.let {
            pledgeHistoryRepository.findByDay(it)
        }
        if (pledgedPledge != null) {
            return pledgedPledge.numberOfDays
        } else {
            val freeDays =
                freeDaysRepository.queryFreeDays().filter { it.isChecked }
            return freeDays.size
        }
    }

    /**
     * The screenName argument is not used: the banner loader runs in a coroutine and the view is
     * always logged as "ThisWeek".
     */
    override fun loadScreen(screenName: String) {
        launch { ThisWeekBannerLoader.load(this@ThisWeekViewModel) }
        analytics?.logViewScreen("ThisWeek")
    }

    override fun onDrinksLoaded() {
        // Both steps are launched or started without waiting, so scheduling notifications does not
        // delay the refresh.
        launch(PledgeNotificationScheduler(this))
        refreshData(isDrinksLoaded = true)
    }

    fun updateHeaderText() {
        // Clamped at zero: total 7 and completed 4 gives 3, while total 7 and completed 9 gives 0.
        // Both values must be non-null, and they start at 0.
        remainingDays.value = (totalDays.value!! - completedDays.value!!).let { days ->
            if (days < 0) {
                0
            } else {
                days
            }
        }

        // Without screen content only remainingDays changes, and the previous header text stays.
        val screenContent = screenContentLiveData.value ?: return
        // There are three cases: nothing completed, nothing remaining, or partly done.
        if (completedDays.value!! == 0) {
            titleText.value = screenContent.getPropValue("no_pledge_title")
            descriptionText.value = screenContent.getPropValue("no_pledge_description")
            iconMedia.value = screenContent.getMedia("no_pledge_icon")
        } else {

            if (remainingDays.value!! == 0) {
                titleText.value = screenContent.getPropValue("all_pledge_title")
                descriptionText.value = screenContent.getPropValue("all_pledge_description")
                iconMedia.value = screenContent.getMedia("all_pledge_icon")
            } else {
                titleText.value = screenContent.getPropValue("some_pledge_title")
                iconMedia.value = screenContent.getMedia("some_pledge_icon")
                val x = remainingDays.value!!
                // The singular text is used only for exactly one day. For 3 remaining days, #value
                // in the plural text becomes "3".
                if (x == 1) {
                    descriptionText.value = screenContent.getPropValue("some_pledge_description").replace("#value", x.toString())
                } else {
                    descriptionText.value  = screenContent.getPropValue("some_pledge_description_plural").replace("#value", x.toString())
                }
            }
        }
    }

    /**
     * The six coroutines run independently, so no loader can rely on another having finished. Only
     * WeekDataLoader receives isDrinksLoaded.
     */
    fun refreshData(isDrinksLoaded : Boolean) {
        launch(MoreToExploreLoader(this))
        launch { MentalBannerLoader.load(this@ThisWeekViewModel) }
        launch(CampaignBannerChecker(this))
        launch { deepLinkPopupCoroutine() }
        launch { CongratulationsLoader.load(this@ThisWeekViewModel) }
        launch { WeekDataLoader.load(this@ThisWeekViewModel, isDrinksLoaded) }
    }

    fun logScreenAction(action: String) = trackEvent(action)

    fun resetConfetti() {
        confettiVisible.value = false
    }

    fun onClickActions(directions: NavDirections) = navigate(directions)

    /** The top bar's second button: between this week and the last one. */
    fun bottomClick() {
        // This relies on isPreviousWeek being non-null (it starts as false). The reload then
        // treats drinks as already loaded.
        isPreviousWeek.value = !isPreviousWeek.value!!
        refreshData(true)
    }

    /** The week chosen on the week bar is loaded again, with its drinks (ThisWeekClickListener). */
    fun update(isDrinksLoaded: Boolean) = refreshData(isDrinksLoaded)

    /** A day of the week shown pressed (the confetti collector's day list): its diary entry, as on this week's days. */
    fun toggleDayStatus(date: LocalDate) {
        // A date not among the loaded days does nothing.
        val day = weekDays.value?.firstOrNull { it.date == date } ?: return
        onDiaryDayPress(day)
    }

    /** The typical week's summary, once all of it is loaded, is logged once, dated from the install. */
    fun sendSummaryAnalytics(summary: SummaryViewModel, startDate: LocalDateTime) {
        // Nothing is tracked or flagged until the summary has loaded, and the flag is written only
        // after tracking.
        if (!summary.isDataLoaded) return
        summary.trackWeekSummary(startDate)
        sharedPreferences.edit { putBoolean("historic_summary_analytics_data_sent", true) }
    }

    // The screen's binding reads the header, banner and pledge values by these names
    val typicalWeekMediaIcon get() = iconMedia
    val headerLabel get() = titleText
    val emptyLiveData get() = dayCount
    val labelLiveData get() = descriptionText
    val drinkFreeDaysCount get() = completedDays
    val appInfoTopContent get() = pledgeAmount
    val goalMetLiveData get() = totalDays
    val isLastWeek get() = isPreviousWeek

    // The this-week screen's names: the top banner it focuses on, its more-to-explore sections, a day's press
    val bannerTop get() = pledgeAmount
    val discoverItems get() = weekSummary
    /**
     * Passes the day's date and current status to the base class's updateDailyStatus.
     */
    fun onDiaryDayPress(day: ThisWeekDay) = updateDailyStatus(day.date, day.dayStatus)
}
