package app.diary2

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The drink diary state the screens share: one instance for the app (SingletonFactory id 16).
 */
class DrinkDiaryController {
    val loading = MutableLiveData<Boolean>()
    val diaryEnabled = MutableLiveData<Boolean>()
    val keepRecordDiaryFlow = MutableStateFlow(false)
}
