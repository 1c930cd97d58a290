/*
 * Suspending flow step that picks a screen-content slug from the view model's nav-args overview
 * type. It emits whatever the repository returns for that slug.
 */
package app.quasalia.navigation

import app.repository.ScreenContentRepository2
import com.galmevex.quasalia.ui.modules.progressoverview.OverviewType
import com.galmevex.quasalia.ui.modules.progressoverview.ProgressOverviewViewModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.loadSummary(
    viewModel: ProgressOverviewViewModel,
    repository: ScreenContentRepository2,
) {
    val overviewType: OverviewType = viewModel.navArgs.overviewType
    // Week maps to "my_week_summary" and Month to "my_progress_summary". This when expression has
    // no else branch, so it compiles only if these two cover every OverviewType value.
    val slug: String = when (overviewType) {
        OverviewType.Week -> "my_week_summary"
        OverviewType.Month -> "my_progress_summary"
    }

    val something = repository.findBySlug(slug)
    this.emit(something)
}
