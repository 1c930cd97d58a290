package app.diary

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The drink diary state the screens share: one instance for the app (SingletonFactory id 16).
 */
class DrinkDiaryController {
    val loading = MutableLiveData<Boolean>()
    val keepRecordDiaryFlow = MutableStateFlow(false)

    /**
     * On while a diary day's details are being recorded (DayDetailsViewModel posts it, its save or back
     * turns it off): the same state as [keepRecordDiaryFlow], which asks to keep the record on leaving.
     */
    val diaryEnabled = object : MutableLiveData<Boolean>() {
        override fun postValue(value: Boolean?) {
            keepRecordDiaryFlow.value = value == true
            super.postValue(value)
        }
    }
}
