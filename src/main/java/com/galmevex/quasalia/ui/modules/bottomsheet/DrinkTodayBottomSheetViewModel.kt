/*
 * Screen view model whose contentLoader is a cold flow that runs DrinkPopupStateAction over the
 * content repository on each collection. loadingState and errorState are plain LiveData holders,
 * and the analytics repository goes to the base class.
 */
package com.galmevex.quasalia.ui.modules.bottomsheet

import androidx.lifecycle.MutableLiveData
import app.repository.QuasaLiaAnalytics
import app.repository.ScreenContentRepository2
import app.screen.ScreenViewModel
import app.ui.drinksheet.DrinkPopupStateAction
import kotlinx.coroutines.flow.flow

class DrinkTodayBottomSheetViewModel constructor(
    screenContentV2Repository: ScreenContentRepository2, analyticsRepository: QuasaLiaAnalytics
) : ScreenViewModel(analyticsRepository = analyticsRepository) {
    val contentLoader = flow(DrinkPopupStateAction(screenContentV2Repository)::invoke)

    val loadingState = MutableLiveData<Any>()
    val errorState = MutableLiveData<Any>()


}
