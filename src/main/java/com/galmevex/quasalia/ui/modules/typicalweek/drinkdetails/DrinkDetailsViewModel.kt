package com.galmevex.quasalia.ui.modules.typicalweek.drinkdetails

import androidx.lifecycle.MutableLiveData
import com.galmevex.quasalia.data.models.Drink
import com.galmevex.quasalia.data.models.DrinkGroup
import com.galmevex.quasalia.data.models.DrinkQuantity
import com.galmevex.quasalia.data.models.DrinkStrength
import com.galmevex.quasalia.data.models.DrinkSubtype
import com.galmevex.quasalia.data.models.YourDay
import app.screen.ScreenViewModel
import app.ui.typicalweek.DrinkDetailsContentLoader
import javax.inject.Inject
import app.repository.QuasaLiaAnalytics
import app.repository.ScreenContentRepository
import app.repository.YourDayRepository

@dagger.hilt.android.lifecycle.HiltViewModel
class DrinkDetailsViewModel @Inject constructor(
    screenContentRepository: ScreenContentRepository, 
    val yourWeekRepository: YourDayRepository, 
    analyticsRepository: QuasaLiaAnalytics) :
    ScreenViewModel(screenContentRepository, analyticsRepository)
{
    val screenContentRepository = screenContentRepository
    val analyticsRepository = analyticsRepository

    /**
     * These lateinit fields are set by the fragment in onViewCreated. Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var drinkGroup: DrinkGroup
    lateinit var currentDay: YourDay
    lateinit var currentDrink: Drink
    val selectedType = MutableLiveData<DrinkSubtype?>()
    /**
     * A drink amount starts at 1, not 0.
     */
    val amount = MutableLiveData(1)
    val selectedStrength = MutableLiveData<DrinkStrength?>()
    val selectedQuantity = MutableLiveData<DrinkQuantity?>()
    val dayName = MutableLiveData<String?>()
    var selectedPosition: Int? = null
    /**
     * close defaults to true until the fragment copies the navigation argument.
     */
    var close = true
    var isEditing = false

    // The selections, the pressed type's position and the content under the names the screen's adapter, spinners,
    // callbacks and title read them by; refresh is the top bar's back.
    val typesLiveData get() = selectedType
    val strengthsLiveData get() = selectedStrength
    val quantitiesLiveData get() = selectedQuantity
    val amountLiveData get() = amount
    var pendingAmount: Int?
        get() = selectedPosition
        set(value) { selectedPosition = value }
    val screenTitle get() = screenContentLiveData
    fun refresh() = goBack()

    /**
     * The drink is on the current day. A typical-week day is stored (day details reads it back);
     * a diary day is saved by day details. The screen then closes.
     */
    fun finishEditing() = launch {
        if (close) yourWeekRepository.saveDays(listOf(currentDay))
        navigateBack()
    }

    // the screen name is not used; the content is loaded by its own task
    override fun loadScreen(screenName: String)
      {
        launch { DrinkDetailsContentLoader.load(this@DrinkDetailsViewModel) }
    }
}
