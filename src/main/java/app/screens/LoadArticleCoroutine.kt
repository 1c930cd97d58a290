/*
 * Handles a chosen mood slug: records it in analytics, finds screen content by slug, emits the
 * first matching article for navigation, logs the click and view, then publishes the content as
 * mood state.
 */
package app.screens

import com.galmevex.quasalia.ui.modules.mental.moodchooser.MentalMoodChooserViewModel

internal suspend fun loadArticleCoroutine(
    viewModel: MentalMoodChooserViewModel,
    slug: String
) {

    // A slug "calm" is stored as "bh_calm"; "bh_calm" stays as it is.
    viewModel.analyticsRepository.emmFlowState.lastAction = if (slug.startsWith("bh_")) {
        slug
    } else {
        "bh_".plus(slug)
    }
    viewModel.analyticsRepository.logEmmFlow()

    // An unknown slug stops here, after the flow log but before the click and view logs.
    val screenContent = viewModel.screenContentNewRepository.findBySlug(slug) ?: return
    val articles = viewModel.moodSource?.getArticlesByIds(screenContent.articlesIds).orEmpty()
    articles.firstOrNull()?.let { viewModel.navigationEvents.value = it }

    viewModel.analyticsRepository.logButtonClick(slug)
    viewModel.analyticsRepository.logViewScreen(slug)

    viewModel.moodState.value = screenContent
}
