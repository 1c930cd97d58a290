/*
 * Backs the day-details screen. It reads the navigation arguments from the SavedStateHandle, sets
 * the day, title and drink-group live data, and updates the stored day when drinks are added or
 * removed. A myWeekSelectedDay of zero or less marks a typical-week day, and a positive value is
 * the epoch day of a diary date. Each press loads the current day from the repository, changes it
 * there and posts the result to dayLiveData, which the fragment shows. The diary controller's
 * diaryEnabled flag is set true for a non-zero epoch day and false on finishEditing or goBack.
 */
package com.galmevex.quasalia.ui.modules.typicalweek.daydetails

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.galmevex.quasalia.data.models.Drink
import com.galmevex.quasalia.data.models.DrinkGroup
import com.galmevex.quasalia.data.models.YourDay
import dagger.hilt.android.lifecycle.HiltViewModel
import app.diary.DiaryDateFormats
import app.diary.DrinkDiaryController
import app.ui.events.DayDetailsFragmentArgs
import app.ui.events.DrinkListLoader
import java.io.Serializable
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.repository.DailyStatusRepository
import app.repository.QuasaLiaAnalytics
import app.repository.DrinkRepository
import app.repository.ScreenContentRepository
import app.repository.YourDayRepository
import app.screen.ScreenViewModel

