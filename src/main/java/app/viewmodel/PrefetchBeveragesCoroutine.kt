/*
 * Preloads data at startup by running an ArticleLoadFlow over the secondary repository to
 * completion.
 */
package app.viewmodel

import kotlinx.coroutines.flow.flow
import app.repository.ArticleLoadFlow
import kotlinx.coroutines.flow.collect
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel.Companion.secondaryRepository

class PrefetchBeveragesCoroutine(private val viewModel: SplashScreenViewModel) {
    suspend fun run(): Any? {
        val lazyLoader = ArticleLoadFlow(viewModel.secondaryRepository, null)
        // The loader's collect is the flow body; the argument-less collect drains it and discards
        // every value.
        return flow(lazyLoader::collect).collect()
    }
}
