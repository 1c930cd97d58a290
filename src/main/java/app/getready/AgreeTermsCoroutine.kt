/*
 * Records acceptance of the terms: the current version is saved to preferences and logged with the
 * current time, then navigation runs with R.id.to_date.
 */
package app.getready

import androidx.navigation.ActionOnlyNavDirections
import com.galmevex.quasalia.R
import com.galmevex.quasalia.ui.modules.onboarding.getready.GetReadyViewModel
import java.time.LocalDateTime

suspend fun agreeTerms(viewModel: GetReadyViewModel) {
    val legalState = viewModel.legalRepository.getLegal("terms_and_conditions")
    val editor = viewModel.sharedPreferences.edit()
    editor.putInt("terms_agree_version", legalState.version)
    editor.apply()
    viewModel.analyticsRepository.logTermsAcceptance(legalState.version,LocalDateTime.now())
    viewModel.navigate(ActionOnlyNavDirections(R.id.to_date))

}
