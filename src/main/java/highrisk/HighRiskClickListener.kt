package highrisk

import android.content.Intent
import android.net.Uri
import android.view.View
import com.galmevex.quasalia.ui.modules.typicalweek.highrisk.HighRiskFragment

/**
 * The high-risk info's buttons: mode 0 opens the GP questionnaire and mode 2 the support service
 * (the links of the screen's CMS properties "gp_url" and "support_service_url"); mode 1 closes the
 * info, back to the summary.
 */
class HighRiskClickListener(val fragment: HighRiskFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.getViewModel()
        val content = viewModel.screenContentLiveData.value
        val url = when (mode) {
            0 -> content?.getPropValue("gp_url")
            1 -> return viewModel.navigateBack()
            else -> content?.getPropValue("support_service_url")
        } ?: return
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
