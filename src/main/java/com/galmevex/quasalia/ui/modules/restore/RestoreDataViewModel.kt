/*
 * Drives the restore screen for data conflicts that were found when lost user data came back. The
 * first init block reads the navigation arguments, and the property initializers then turn the
 * issue list into per-section flags for the 20x and 302 conflict kinds, next to empty texts and
 * section statuses. The second init block loads the screen data, logs an analytics event and
 * starts RestoreDaysCollector. The aliases near the end expose the same LiveData objects under the
 * names the binding uses, and completeMerge records the merge before it navigates away.
 */
package com.galmevex.quasalia.ui.modules.restore

import android.content.SharedPreferences
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.enums.LostDataConflict
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDateTime
import javax.inject.Inject
import app.data.repository.LostUserDataMigrator
import androidx.navigation.ActionOnlyNavDirections
import app.bundle.ArgBundle
import app.restore.RestoreDaysCollector
import app.repository.QuasaLiaAnalytics
import app.repository.ScreenContentRepository2
import app.restore.RestoreStatus
import app.screen.ScreenViewModel

@HiltViewModel
class RestoreDataViewModel @Inject constructor(
    val preferences: SharedPreferences,
    val restoreRepository: LostUserDataMigrator,
    val analyticsRepository: QuasaLiaAnalytics,
    screenContentNewRepository: ScreenContentRepository2,
    savedStateHandle: SavedStateHandle
) : ScreenViewModel(
    analyticsRepository = analyticsRepository,
    screenContentRepository2 = screenContentNewRepository
) {

    /**
     * This argument is required. A missing key or a null value throws IllegalArgumentException, so
     * the view model cannot be built without it.
     */
    val issues: Array<LostDataConflict>
    /**
     * This is false when the argument is absent, but an argument that is present with a null value
     * throws.
     */
    val fromSettings: Boolean

    // Navigation arguments of the screen
    init {
        // This argument is only checked for a null value, and its value is not kept.
        if (savedStateHandle.contains("@string/nav_show_title_bar") &&
            savedStateHandle.get<Boolean>("@string/nav_show_title_bar") == null
        ) {
            throw IllegalArgumentException("Argument \"@string/nav_show_title_bar\" of type boolean does not support null values")
        }
        if (!savedStateHandle.contains("issues")) {
            throw IllegalArgumentException("Required argument \"issues\" is missing and does not have an android:defaultValue")
        }
        // Each element is cast to LostDataConflict, so a null element or any other Parcelable
        // fails the cast and stops construction.
        issues = savedStateHandle.get<Array<Parcelable?>>("issues")?.map { it as LostDataConflict }?.toTypedArray()
            ?: throw IllegalArgumentException("Argument \"issues\" is marked as non-null but was passed a null value")
        fromSettings = if (savedStateHandle.contains("fromSettings")) {
            savedStateHandle.get<Boolean>("fromSettings")
                ?: throw IllegalArgumentException("Argument \"fromSettings\" of type boolean does not support null values")
        } else {
            false
        }
    }

    /**
     * This initializer comes after the init block, so fromSettings is already set. The binding
     * reads it as thirdButtonEnabled.
     */
    val fromSettingsState: MutableLiveData<Boolean> = MutableLiveData<Boolean>(fromSettings)

    //Issue Flags
    val userDetailsConflict20x = MutableLiveData(issues.contains(LostDataConflict.DIFFERENT_USER_DETAILS_20X))
    val pledgeConflict20x = MutableLiveData(issues.contains(LostDataConflict.DIFFERENT_PLEDGE_20X))
    val goalsConflict20x = MutableLiveData(issues.contains(LostDataConflict.DIFFERENT_GOALS_20X))
    val weekConflict20x = MutableLiveData(issues.contains(LostDataConflict.DIFFERENT_WEEK_20X))

    /**
     * Each flag is true only when its enum value appears in issues, and duplicates change nothing.
     * For example, issues = [DIFFERENT_PLEDGE_302] makes only pledgeConflict302 true and leaves
     * the other seven false.
     */
    val userDetailsConflict302 = MutableLiveData(issues.contains(LostDataConflict.DIFFERENT_USER_DETAILS_302))
    val pledgeConflict302 = MutableLiveData(issues.contains(LostDataConflict.DIFFERENT_PLEDGE_302))
    val goalsConflict302 = MutableLiveData(issues.contains(LostDataConflict.DIFFERENT_GOALS_302))
    val weekConflict302 = MutableLiveData(issues.contains(LostDataConflict.DIFFERENT_WEEK_302))

    /**
     * The texts start empty. Through the aliases below, inputText1 is the caption, 2 to 5 are the
     * 20x texts for the four sections in order, and 6 to 9 are the 302 texts.
     */
    val inputText1 = MutableLiveData("")
    val inputText2 = MutableLiveData("")
    val inputText3 = MutableLiveData("")
    val inputText4 = MutableLiveData("")
    val inputText5 = MutableLiveData("")
    val inputText6 = MutableLiveData("")
    val inputText7 = MutableLiveData("")
    val inputText8 = MutableLiveData("")
    val inputText9 = MutableLiveData("")

    //Status
    val currentAppState = MutableLiveData(RestoreStatus.CURRENT)
    /**
     * All four statuses start as CURRENT. They map in order (current, previous, latest, initial)
     * to firstGroupStatus through fourthGroupStatus.
     */
    val previousAppState = MutableLiveData(RestoreStatus.CURRENT)
    val latestAppState = MutableLiveData(RestoreStatus.CURRENT)
    val initialAppState = MutableLiveData(RestoreStatus.CURRENT)

    /**
     * This block sits after every field that has a backing value, so the collector and the
     * analytics code see LiveData that already exists. The aliases below are plain getters with no
     * state of their own.
     */
    init {
        loadScreenData("lost_database_restoration_view")
        // Log the "lost data found" analytics event with the common parameters
        val params = ArgBundle()
        // Here run puts the repository in scope, so its addCommonParams extension can stamp the
        // bundle with the current time.
        analyticsRepository.run { params.addCommonParams(LocalDateTime.now()) }
        analyticsRepository.firebaseAnalytics.logEvent("lost_data_found", params.bundle)
        launch {
            // The collector gets this view model itself, so it can reach the LiveData fields
            // above.
            RestoreDaysCollector(this@RestoreDataViewModel).collect()
        }
    }

    // The names the restore screen's binding reads them by (app/app/binding/RestoreDataBinding): the sections
    // (user details, pledge, goals, your week), their lost copies' flags and texts, the days caption.
    val firstGroupStatus get() = currentAppState
    val secondGroupStatus get() = previousAppState
    val thirdGroupStatus get() = latestAppState
    val fourthGroupStatus get() = initialAppState
    val firstLost20xAvailable get() = userDetailsConflict20x
    val secondLost20xAvailable get() = pledgeConflict20x
    val thirdLost20xAvailable get() = goalsConflict20x
    val fourthLost20xAvailable get() = weekConflict20x
    val firstLost302Available get() = userDetailsConflict302
    val secondLost302Available get() = pledgeConflict302
    val thirdLost302Available get() = goalsConflict302
    val fourthLost302Available get() = weekConflict302
    val firstLost20xText get() = inputText2
    val secondLost20xText get() = inputText3
    val thirdLost20xText get() = inputText4
    val fourthLost20xText get() = inputText5
    val firstLost302Text get() = inputText6
    val secondLost302Text get() = inputText7
    val thirdLost302Text get() = inputText8
    val fourthLost302Text get() = inputText9
    val captionText get() = inputText1
    val thirdButtonEnabled get() = fromSettingsState
    val contextProvider get() = restoreRepository
    /**
     * proceed does exactly what completeMerge does.
     */
    fun proceed() = completeMerge()

    fun completeMerge() {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // navigation does not wait for the write.
        preferences.edit().putBoolean("lost_database_merged", true).apply()
        // When the screen was opened from settings, it goes back. Otherwise it moves forward along
        // the welcome action.
        if (fromSettings) {
            navigateBack()
        } else {
            navigate(ActionOnlyNavDirections(R.id.nav_action_continue_welcome))
        }
    }
}
