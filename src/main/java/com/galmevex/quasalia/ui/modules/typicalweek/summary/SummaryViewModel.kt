/*
 * Holds the typical week summary state as separate LiveData fields that a loader fills and the
 * fragment observes. The init block adds contentLive, weeklyResultsLive, dailyResultsLive,
 * userDataLive and profileLive as sources of resultsMediator, so a change to any of them runs a
 * SummaryCallback bound to this view model. isDataLoaded reports when all five hold a value.
 * trackWeekSummary reads those values to log one analytics event, so it should only run after that
 * point.
 */
package com.galmevex.quasalia.ui.modules.typicalweek.summary

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.firebase.analytics.ParametersBuilder
import com.galmevex.quasalia.data.models.Drink
import com.galmevex.quasalia.data.models.DrinkCalculationResult
import com.galmevex.quasalia.data.models.UserData
import app.diary.DrinkIconMap
import java.time.LocalDateTime
import com.galmevex.quasalia.views.RiskMeterView
import app.repository.ConsumptionRepository
import app.repository.QuasaLiaAnalytics
import app.repository.DrinkRepository
import app.repository.ScreenContentRepository
import app.repository.UserDataRepository
import app.repository.YourDayRepository
import app.screen.ScreenViewModel
import app.summary.SummaryCallback

class SummaryViewModel(
    private val screenContentRepository: ScreenContentRepository,
    val yourWeekRepository: YourDayRepository,
    val drinksRepository: DrinkRepository,
    val consumptionRepository: ConsumptionRepository,
    val userDataRepository: UserDataRepository,
    val iconsManager: DrinkIconMap,
    private val analyticsRepository: QuasaLiaAnalytics
) : ScreenViewModel(screenContentRepository, analyticsRepository) {

    val resultsMediator: MediatorLiveData<kotlin.Any> = MediatorLiveData()
    val contentLive: MutableLiveData<kotlin.Any> = MutableLiveData()
    val weeklyResultsLive: MutableLiveData<List<DrinkCalculationResult>> = MutableLiveData()
    val dailyResultsLive: MutableLiveData<List<DrinkCalculationResult>> = MutableLiveData()
    val weekSummaryLive: MutableLiveData<List<Drink>> = MutableLiveData()
    val userDataLive: MutableLiveData<UserData> = MutableLiveData()
    val selectedWeekLive: MutableLiveData<kotlin.Any> = MutableLiveData()
    val profileLive: MutableLiveData<Pair<String, Int?>> = MutableLiveData()

    /**
     * Starts at -1, which is outside any list index.
     */
    var selectedDayIndex = -1
    var headers = emptyArray<String>()


    init {
        // These sources are observed only while resultsMediator itself has an active observer.
        resultsMediator.addSource(contentLive, Observer(SummaryCallback(this, 0)))
        resultsMediator.addSource(weeklyResultsLive, Observer(SummaryCallback(this, 1)))
        resultsMediator.addSource(dailyResultsLive, Observer(SummaryCallback(this, 2)))
        resultsMediator.addSource(userDataLive, Observer(SummaryCallback(this, 3)))
        resultsMediator.addSource(profileLive, Observer(SummaryCallback(this, 4)))
    }

    /**
     * Launch the loading of the summary data.
     */
    override fun loadScreen(id: String) {
        super.loadScreen(id)
    }

    /**
     * True when all data observed by the mediator have been loaded
     */
    val isDataLoaded: Boolean
        get() = contentLive.value != null && weeklyResultsLive.value != null &&
                dailyResultsLive.value != null &&
                userDataLive.value != null && profileLive.value != null

    /**
     * Log the typical week summary event with analytics
     */
    fun trackWeekSummary(date: LocalDateTime) {
        // Each !! throws NullPointerException if its value is not loaded yet, and first() below
        // throws on an empty list. isDataLoaded covers the null cases but not empty lists.
        val profile: Pair<String, Int?> = profileLive.value!!
        val userData: UserData = userDataLive.value!!

        val gender = profile.first
        val riskLevelInt = RiskMeterView.classifyBySexAndAge(gender, profile.second)
        // A missing age or missing units are logged as 0 rather than skipped.
        val age = userData.age ?: 0
        val totalConsumption = userData.weeklyUnits ?: 0.0
        val weeklyCost = dailyResultsLive.value!!.first().value
        val weeklyCalories = weeklyResultsLive.value!!.first().value

        val riskLevel =
            when (riskLevelInt) {
                2 -> "higher"
                1 -> "increasing"
                else -> "lower"
            }

        val params = ParametersBuilder()
        analyticsRepository.addDateParams(params, date)
        // "male" becomes "M", and every other string, such as "female", becomes "F".
        params.param("gender", if (gender == "male") "M" else "F")
        val bundle = params.bundle
        // Numeric values are put straight onto the bundle with typed putLong and putDouble calls,
        // while strings go through params.param.
        bundle.putLong("age", age.toLong())
        params.param("risk_level", riskLevel)
        bundle.putDouble("total_units", totalConsumption)
        bundle.putLong("weekly_cost", weeklyCost.toLong())
        bundle.putLong("weekly_calories", weeklyCalories.toLong())
        analyticsRepository.firebaseAnalytics.logEvent("typical_week_summary", bundle)
    }
}
