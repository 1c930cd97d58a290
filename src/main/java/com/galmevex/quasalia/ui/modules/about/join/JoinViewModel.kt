package com.galmevex.quasalia.ui.modules.about.join

import androidx.lifecycle.MutableLiveData
import app.screen.ScreenViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.repository.ScreenContentRepository
import app.api.JoinService

@HiltViewModel
class JoinViewModel @Inject constructor(
    val userRepository: JoinService?,
    screenContentRepository: ScreenContentRepository
) :
    ScreenViewModel(screenContentRepository) {

    /**
     * False while the form is being sent, true once it is done (ui/helpers/StayInTouchRegistration).
     */
    val submitState = MutableLiveData<Boolean>()


}
