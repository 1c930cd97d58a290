/*
 * Holds the tips content for the dialog. On creation it starts a coroutine in viewModelScope,
 * which is cancelled when the view model is cleared, and passes the live data itself to loadTips
 * to fill.
 */
package com.galmevex.quasalia.ui.modules.tipscuttingdown

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.repository.ScreenContentRepository2 as ScreenContentV2Repository
import app.screen.ScreenViewModel

@HiltViewModel
class TipsCuttingDownViewModel @Inject constructor(
  screenContentV2Repository: ScreenContentV2Repository
) : ScreenViewModel() {

  val tipsContentLiveData = MutableLiveData<Any?>()

  init {
    viewModelScope.launch {
      screenContentV2Repository.loadTips(tipsContentLiveData)
    }
  }

}
