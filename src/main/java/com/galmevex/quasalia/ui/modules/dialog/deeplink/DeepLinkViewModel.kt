/*
 * Looks up the page for DeepLinkManager.deepLink once, when the view model is created, and
 * publishes the result in deepLinkState for the dialog. The state stays null until the coroutine
 * finishes.
 */
package com.galmevex.quasalia.ui.modules.dialog.deeplink

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.ScreenContentRepository2
import app.screen.ScreenViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DeepLinkViewModel @Inject constructor(screenContentV2Repository: ScreenContentRepository2) : ScreenViewModel() {

    /**
     * The dialog reads this both through its observer and directly inside its click handlers.
     */
    val deepLinkState = MutableLiveData<DeepLinkState?>()

    init {
        viewModelScope.launch {
            val page = screenContentV2Repository.findPageByDeepLink(DeepLinkManager.deepLink)
            // When no page matches, both keys fall back to the profile overview page and an error
            // is set, which makes the dialog switch to a single "Ok" button.
            if(page == null){
                deepLinkState.value = DeepLinkState(rootPageKey = "page_profile_overview_v2", targetPageKey = "page_profile_overview_v2", error = "Oeps! This deep link does not exist. The page was not found.")
            }
            else {
                deepLinkState.value = DeepLinkState(rootPageKey = page.rootPageKey, targetPageKey = page.targetPageKey)
            }
        }
    }
}
