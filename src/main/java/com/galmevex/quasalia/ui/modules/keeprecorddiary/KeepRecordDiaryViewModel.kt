/*
 * Exposes a cold flow whose body is ShowPopupCoroutine.invoke on one instance built from the
 * injected repository, so each new collector runs invoke again.
 */
package com.galmevex.quasalia.ui.modules.keeprecorddiary

import app.repository.ScreenContentRepository2
import app.screen.ScreenViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import ui.keeprecorddiary.ShowPopupCoroutine

@HiltViewModel
class KeepRecordDiaryViewModel @Inject constructor(
    screenContentV2Repository: ScreenContentRepository2
) : ScreenViewModel() {
    val contentLoader = flow(ShowPopupCoroutine(screenContentV2Repository)::invoke)
}
