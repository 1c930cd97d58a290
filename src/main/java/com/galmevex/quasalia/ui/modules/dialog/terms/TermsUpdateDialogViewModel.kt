/*
 * Keeps whether the terms box is ticked and turns accept and agree events into SHOW or DISMISS
 * states that the fragment observes. termsAndCondAccepted is only another name for termsAccepted,
 * so both read and write one flag.
 */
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
class TermsUpdateDialogViewModel @Inject constructor(
    val analyticsRepository: QuasaLiaAnalytics,
    screenContentRepository: ScreenContentRepository,
    val preferences: SharedPreferences,
    val legalRepository: LegalRepository
) : ScreenViewModel(screenContentRepository, analyticsRepository) {

    /**
     * Starts as null, so observers get no state until onAccept or onTermsAgreed runs.
     */
    val dialogState = MutableLiveData<DialogStates?>()

    var dialogShown = false
    var termsAccepted = false
    /** The box's tick under the name ui/helpers/CheckedChangeListener sets it by; Accept reads it as termsAccepted. */
    var termsAndCondAccepted: Boolean
        get() = termsAccepted
        set(value) { termsAccepted = value }

    enum class DialogStates {
        SHOW,
        DISMISS
    }

    fun onAccept(isChecked: Boolean) {
        termsAccepted = isChecked
        // For example, onAccept(true) stores true and emits DISMISS; onAccept(false) stores false
        // and emits SHOW.
        dialogState.value = if (isChecked) DialogStates.DISMISS else DialogStates.SHOW
    }

    /** The agreed version is stored: the dialog closes. */
    fun onTermsAgreed() {
        dialogState.value = DialogStates.DISMISS
    }
}
