package com.galmevex.quasalia.ui.modules.about.join

import androidx.lifecycle.MutableLiveData
import app.screen.ScreenViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.repository.ScreenContentRepository
import app.api.JoinService

@HiltViewModel
class JoinViewModel @Inject constructor(
    private val userRepository: JoinService?,
    screenContentRepository: ScreenContentRepository
) :
    ScreenViewModel(screenContentRepository) {

    /**
     * Values posted here are handed to the fragment's onError.
     */
    val submitState = MutableLiveData<String>()


}
