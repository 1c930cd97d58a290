/*
 * Loads the "promise" screen content from the repository and hands it to the view model.
 */
package com.galmevex.quasalia.ui.modules.pledge.promise

import timber.log.Timber

suspend fun PledgePromiseViewModel.loadPromiseScreenContent() {
    val screenSlug = "promise"
    Timber.i("Screen data for slug `$screenSlug` loading started...")

    val screenContent = screenContentRepository.findScreenBySlug(screenSlug)
    // A null lookup leaves the current content untouched.
    screenContent?.let { updateScreenContent(it) }

    Timber.i("Screen data of `$screenSlug` slug loaded")
}
