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
import repository.ScreenContentV2Repository
import app.screen.ScreenViewModel

@HiltViewModel
class UpdateDiaryEntryViewModel @Inject constructor(
    screenContentV2Repository: ScreenContentV2Repository,
    analyticsRepository: QuasaLiaAnalytics,
) : ScreenViewModel(analyticsRepository = analyticsRepository) {
    /**
     * Null until the popup content has loaded. Collectors must handle the null start value.
     */
    private val _state = MutableStateFlow<DayUpdatePopup?>(null)
    val state: StateFlow<DayUpdatePopup?> = _state

    /**
     * Seeded with Unit, so an observer gets one emission as soon as it subscribes, before anything
     * is saved.
     */
    private val _saveResult: MutableLiveData<Unit> = MutableLiveData(Unit)
    val saveStatus: LiveData<Unit> = _saveResult

    private val _deleteResult: MutableLiveData<Unit> = MutableLiveData(Unit)
    val deleteStatus: LiveData<Unit> = _deleteResult

    init {
        viewModelScope.launch {
            // Fetched once for each ViewModel instance, so it is not fetched again when the view
            // is recreated.
            _state.value = screenContentV2Repository.getDayUpdatePopup()
        }
    }
}
