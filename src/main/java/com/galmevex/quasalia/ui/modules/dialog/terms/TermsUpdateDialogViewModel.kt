package com.galmevex.quasalia.ui.modules.dialog.terms

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import app.legal.LegalRepository
import app.repository.QuasaLiaAnalytics
import app.repository.ScreenContentRepository
import app.screen.ScreenViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class TermsUpdateDialogViewModel @Inject constructor(
    private val analyticsRepository: QuasaLiaAnalytics,
    screenContentRepository: ScreenContentRepository,
    private val preferences: SharedPreferences,
    private val preferenceStore: LegalRepository?
) : ScreenViewModel(screenContentRepository, analyticsRepository) {

    /**
     * Starts null, so the fragment's observer takes no action until the checkbox first changes.
     */
    val dialogState = MutableLiveData<DialogStates?>()

    var dialogShown = false

    enum class DialogStates {
        SHOW,
        DISMISS
    }

    /**
     * Checking the box means the terms are accepted and the dialog closes, while unchecking keeps
     * it shown. Each call sets a state even if the value is unchanged.
     */
    fun onAccept(isChecked: Boolean) {
        dialogState.value = if (isChecked) DialogStates.DISMISS else DialogStates.SHOW
    }
}
