package app.viewmodel

import adapter.CallbackAdapter
import app.repository.ArticleLoadFlow
import binding.ImageBindingAdapters
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel

/**
 * The collected result is returned as is; InitialDataLoadCoroutine awaits it and discards it.
 */
class PrefetchBeveragesCoroutine(private val viewModel: SplashScreenViewModel) {
    suspend fun run(): Any? {
        val lazyLoader = ArticleLoadFlow(viewModel.secondaryRepository, null)
        return ImageBindingAdapters.collectResult(CallbackAdapter(8, lazyLoader))
    }
}