@HiltViewModel
class DayDetailsViewModel @Inject constructor(
  private val screenContentRepository: ScreenContentRepository,
  val yourWeekRepository: YourDayRepository,
  val drinksRepository: DrinkRepository,
  private val analyticsRepository: QuasaLiaAnalytics,
  val drinkDiaryDailyStatusRepository: DailyStatusRepository,
  val drinkDiaryController: DrinkDiaryController,
  savedStateHandle: SavedStateHandle
) : ScreenViewModel(screenContentRepository, analyticsRepository) {

  val titleLiveData = MutableLiveData<String>()
  val dayLiveData = MutableLiveData<YourDay>()
  val drinkGroupsLiveData = MutableLiveData<Any?>()

  val args: DayDetailsFragmentArgs
  /**
   * Epoch day of the chosen date; zero or less means a typical-week day (see isTypicalWeek).
   */
  val selectedEpochDay: Long
  val isActionUpdate: Boolean

  /**
   * Derived from selectedEpochDay, so for typical-week days it is the epoch start or earlier and
   * is read only on diary paths.
   */
  val selectedDate: LocalDate

  init {
    // Read the navigation arguments
    if (!savedStateHandle.contains("selectedDay")) {
      throw IllegalArgumentException("Required argument \"selectedDay\" is missing and does not have an android:defaultValue")
    }
    // A missing selectedDay, or a YourDay type that is neither Parcelable nor Serializable, fails
    // here at creation rather than later.
    if (!Parcelable::class.java.isAssignableFrom(YourDay::class.java) &&
      !Serializable::class.java.isAssignableFrom(YourDay::class.java)
    ) {
      throw UnsupportedOperationException(
        YourDay::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
      )
    }
    val selectedDay = savedStateHandle.get<YourDay>("selectedDay")
      ?: throw IllegalArgumentException("Argument \"selectedDay\" is marked as non-null but was passed a null value")
    if (!savedStateHandle.contains("myWeekSelectedDay")) {
      throw IllegalArgumentException("Required argument \"myWeekSelectedDay\" is missing and does not have an android:defaultValue")
    }
    val myWeekSelectedDay = savedStateHandle.get<Long>("myWeekSelectedDay")
      ?: throw IllegalArgumentException("Argument \"myWeekSelectedDay\" of type long does not support null values")
    // Absent optional arguments take defaults: isActionUpdate false, title_bar_title null,
    // show_title_bar true and show_bottom_bar false. A boolean that is present but null throws.
    val isActionUpdateArg = if (savedStateHandle.contains("isActionUpdate")) {
      savedStateHandle.get<Boolean>("isActionUpdate")
        ?: throw IllegalArgumentException("Argument \"isActionUpdate\" of type boolean does not support null values")
    } else {
      false
    }
    val titleBarTitle = if (savedStateHandle.contains("title_bar_title")) {
      savedStateHandle.get<String>("title_bar_title")
    } else {
      null
    }
    val showTitleBar = if (savedStateHandle.contains("show_title_bar")) {
      savedStateHandle.get<Boolean>("show_title_bar")
        ?: throw IllegalArgumentException("Argument \"show_title_bar\" of type boolean does not support null values")
    } else {
      true
    }
    val showBottomBar = if (savedStateHandle.contains("show_bottom_bar")) {
      savedStateHandle.get<Boolean>("show_bottom_bar")
        ?: throw IllegalArgumentException("Argument \"show_bottom_bar\" of type boolean does not support null values")
    } else {
      false
    }
    args = DayDetailsFragmentArgs(
      selectedDay,
      myWeekSelectedDay,
      isActionUpdateArg,
      titleBarTitle,
      showTitleBar,
      showBottomBar
    )
    selectedEpochDay = myWeekSelectedDay
    isActionUpdate = isActionUpdateArg
    selectedDate = LocalDate.ofEpochDay(selectedEpochDay)

    // Set synchronously, so the fragment's observers receive the passed day as soon as they
    // attach.
    dayLiveData.value = selectedDay
    // A stored diary day's drinks are read back into it (DrinkListLoader), so an update starts from them.
    launch { DrinkListLoader(this@DayDetailsViewModel, selectedDay).load() }

    viewModelScope.launch {
      drinkGroupsLiveData.value = drinksRepository.loadAllEntries()
    }

    // Format title
    // Either the "My Week" day name or the selected date
    if (isTypicalWeek()) {
      titleLiveData.value = selectedDay.name
    } else {
      val today = LocalDate.now()
      // The ordinal counts Monday as 0, so on a Wednesday (ordinal 2) this subtracts two days and
      // gives this week's Monday.
      val weekStart = today.minusDays(today.dayOfWeek.ordinal.toLong())
      // Dates before this week show day and month with an ordinal suffix; dates in this week or
      // later show the weekday name.
      val titleText = if (selectedDate < weekStart) {
        DiaryDateFormats.addOrdinalSuffix(selectedDate.format(DiaryDateFormats.dayMonthFormat))
      } else {
        selectedDate.format(DiaryDateFormats.weekdayFormat)
      }
      titleLiveData.value = titleText
    }

    // Any non-zero value enables the diary, negative values included.
    if (selectedEpochDay != 0L) {
      drinkDiaryController.diaryEnabled.postValue(true)
    }
  }

  /**
   * Zero and negative epoch days both count as typical week.
   */
  fun isTypicalWeek(): Boolean = selectedEpochDay <= 0L

  fun onDrinkGroupPress(group: DrinkGroup) {
    launch {
      // The day is reloaded by id instead of read from dayLiveData, so the group is added to the
      // repository's current copy; first() takes one emission and stops collecting.
      val currentDay = yourWeekRepository.loadYourDay(args.selectedDay.id).first()
      val updatedDay = yourWeekRepository.addDrinkGroup(currentDay, group)
      dayLiveData.value = updatedDay
    }
  }

  fun onDeleteDrinkPress(item: Drink) {
    // For example, the label is "my-week-<day name>-<group name>" for a typical week, or "<day
    // month>-<group name>" for a diary date.
    logEvent("select_item",
      if (isTypicalWeek()) {
        "my-week-${args.selectedDay.name}-${item.groupName}"
      } else {
        "${selectedDate.format(DiaryDateFormats.dayMonthFormat)}-${item.groupName}"
      }
    )

    launch {
      val currentDay = yourWeekRepository.loadYourDay(args.selectedDay.id).first()
      // Only a stored drink equal to the pressed item is reduced by one. If the day no longer
      // holds it, nothing is written and dayLiveData keeps its value.
      val foundDrink = currentDay.drinks.find { it == item }
      if (foundDrink != null) {
        val updatedDay = yourWeekRepository.updateDrinkAmount(currentDay, item, -1)
        dayLiveData.value = updatedDay
      }
    }
  }

  /**
   * The day-details content, for the typical week and diary days alike.
   */
  override fun loadScreen(screenName: String) {
    launch {
      // The same slug lookup serves both kinds of day; the fragment decides whether the
      // description is used.
      screenContentLiveData.value = screenContentRepository.findScreenBySlug(screenName)
    }
  }

  /** A diary day, new or updated, is saved: the diary leaves its editing state. */
  fun finishEditing() = drinkDiaryController.diaryEnabled.postValue(false)

  override fun goBack() {
    // The editing flag is cleared before the base navigation runs.
    drinkDiaryController.diaryEnabled.postValue(false)
    super.goBack()
  }

  // DrinkListLoader's names: the typical week's day comes with its drinks, a diary day's are stored by date
  fun shouldSkipDrinkLoad() = isTypicalWeek()
  val dayRepository get() = drinksRepository
  val dayEpoch get() = selectedEpochDay
  /**
   * This is the live data, not the YourDay held in args.selectedDay.
   */
  val selectedDay get() = dayLiveData

  suspend fun watchCurrentDay() {
    // Passes the same epoch day as selectedEpochDay, round-tripped through selectedDate; the
    // fragment calls this inside a launched coroutine.
    drinkDiaryDailyStatusRepository.selectDailyStatus(selectedDate.toEpochDay())
  }

}

/** A diary day's stored drinks, each with its tracking id. */
suspend fun DrinkRepository.loadDrinks(epochDay: Long) = getEntriesForDay(epochDay)
