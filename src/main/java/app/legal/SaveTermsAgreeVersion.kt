/*
 * Records acceptance of the current terms: it fetches the terms version, stores it in preferences,
 * logs it with the current time, then calls onTermsAgreed.
 */
package app.legal

import androidx.core.content.edit
import com.galmevex.quasalia.ui.modules.dialog.terms.TermsUpdateDialogViewModel
import java.time.LocalDateTime

suspend fun TermsUpdateDialogViewModel.saveTermsAgreeVersion() {
    val newVersion =
        legalRepository.getLegal("terms_and_conditions").version
    preferences.edit {
        putInt("terms_agree_version", newVersion)
    }
    analyticsRepository.logTermsAcceptance(
        newVersion,
        LocalDateTime.now()
    )
    onTermsAgreed()
}
