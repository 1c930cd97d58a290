/*
 * Drives the splash screen's start-up work in a fixed order. startMigration first empties every
 * table when a reset is pending, then hands the launched scope to InitialDataLoadCoroutine, which
 * ends by calling runStartup. Start-up may copy data from the legacy "titanium" preferences file
 * into the repositories (user, free days, week drinks, goals, reminders), but only for a missing
 * or not yet onboarded user. It then repairs shot quantities, makes sure a user row exists and
 * turns accepted days into drink-free diary entries. Finally it reschedules notifications and
 * reminders and navigates either to onboarding or to home.
 */
package com.galmevex.quasalia.ui.modules.splashscreen

import app.repository.ArticleRepository
import app.repository.ConsumptionRepository
import app.repository.ContentRepository
import app.repository.DailyStatusRepository
import app.repository.QuasaLiaAnalytics
import app.repository.DrinkRepository
import app.repository.GoalCleaner
import app.repository.IntegrityChecker
import app.repository.ScreenContentRepository
import app.repository.ScreenContentRepository2
import app.repository.UserDataRepository
import app.repository.YourDayRepository

import app.data.repository.LostUserDataMigrator

import app.notifications.NotificationScheduler

import app.reminders.ReminderScheduler
import app.viewmodel.ScheduleRemindersCoroutine

import app.support.adapter.AppVersionsAdapter

import app.screen.ScreenViewModel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import com.squareup.moshi.Types

import app.articles.DataAdapter
import app.repository.DiscoverRepository
import app.viewmodel.InitialDataLoadCoroutine
import app.articles.FreeDayRepository
import app.articles.PledgeHistoryStore

import app.legal.LegalRepository

import timber.log.Timber

import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.galmevex.quasalia.data.models.DiaryDailyStatus
import com.galmevex.quasalia.data.models.Drink
import com.galmevex.quasalia.data.models.DrinkDiaryDailyStatus
import com.galmevex.quasalia.data.models.DrinkGroup
import com.galmevex.quasalia.data.models.FreeDay
import com.galmevex.quasalia.data.models.Goal
import com.galmevex.quasalia.data.models.NotificationsJsonAdapter
import com.galmevex.quasalia.data.models.OldData
import com.galmevex.quasalia.data.models.PledgeHistory
import com.galmevex.quasalia.data.models.UserData
import com.galmevex.quasalia.data.models.WeekDrinkDataValueJsonAdapter
import com.galmevex.quasalia.data.models.YourDay
import com.galmevex.quasalia.data.models.YourDetails
import com.galmevex.quasalia.data.models.YourDetailsJsonAdapter
import com.galmevex.quasalia.data.models.YourWeek
import com.galmevex.quasalia.data.models.YourWeekJsonAdapter
import com.galmevex.quasalia.data.models.YourWeekValue
import com.galmevex.quasalia.data.models.rootdetection.RootException

import org.json.JSONObject

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeParseException
import java.util.UUID

