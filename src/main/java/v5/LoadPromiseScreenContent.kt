package v5

import com.galmevex.quasalia.ui.modules.pledge.promise.PledgePromiseViewModel

import q7.Logger

suspend fun PledgePromiseViewModel.loadPromiseScreenContent() {
    val screenSlug = "promise"
    Logger.info("Screen data for slug `$screenSlug` loading started...")

    // If this lookup throws, the content is not updated and the completion log is skipped.
    val screenContent = screenContentRepository.findScreenBySlug(screenSlug)
    updateScreenContent(screenContent)

    Logger.info("Screen data of `$screenSlug` slug loaded")
}
