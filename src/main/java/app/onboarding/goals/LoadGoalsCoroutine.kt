package app.onboarding.goals

import com.galmevex.quasalia.ui.modules.onboarding.goals.GoalsViewModel

/**
 * Loads the content of the goals screen, then the goals.
 */
suspend fun loadGoalsCoroutine(viewModel: GoalsViewModel) {
    // Content is set first because input rows read their label and placeholder from it when bound.
    viewModel.screenContentLiveData.value = viewModel.contentRepository?.findScreenBySlug("goals")
    viewModel.loadGoals()
}
