/*
 * Builds and sends Firebase Analytics events for screens, onboarding answers, the drink diary and
 * the EMM flow. Each event starts as a fresh ArgBundle, which addCommonParams fills with the
 * pseudo user id, a formatted timestamp, platform, version, and recovery and lost-id fields. The
 * event then gets its own parameters and goes to firebaseAnalytics.logEvent. The public methods
 * forward to FirebaseAnalytics extension functions, and those send through the firebaseAnalytics
 * field rather than their receiver. pseudoUserId and emmFlowState are mutable state shared by all
 * calls; callers fill emmFlowState, and only logEmmFlow clears it.
 */
package app.repository

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import app.bundle.ArgBundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galmevex.quasalia.data.models.Drink
import com.galmevex.quasalia.data.models.FreeDay
import com.galmevex.quasalia.data.models.Goal
import com.galmevex.quasalia.data.models.YourDay
import java.security.MessageDigest
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import timber.log.Timber

class QuasaLiaAnalytics(
    val preferences: SharedPreferences,
    val firebaseAnalytics: FirebaseAnalytics,
    val firebaseCrashlytics: FirebaseCrashlytics,
) {
    /**
     * Sent as pseudo_user_id on every event; it stays empty until a caller assigns it, so events
     * logged before then carry an empty id.
     */
    var pseudoUserId = ""
    var emmFlowState = EmmFlowState()
    /**
     * Formats both event_timestamp and real_event_timestamp as day/month/year followed by 24-hour
     * time with seconds.
     */
    val dateTimeFormat = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")

    val digest = MessageDigest.getInstance("SHA-256")


    /**
     * Callers run this before adding their own keys, so an event's own parameters are added after
     * the common ones.
     */
    fun ArgBundle.addCommonParams(time: LocalDateTime) {
        putString("pseudo_user_id", pseudoUserId)
        putString("event_timestamp", time.format(dateTimeFormat))
        putString("device_os", "android")
        putString("app_version", "3.2.2 (395)")

        // Counts whole days from the event time to now, negative if the event time lies ahead; an
        // event from 3 days ago gives 3 and is marked recovered, while one from 2 days and 23
        // hours ago gives 2 and is not.
        val difference = time.until(LocalDateTime.now(), ChronoUnit.DAYS)
        if (Math.abs(difference) > 2) {
            putString("recovered_event", "true")
            putString("real_event_timestamp", LocalDateTime.now().format(dateTimeFormat))
        }
        // Both lost ids are read from preferences on each call and added only when stored, so
        // otherwise events carry neither key.
        preferences.getString("lost_user_id_20x", null)?.let {
            putString("lost_user_id_20x", it)
        }
        preferences.getString("lost_user_id_302", null)?.let {
            putString("lost_user_id_302", it)
        }
    }

    /** The common parameters of an event at [time], into a Firebase parameters builder. */
    fun addDateParams(params: ParametersBuilder, time: LocalDateTime) =
        params.bundle.putAll(ArgBundle().apply { addCommonParams(time) }.bundle)

    /** The same, into the ktx parameters builder that the drink diary's sheet fills. */
    fun addCommonParams(params: com.google.firebase.analytics.ktx.ParametersBuilder, time: LocalDateTime) =
        params.bundle.putAll(ArgBundle().apply { addCommonParams(time) }.bundle)

    fun FirebaseAnalytics.logTermsAcceptance(termsVersion: Int, time: LocalDateTime) =
        ArgBundle().also {
            it.addCommonParams(time)
        }.bundle.run {
            putLong("terms_version", termsVersion.toLong())
            firebaseAnalytics.logEvent("terms_acceptance", this)
        }

    fun FirebaseAnalytics.logAboutYou(age: Int?, gender: String?, time: LocalDateTime) =
        ArgBundle().also {
            it.addCommonParams(time)
        }.run {
            // A null age or gender leaves its key out; any non-null gender other than male is
            // reported as F.
            age?.let {
                bundle.putLong("age", it.toLong())
            }
            gender?.let {
                putString(
                    "gender", when (it) {
                        "male" -> "M"
                        else -> "F"
                    }
                )
            }
            firebaseAnalytics.logEvent("about_you", bundle)
        }

    fun FirebaseAnalytics.logButtonClick(buttonName: String?) {
        Timber.d("button_click %s", buttonName)

        // A null name is still written to the debug log but sends no event.
        buttonName ?: return

        // Resolves to the private three-string logEvent below, which stamps the current time
        // instead of taking one.
        this.logEvent("button_click", "button_name", buttonName)
    }

    fun FirebaseAnalytics.logDrinkLogged(
        eventName: String,
        yourDayTrackingId: String,
        drink: Drink,
        dateTime: LocalDateTime,
        changeCallback: ((ArgBundle) -> Unit)?,
    ) {
        val argBundle = ArgBundle()
        with(firebaseAnalytics) {
            argBundle.addCommonParams(dateTime)
            argBundle.putString("day", yourDayTrackingId)

            argBundle.putString("readable_form", drink.toString())
            argBundle.putString(
                "category",
                drink.groupName ?: "",

                )
            // A missing type, strength or size becomes an empty string, and missing numeric fields
            // become 0.0 below, so every key is present whatever the drink holds.
            argBundle.putString("type", drink.type?.name ?: "")
            argBundle.bundle.putLong("amount_of_drinks", drink.amount.toLong())
            argBundle.putString("strength", drink.strength?.name ?: "")
            argBundle.putString("size", drink.quantity?.name ?: "")


            argBundle.bundle.apply {
                putDouble("volume_ml", drink.quantity?.value?.toDouble() ?: 0.0)
                putDouble("abv", drink.strength?.value?.toDouble() ?: 0.0)
                putDouble("kcal_per_ml", drink.strength?.kcal?.toDouble() ?: 0.0)
                putDouble("unit_cost", drink.strength?.unitCost?.toDouble() ?: 0.0)

                putDouble("total_kcal", drink.calculateCalories().toDouble())
                putDouble("total_price", drink.calculateCost().toDouble())
                putDouble("total_units", drink.calculateTotalUnits().toDouble())
            }
            // The callback runs after all standard keys are set, so it can add keys or change any
            // of them before the event is printed and sent.
            changeCallback?.invoke(argBundle)

            val params: Bundle = argBundle.bundle
            val paramString = params.keySet()
                .joinToString(", ") { "$it=${params.get(it)}" }
            // Prints every parameter as key=value under the tag Test before sending.
            Log.d("Test", "Event: $eventName, params: $paramString")


            firebaseAnalytics.logEvent(eventName, params)
        }
    }

    /**
     * Reuses logDrinkLogged under the event name drink_removed, with the callback adding
     * tracking_id to the otherwise identical drink parameters.
     */
    fun FirebaseAnalytics.logDrinkRemoved(
        yourDayTrackingId: String,
        trackingId: String,
        drink: Drink,
        dateTime: LocalDateTime,
    ) = logDrinkLogged(
        "drink_removed",
        yourDayTrackingId,
        drink,
        dateTime,
        changeCallback = {
            (it as ArgBundle).putString("tracking_id", trackingId)
            Unit
        })

    private fun FirebaseAnalytics.logEvent(
        eventName: String,
        paramName: String,
        paramValue: String,
    ) {
        // The time is taken at call time, so events sent here never count as recovered.
        val dateTime = LocalDateTime.now()
        val argBundle = ArgBundle().also {
            it.addCommonParams(dateTime)
            it.putString(paramName, paramValue)
        }
        firebaseAnalytics.logEvent(eventName, argBundle.bundle)
    }

    fun FirebaseAnalytics.logPledgeDays(
        days: List<FreeDay>?,
        dateTime: LocalDateTime,
    ) {
        // A null list sends no event, while an empty or all-unchecked list still sends one with
        // empty days and a count of 0.
        if (days == null) return
        // Keeps checked days with a non-empty value; EventMapper(1) returns each string unchanged,
        // so joinToString separates them with commas. For Mon checked, Tue checked and Wed
        // unchecked, days is Mon, Tue and days_count is 2.
        val list = days.filter {
            it.isChecked
        }.map { it.day }
            .filter { !it.isEmpty() }
        ArgBundle().also {
            it.addCommonParams(dateTime)
            it.putString("days", list.joinToString(transform = EventMapper(1) as (String) -> CharSequence))
            it.bundle.putLong("days_count", list.size.toLong())
            firebaseAnalytics.logEvent("pledge_days", it.bundle)
        }
    }

    fun FirebaseAnalytics.logUsersGoals(goals: List<Goal>?, dateTime: LocalDateTime) {
        if (goals == null) return
        val list = goals.filter {
            it.isChecked
        }
        // Checked goals split into preset ones, sent together by id in one users_goals event, and
        // custom ones, each sent as its own users_custom_goal event.
        val customGoals = list.filter { it.isCustom }
        val goalsList = list.filter { !it.isCustom }.map { it.id.toString() }
        ArgBundle().also {
            it.addCommonParams(dateTime)
            it.putString("ids", goalsList.joinToString(transform = EventMapper(2) as (String) -> CharSequence))
            firebaseAnalytics.logEvent("users_goals", it.bundle)
        }
        // Each custom title is cut to 100 characters, and null or empty titles send nothing.
        customGoals.map { "${it.title ?: ""}".take(100) }.filter { it.isNotEmpty() }.forEach { goal ->
            ArgBundle().also {
                it.addCommonParams(dateTime)
                it.putString("goal", goal)
                firebaseAnalytics.logEvent("users_custom_goal", it.bundle)
            }
        }
    }

    fun FirebaseAnalytics.logTypicalWeekSelectedDays(
        days: List<YourDay>?,
        dateTime: LocalDateTime,
    ) {
        if (days == null) return
        // Works like logPledgeDays, using the selected flag and name of each YourDay.
        val list = days.filter {
            it.selected
        }.map { it.name }
            .filter { !it.isEmpty() }
        ArgBundle().also {
            it.addCommonParams(dateTime)
            it.putString("days", list.joinToString(transform = EventMapper(0) as (String) -> CharSequence))
            it.bundle.putLong("days_count", list.size.toLong())
            firebaseAnalytics.logEvent("typical_week_selected_days", it.bundle)
        }
    }

    fun FirebaseAnalytics.logViewScreen(screenName: String?) {
        Timber.d("view_screen %s", screenName)

        screenName ?: return
        logEvent("view_screen", "screen_name", screenName)
    }

    fun FirebaseAnalytics.logFreeDayDate(dateTime: LocalDate) {
        // The chosen date is paired with the current clock time, so a date more than two days away
        // also gets recovered_event.
        val time = dateTime.atTime(LocalTime.now())

        ArgBundle().also {
            it.addCommonParams(time)
            // Always added here, so even a free day within two days of now carries the real send
            // time.
            it.putString("real_event_timestamp", LocalDateTime.now().format(dateTimeFormat))
            firebaseAnalytics.logEvent("drink_free_day", it.bundle)
        }
    }

    fun FirebaseAnalytics.logProgressUntilNow(
        currentWeeksInARow: Int,
        longestWeeksInARow: Int,
        daysSinceStart: Int,
        calories: Int,
        savings: Int,
    ) = LocalDateTime.now().let { dateTime->
        logEvent(
            "progress_until_now",
            dateTime
        ) {
            putLong(
                "current_weeks_in_a_row",
                currentWeeksInARow.toLong(),
            )
            putLong(
                "longest_weeks_in_a_row",
                longestWeeksInARow.toLong(),
            )
            putLong("days_since_start", daysSinceStart.toLong())
            putLong("calories", calories.toLong())
            putLong(
                "savings",
                savings.toLong()
            )
        }
    }

    /**
     * Fills the common keys first and the caller's extras after, writing the extras straight into
     * the underlying Bundle.
     */
    private fun logEvent(
        eventName: String,
        dateTime: LocalDateTime,
        extraParams: Bundle.() -> Unit,
    ) {
        val argBundle = ArgBundle()
        argBundle.addCommonParams(dateTime)
        argBundle.bundle.extraParams()
        firebaseAnalytics.logEvent(eventName, argBundle.bundle)
    }

    /**
     * The public methods from here on forward to the extension functions above, with
     * firebaseAnalytics as receiver.
     */
    fun logTermsAcceptance(termsVersion: Int, dateTime: LocalDateTime) =
        firebaseAnalytics.logTermsAcceptance(termsVersion, dateTime)

    fun logAboutYou(age: Int?, gender: String?, dateTime: LocalDateTime) =
        firebaseAnalytics.logAboutYou(age, gender, dateTime)

    fun logButtonClick(buttonName: String?) =
        firebaseAnalytics.logButtonClick(buttonName)

    fun logViewScreen(screenName: String?) =
        firebaseAnalytics.logViewScreen(screenName)

    fun logFreeDayDate(date: LocalDate) =
        firebaseAnalytics.logFreeDayDate(date)

    fun logProgressUntilNow(
        currentWeeksInARow: Int,
        longestWeeksInARow: Int,
        daysSinceStart: Int,
        calories: Int,
        savings: Int,
    ) =
        firebaseAnalytics.logProgressUntilNow(currentWeeksInARow, longestWeeksInARow, daysSinceStart, calories, savings)

    fun logDrinkLogged(
        eventName: String,
        yourDayTrackingId: String,
        drink: Drink,
        dateTime: LocalDateTime,
        changeCallback: ((ArgBundle) -> Unit)?,
    ) =
        firebaseAnalytics.logDrinkLogged(
            eventName,
            yourDayTrackingId,
            drink,
            dateTime,
            changeCallback
        )

    fun logDrinkRemoved(
        day: String,
        trackingId: String,
        drink: Drink,
        dateTime: LocalDateTime,
    ) =
        firebaseAnalytics.logDrinkRemoved(day, trackingId, drink, dateTime)

    fun logYourWeekSelectedDays(days: List<YourDay>?, dateTime: LocalDateTime) =
        firebaseAnalytics.logTypicalWeekSelectedDays(days, dateTime)

    fun logPledgeDays(days: List<FreeDay>?, dateTime: LocalDateTime) =
        firebaseAnalytics.logPledgeDays(days, dateTime)

    fun logUsersGoals(goals: List<Goal>?, dateTime: LocalDateTime) =
        firebaseAnalytics.logUsersGoals(goals, dateTime)

    /**
     * Each of the four lost-data methods sends one event at the current time, with
     * database_version set to the given name.
     */
    fun logLostDataMergedUserDetails(dbName: String) {
        ArgBundle().also {
            it.addCommonParams(LocalDateTime.now())
            it.putString("database_version", dbName)
            firebaseAnalytics.logEvent("lost_data_merged_user_details", it.bundle)
        }
    }

    fun logLostDataMergedPledge(dbName: String) {
        ArgBundle().also {
            it.addCommonParams(LocalDateTime.now())
            it.putString("database_version", dbName)
            firebaseAnalytics.logEvent("lost_data_merged_pledge", it.bundle)
        }
    }

    fun logLostDataMergedYourWeek(
        dbName: String,
    ) {
        ArgBundle().also {
            it.addCommonParams(LocalDateTime.now())
            it.putString("database_version", dbName)
            firebaseAnalytics.logEvent("lost_data_merged_your_week", it.bundle)
        }
    }

    fun logLostDataMergedGoals(
        dbName: String,
    ) {
        ArgBundle().also {
            it.addCommonParams(LocalDateTime.now())
            it.putString("database_version", dbName)
            firebaseAnalytics.logEvent("lost_data_merged_goals", it.bundle)
        }
    }

    /**
     * Sends all stored EMM flow values as a single event and resets the state.
     */
    fun logEmmFlow() {
        ArgBundle().also {
            it.addCommonParams(LocalDateTime.now())
            // Each EMM value is added only when set, so an unset title, tag, completion flag or
            // last action leaves its key out.
            emmFlowState.title?.let { value ->
                it.putString("article_name", value)
            }
            emmFlowState.analyticsTag?.let { value ->
                it.putString("article_tag", value)
            }
            emmFlowState.mentalHealthCompleted?.let { value ->
                it.putString("i_did_it_clicked", value.toString())
            }
            emmFlowState.lastAction?.let { value ->
                it.putString("feeling", value)
            }
            // Each article is named by its analyticsTag, or by its slug when the tag is empty, and
            // the joined text is cut to 100 characters; tag a plus an empty tag with slug b give
            // a, b.
            val linkArticleRead = emmFlowState.visitedArticles.joinToString { article ->
                article.analyticsTag.ifEmpty {
                    article.slug
                }
            }.take(100)
            val feelingArticleRead = emmFlowState.feelingArticleRead.joinToString { article ->
                article.analyticsTag.ifEmpty {
                    article.slug
                }
            }.take(100)

            it.putString("link_article_read", linkArticleRead)
            it.putString("feeling_article_read", feelingArticleRead)
            firebaseAnalytics.logEvent("emm_flow_2023", it.bundle)
            // Reset after sending, so the next flow starts empty, and a second call right away
            // sends only common keys and empty article lists.
            emmFlowState = EmmFlowState()
        }
    }

}