class SplashScreenViewModel(
    private val yourWeekRepository: YourDayRepository,
    private val drinksRepository: DrinkRepository,
    private val drinkDiaryStatusRepository: DailyStatusRepository,
    private val screenContentRepository: ScreenContentRepository,
    private val screenContentV2Repository: ScreenContentRepository2,
    private val goalsRepository: GoalCleaner,
    private val onboardingRepository: ContentRepository,
    val freeDayRepository: FreeDayRepository,
    private val consumptionRepository: ConsumptionRepository,
    private val secondaryRepository: ArticleRepository,
    private val userDataRepository: UserDataRepository,
    val discoverRepository: DiscoverRepository,
    private val pledgeHistoryStore: PledgeHistoryStore,
    private val syncRepository: ArticleRepository,
    private val notificationsHelper: NotificationScheduler,
    private val remindersHelper: ReminderScheduler,
    val appVersions: AppVersionsAdapter,
    private val legalRepository: LegalRepository,
    private val application: Application,
    private val moshi: Moshi,
    private val analyticsRepository: QuasaLiaAnalytics,
    private val lostUserDataMigrator: LostUserDataMigrator,
    private val preferences: SharedPreferences,
    private val playIntegrityValidationRepository: IntegrityChecker
) : ScreenViewModel(analyticsRepository = analyticsRepository) {

    val navigationLiveData = MutableLiveData<String>()

    var migrationStarted = false

    /**
     * Random per view model instance, so the migration fallback and a newly created user get the
     * same id within one start.
     */
    private val defaultUserId: String = UUID.randomUUID().toString()

    /**
     * One adapter for JSON arrays of strings, shared by the pledgeDays, allPledgeDays and
     * recordedDaysOff keys.
     */
    private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java))

    fun startMigration() {

        launchSafely {
            resetIfPending()
            // Runs inside the scope launchSafely opened, so it starts only after any pending wipe
            // has finished.
            InitialDataLoadCoroutine(this@SplashScreenViewModel).run(this)
        }

    }

    /**
     * A reset confirmed in the profile (ResetConfirmationFragment) takes effect at the next start, before the
     * start's prefetch fills the tables again: every table is emptied and the app starts again as for a new user.
     */
    private suspend fun resetIfPending() {
        if (preferences.getBoolean("fully_reset_pending", false)) {
            // The wipe runs on the IO dispatcher so that blocking database work stays off the
            // calling thread.
            withContext(Dispatchers.IO) { syncRepository.db.clearAllTables() }
            // The flag is removed only after clearing returns, so a wipe that throws is tried
            // again at the next start.
            preferences.edit { remove("fully_reset_pending") }
        }
    }

    /** The start's last step (InitialDataLoadCoroutine): migration, the user, then onboarding or home. */
    suspend fun runStartup() = startup()

    /**
     * Each legacy key is read and parsed in its own try block. A bad or missing value therefore
     * turns only that field into null and logs which key stopped, instead of aborting the whole
     * read. The returned OldData can hold any mix of nulls.
     */
    private fun readTitaniumData(preferences: SharedPreferences): OldData {
        val weekDrinkData = try {
            preferences.getString("weekDrinkData", null)
                ?.let { JSONObject(it) }
        } catch (error: Throwable) {
            logEvent("migration_interrupted_on", "weekDrinkData")
            logException(error)
            null
        }
        val allPledgeDays = try {
            preferences.getString("allPledgeDays", null)
                ?.let { JSONObject(it) }
        } catch (error: Throwable) {
            logEvent("migration_interrupted_on", "allPledgeDays")
            logException(error)
            null
        }
        // The legacy id becomes the analytics user id while the file is still being read, before
        // any conversion.
        preferences.getString("UserAppId", null)?.let { setUserId(it) }

        val yourDetailsOld = try {
            preferences.getString("yourDetails", null)
                ?.let { YourDetailsJsonAdapter(moshi).fromJson(it) }
        } catch (error: Throwable) {
            logEvent("migration_interrupted_on", "yourDetails")
            logException(error)
            null
        }
        val notificationsOld = try {
            preferences.getString("notifications", null)
                ?.let { NotificationsJsonAdapter(moshi).fromJson(it) }
        } catch (error: Throwable) {
            logEvent("migration_interrupted_on", "notifications")
            logException(error)
            null
        }
        val yourWeekOld = try {
            preferences.getString("yourWeek", null)
                ?.let { YourWeekJsonAdapter(moshi).fromJson(it) }
        } catch (error: Throwable) {
            logEvent("migration_interrupted_on", "yourWeek")
            logException(error)
            null
        }
        val pledgeDaysOld = try {
            preferences.getString("pledgeDays", null)
                ?.let { stringListAdapter.fromJson(it) }
        } catch (error: Throwable) {
            logEvent("migration_interrupted_on", "pledgeDays")
            logException(error)
            null
        }
        // The stored object is expected to hold its payload as a JSON string under its first key.
        // With no keys, names() is null, the lookup key becomes the text "null", getString throws,
        // and the catch logs it and yields null.
        val weekDrinkDataOld = try {
            weekDrinkData
                ?.let { data ->
                    data.names()
                        ?.get(0)
                        .toString()
                        .let { data.getString(it) }
                        ?.let { WeekDrinkDataValueJsonAdapter(moshi).fromJson(it) }
                }
        } catch (error: Throwable) {
            logEvent("migration_interrupted_on", "weekDrinkData")
            logException(error)
            null
        }
        val allPledgeDaysOld = try {
            allPledgeDays
                ?.let { data ->
                    data.names()
                        ?.get(0)
                        .toString()
                        .let { data.getString(it) }
                        ?.let { stringListAdapter.fromJson(it) }
                }
        } catch (error: Throwable) {
            logEvent("migration_interrupted_on", "allPledgeDays")
            logException(error)
            null
        }
        val recordedDaysOffOld = try {
            preferences.getString("recordedDaysOff", null)
                ?.let { stringListAdapter.fromJson(it) }
        } catch (error: Throwable) {
            logEvent("migration_interrupted_on", "recordedDaysOff")
            logException(error)
            null
        }
        // The raw legacy id is kept unparsed. A null id is replaced by defaultUserId in
        // convertToUserData.
        val userAppId = preferences.getString("UserAppId", null)
        return OldData(
            yourDetails = yourDetailsOld,
            notifications = notificationsOld,
            yourWeekOld = yourWeekOld,
            pledgeDays = pledgeDaysOld,
            weekDrinkData = weekDrinkDataOld,
            allPledgeDays = allPledgeDaysOld,
            recordedDaysOff = recordedDaysOffOld,
            userAppId = userAppId
        )
    }

    /**
     * Maps legacy fields onto one UserData. Missing parts stay null, and reminders default to off.
     * onbordingCompleted is set to true so that a migrated user is sent home rather than into
     * onboarding.
     */
    private fun convertToUserData(oldData: OldData): UserData {
        val yourDetails = oldData.yourDetails
        val units = oldData.weekDrinkData?.units?.toDouble()
        val sex = yourDetails?.gender
        val age = yourDetails?.age?.toInt()
        // The hour is the text before the first colon, e.g. "19:30" gives 19. A time without a
        // colon makes substring throw, and startup then counts the whole migration as failed.
        val reminderHour = oldData.notifications?.time
            ?.let { it.substring(0, it.indexOf(":")) }
            ?.toInt()
        val remindersEnabled = oldData.notifications?.reminders ?: false
        val calories = oldData.weekDrinkData?.calories?.toInt()

        val recordedDaysOff: MutableList<Long> = mutableListOf()
        // Each entry is parsed as an ISO local date and stored as an epoch day. Entries that do
        // not parse are logged and dropped one by one.
        oldData.recordedDaysOff?.forEach {
            try {
                recordedDaysOff.add(LocalDate.parse(it).toEpochDay())

            } catch (e: DateTimeParseException) {
                logEvent("migration_interrupted_on", "recordedDaysOffParse")
                logException(e)

            }
        }

        return UserData(
            userId = oldData.userAppId ?: defaultUserId,
            gender = sex,
            age = age,
            acceptedDays = recordedDaysOff,
            remindersHour = reminderHour,
            weeklyUnits = units,
            weeklyCalories = calories,
            remindersTurnOn = remindersEnabled,
            onbordingCompleted = true
        )
    }


    /**
     * Gives every saved drink from a "Shots" group that has no quantity the "Spirits & Shots"
     * group's "Single" quantity. It returns quietly when that group or quantity does not exist.
     * Fixed drinks are no longer null, so repeating this at each start changes nothing twice. Any
     * failure is logged and swallowed so start-up continues.
     */
    private suspend fun fixShotQuantities() {
        try {
            val allGroups = drinksRepository.loadAllEntries()
            val shotsGroup = allGroups.firstOrNull {
                it.name.contains("Spirits & Shots")
            } ?: return  // nothing to fix

            val singleQuantity = shotsGroup.quantities.firstOrNull { it.name == "Single" }
                ?: return

            val allDays = yourWeekRepository.loadAll()
            for (day in allDays) {
                var changed = false
                val fixedDrinks = day.drinks.map { drink ->
                    if (drink.groupName?.contains("Shots") == true &&
                        drink.quantity == null
                    ) {
                        changed = true
                        // Logged once per repaired drink, not once per day.
                        logEvent("migration_quantity_fix", "success")
                        drink.copy(quantity = singleQuantity)
                    } else {
                        drink
                    }
                }
                // Only days that actually changed are written back.
                if (changed) {
                    yourWeekRepository.saveDays(listOf(day.copy(drinks = fixedDrinks)))
                }
            }
        } catch (error: Throwable) {
            logEvent("migration_quantity_fix", "failed")
            logException(error)
        }
    }


    /**
     * Inside each getter, the member property wins over the extension of the same name, so the
     * getter returns the private field and does not call itself.
     */
    companion object {
        // The start's tasks (app/viewmodel) read the view model's repositories under these names.
        val SplashScreenViewModel.yourWeekRepository get() = this.yourWeekRepository
        val SplashScreenViewModel.drinksRepository get() = this.drinksRepository
        val SplashScreenViewModel.screenContentRepository get() = this.screenContentRepository
        val SplashScreenViewModel.screenContentV2Repository get() = this.screenContentV2Repository
        val SplashScreenViewModel.goalsRepository get() = this.goalsRepository
        val SplashScreenViewModel.onboardingRepository get() = this.onboardingRepository
        val SplashScreenViewModel.consumptionRepository get() = this.consumptionRepository
        val SplashScreenViewModel.secondaryRepository get() = this.secondaryRepository
        val SplashScreenViewModel.syncRepository get() = this.syncRepository
        val SplashScreenViewModel.legalRepository get() = this.legalRepository
        val SplashScreenViewModel.lostUserDataMigrator get() = this.lostUserDataMigrator
        val SplashScreenViewModel.preferences get() = this.preferences
        val SplashScreenViewModel.remindersHelper get() = this.remindersHelper



        /**
         * Migration is attempted only when no user exists or onboarding is unfinished. The legacy
         * file must be non-empty and not already flagged data_migrated. Whatever happened, the
         * shot repair, the user check and navigation always follow.
         */
        private suspend fun SplashScreenViewModel.startup() {
            val initialUserData = userDataRepository.loadUser()
            if (initialUserData == null || !initialUserData.onbordingCompleted) {
                val _freeDayRepository = freeDayRepository
                // Inside this method, preferences means the legacy "titanium" file, not the
                // injected preferences the view model holds.
                val preferences = application.getSharedPreferences("titanium", Context.MODE_PRIVATE)
                var oldData: OldData? = null

                if (preferences != null) {
                    if (!preferences.getBoolean("data_migrated", false)) {

                        if (preferences.all.isEmpty()) {
                            logEvent("titanium_file_found", false.toString())
                        } else {
                            logEvent("titanium_file_found", true.toString())
                            try {
                                oldData = readTitaniumData(preferences)
                            } catch (error: Throwable) {
                                logEvent("migration_status", "failed")
                                logException(error)
                            }
                        }
                    } else {
                        logEvent("migration_already_done", true.toString())
                    }
                } else {
                    logEvent("titanium_file_found", false.toString())
                }

                // Each step runs in order inside one try block, so a throw skips every later step,
                // including setting data_migrated. If saveUser had already run, the next start
                // sees an onboarded user and does not retry the migration.
                if (oldData != null) {
                    try {
                        val newUserData = convertToUserData(oldData)

                        // The free days start from the defaults and are saved with the legacy
                        // pledge marks applied.
                        val allDays = FreeDayRepository.defaultFreeDays()
                        markFreeDaysChecked(allDays, oldData.pledgeDays)
                        _freeDayRepository.insertFreeDays(allDays)

                        // The existing week days are loaded, filled with the converted legacy
                        // drinks in place, and saved back.
                        val weeksToSave = yourWeekRepository.loadAll()
                        assignDrinksToDays(weeksToSave, oldData.yourWeekOld, drinksRepository.loadAllEntries())
                        yourWeekRepository.saveDays(weeksToSave)

                        userDataRepository.saveUser(newUserData)

                        val selectedGoals = oldData.yourDetails.toGoals()
                        goalsRepository.removeUncheckedCustomGoals(selectedGoals)

                        // Reminders are scheduled from the new free days only when the legacy
                        // setting had them on.
                        if (oldData.notifications?.reminders == true) {
                            remindersHelper.scheduleReminders(allDays, false)
                        }

                        // The flag is written only after every step above succeeded, which stops a
                        // later start from migrating again.
                        val prefs = application.getSharedPreferences("titanium", Context.MODE_PRIVATE)
                        if (prefs != null) {
                            prefs.edit(){
                                putBoolean("data_migrated", true)
                            }
                            logEvent("migration_status", "success")
                        }

                    } catch (error: Throwable) {
                        logEvent("migration_status", "failed")
                        logException(error)
                    }
                }
            }
            // Runs on every start, for migrated and new users alike.
            fixShotQuantities()
            val userData = userDataRepository.loadUser()
            when {
                // A first start with no user saves a fresh row with today's epoch day as the start
                // timestamp, then opens onboarding.
                userData == null -> {
                    val today = LocalDate.now().toEpochDay()
                    userDataRepository.saveUser(UserData(userId = defaultUserId, applicationStartTimestamp = today))
                    setUserId(defaultUserId)
                    navigate(SplashScreenFragmentDirections.actionToSplash())
                    analyticsRepository.logViewScreen("Splash_1")
                }

                else -> {

                    // Accepted days without a diary entry are stored as drink-free days
                    for (epochDay in userData.acceptedDays) {
                        // A status is saved only where none exists, so an existing diary entry is
                        // never overwritten and repeat starts add nothing.
                        val exists = drinkDiaryStatusRepository.selectDailyStatus(epochDay)
                        if (!exists) {
                            drinkDiaryStatusRepository.saveDailyStatus(
                                DrinkDiaryDailyStatus(
                                    epochDay = epochDay,
                                    dayStatus = DiaryDailyStatus.DRINK_FREE_DAY
                                )
                            )
                        }
                    }
                    setUserId(userData.userId)

                    if (userData.onbordingCompleted) {
                        // Each stored notification gets the current free days attached before it
                        // is rescheduled.
                        val notifications = syncRepository.db.getNotificationDao().getNotifications()
                        val freeDays = freeDayRepository.queryFreeDays()
                        notifications.forEach {
                            it.freeDays = freeDays
                            notificationsHelper.schedule(it, false)
                        }
                        // The user and free days are read again after rescheduling, and the
                        // reminder is set before navigating home, which clears this view model's scope.
                        val updatedUserData = userDataRepository.loadUser()
                        val updatedFreeDays = freeDayRepository.queryFreeDays()
                        ScheduleRemindersCoroutine(updatedUserData, this, updatedFreeDays).run()

                        navigate(SplashScreenFragmentDirections.actionToMainHome())
                        analyticsRepository.logViewScreen("Splash_1")
                    } else {
                        // onboarding not completed yet
                        navigate(SplashScreenFragmentDirections.actionToSplash())
                        analyticsRepository.logViewScreen("Splash_1")
                    }

                }
            }

        }

        /**
         * A free day is checked when its day text starts with any pledge entry, e.g. the pledge
         * "Sat" would check "Saturday". When the pledge list is null, every day is unchecked.
         */
        private fun markFreeDaysChecked(allDays: List<FreeDay>, pledgeDays: List<String>?) {
            allDays.forEach {
                it.isChecked = pledgeDays?.any { day ->
                    it.day.startsWith(day)
                } ?: false
            }
        }

        /**
         * For each week day, the legacy list is chosen by name, and any name other than Monday to
         * Saturday takes the Sunday list. The matching converts legacy items into drinks from the
         * given groups. Days with no legacy list keep their drinks and selection unchanged.
         */
        private fun assignDrinksToDays(days: List<YourDay>, yourWeekOld: YourWeek?, entries: List<DrinkGroup>) {
            days.forEach { day ->
                val oldDay: List<YourWeekValue>? = when (day.name) {
                    "Monday" -> yourWeekOld?.monday
                    "Tuesday" -> yourWeekOld?.tuesday
                    "Wednesday" -> yourWeekOld?.wednesday
                    "Thursday" -> yourWeekOld?.thursday
                    "Friday" -> yourWeekOld?.friday
                    "Saturday" -> yourWeekOld?.saturday
                    else -> yourWeekOld?.sunday
                }
                oldDay?.let {
                    val drinks = mutableListOf<Drink>()
                    for (item in oldDay) {
                        // The group is the first whose name starts with the legacy category text.
                        // Items with no such group are dropped.
                        val drinkType = entries.find {
                            it.name.startsWith(item.category.toString())
                        }
                        drinkType?.let {
                            // Type, strength and quantity are matched on their first three
                            // characters, and amount defaults to 1. Any compared name shorter than
                            // the prefix length makes substring throw, which ends the whole
                            // migration through startup's catch.
                            drinks.add(
                                Drink(
                                    groupName = it.name,
                                    type = it.types.find { type ->
                                        drinkType.name == "Pre-mixed" || type.name
                                            .substring(0, 3) == item.subcategory.toString()
                                            .substring(0, 3)

                                    },
                                    iconId = drinkType.iconId,
                                    amount = item.amount ?: 1,
                                    strength = it.strengths.find { strength ->
                                        strength.name.substring(0, 3) == item.strength.toString()
                                            .substring(0, 3)
                                    },
                                    quantity = drinkType.quantities.find { quantity ->
                                        when {
                                            // Spirits & Shots are matched by millilitres first: 35
                                            // ml selects "Large single" and 25 ml selects
                                            // "Single". Other volumes fall through to the name
                                            // rules below.
                                            item.category == "Spirits & Shots" &&
                                                    item.ml == "35" -> quantity.name == "Large single"

                                            item.category == "Spirits & Shots" &&
                                                    item.ml == "25" -> quantity.name == "Single"

                                            // Several sizes share the prefix "lar", so when both
                                            // names start with it, the first seven characters must
                                            // match exactly. For example, "Large glass" and "Large
                                            // bottle" differ at the seventh character.
                                            item.volume.toString().substring(0,3).lowercase() ==
                                                    "lar"
                                                && quantity.name.substring(0,3).lowercase() ==
                                                    "lar" ->
                                                quantity.name.substring(0,7) ==
                                                        item.volume.toString().substring(0,7)
                                            else -> quantity.name.substring(0, 3) == item.volume.toString()
                                                .substring(0, 3)

                                        }
                                    },
                                )
                            )
                        }
                    }
                    // The day's drinks are replaced by the converted list, and the day is marked
                    // selected only when at least one item matched a group.
                    day.drinks = drinks
                    day.selected = day.drinks.isNotEmpty()
                }
            }
        }

        /**
         * Each motivation except "Another reason" becomes a checked, non-custom goal whose id is
         * its position in the legacy list. Skipped entries still use up an index, so ["A",
         * "Another reason", "B"] gives ids 0 and 2. A null receiver gives an empty list.
         */
        private fun YourDetails?.toGoals(): ArrayList<Goal> {
            val selectedGoals = ArrayList<Goal>()
            this?.motivations?.forEachIndexed { index, goalTitle ->
                if (goalTitle != "Another reason") {
                    selectedGoals.add(
                        Goal(
                            id = index,
                            title = goalTitle,
                            isChecked = true,
                            isCustom = false
                        )
                    )
                }
            }
            return selectedGoals
        }

        /**
         * Throws RootException when validation returns false, leaving any handling to the caller.
         * A successful check is only logged.
         */
        suspend fun SplashScreenViewModel.checkPlayIntegrity() {

            val valid = playIntegrityValidationRepository.validate()
            if (!valid) throw RootException(
                "Root detection online : application or device is not secure!"
            )

            Timber.i(
                "Root detection online: App is verified with Play Integrity API"
            )

        }

        /**
         * Records a pledge only when the store is still empty. The pledge counts the currently
         * checked free days and is stamped with the epoch day of this week's Monday.
         */
        suspend fun SplashScreenViewModel.savePledgeHistory() {

            val pledgeHistory = pledgeHistoryStore.getAll()
            // a pledge has already been recorded
            if (pledgeHistory.firstOrNull() != null) return

            val freeDays = freeDayRepository.queryFreeDays()
            val checkedDays = freeDays.filter { it.isChecked }
            val count = checkedDays.size
            // with(DayOfWeek.MONDAY) keeps the same Monday-to-Sunday week, so on a Sunday it moves
            // six days back, and on a Monday it returns the same day.
            val mondayOfCurrentWeek = LocalDate.now()
                .with(DayOfWeek.MONDAY)
                .toEpochDay()

            val currentPledge = PledgeHistory(
                timestamp = mondayOfCurrentWeek,
                numberOfDays = count
            )
            pledgeHistoryStore.save(currentPledge)
        }
    }
}
