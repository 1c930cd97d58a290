package summary

import android.content.Context
import app.summary.refreshSummary
import com.galmevex.quasalia.ui.modules.typicalweek.summary.SummaryViewModel
import kotlinx.coroutines.CoroutineScope

/** The summary's load: the week's drinks, units, calories, spend and risk (refreshSummary). */
fun LoadSummaryCoroutine(viewModel: SummaryViewModel, context: Context): suspend CoroutineScope.() -> Unit =
    { refreshSummary(viewModel, context) }

/** The second carousel's pages (the week's spend) are app.summary.DrinkResultAdapter's. */
typealias WeekSummaryAdapter = app.summary.DrinkResultAdapter
