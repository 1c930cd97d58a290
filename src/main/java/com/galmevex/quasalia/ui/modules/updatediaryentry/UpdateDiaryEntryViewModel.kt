/*
 * Backs a popup for updating a day's diary entry. On creation it fetches the screen content with
 * slug "day_update_popup" into state, which stays null until that fetch completes. confirmUpdate
 * sets saveStatus, which observers such as the diary react to.
 */
package com.galmevex.quasalia.ui.modules.updatediaryentry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.repository.QuasaLiaAnalytics
import app.repository.ScreenContentRepository2
import app.screen.ScreenViewModel
import com.galmevex.quasalia.data.models.ScreenContentV2

@HiltViewModel
class UpdateDiaryEntryViewModel @Inject constructor(
    screenContentV2Repository: ScreenContentRepository2,
    analyticsRepository: QuasaLiaAnalytics,
) : ScreenViewModel(analyticsRepository = analyticsRepository) {
    private val _state = MutableStateFlow<ScreenContentV2?>(null)
    val state: StateFlow<ScreenContentV2?> = _state

    /**
     * It starts holding Unit, so an observer attached before any confirmation is called once at
     * once.
     */
    private val _saveResult: MutableLiveData<Unit> = MutableLiveData(Unit)
    val saveStatus: LiveData<Unit> = _saveResult

    private val _deleteResult: MutableLiveData<Unit> = MutableLiveData(Unit)
    val deleteStatus: LiveData<Unit> = _deleteResult

    /** The user chose to update the day's entry: saveStatus tells the diary. */
    fun confirmUpdate() {
        // LiveData sends equal values again, so every confirmation reaches active observers.
        _saveResult.value = Unit
    }

    init {
        // This is declared after _state so the flow exists when the result is assigned;
        // viewModelScope cancels the fetch if the view model is cleared first.
        viewModelScope.launch {
            _state.value = screenContentV2Repository.findBySlug("day_update_popup")
        }
    }
}
