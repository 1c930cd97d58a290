/*
 * Sends the user to the terms screen when the stored accepted version is below the fetched
 * terms_and_conditions version, and a missing preference reads as 0.
 */
package app.dashboard.thisweek

import androidx.navigation.ActionOnlyNavDirections
import com.galmevex.quasalia.R
import com.galmevex.quasalia.ui.modules.dashboard.thisweek.ThisWeekViewModel

object TermsVersionChecker {
    suspend fun check(viewModel: ThisWeekViewModel) {
        val terms = viewModel.legalRepository.fetchLegal("terms_and_conditions")
        val version = terms.version
        val activeVersion =
            viewModel.sharedPreferences.getInt("terms_agree_version", 0)
        if (activeVersion < version) {
            viewModel.navigate(ActionOnlyNavDirections(R.id.termsFragment))
        }
    }
}
