package app.viewmodel

import adapter.CallbackAdapter
import app.repository.ScreenContentLoader
import binding.ImageBindingAdapters
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel

/**
 * The collected result is returned as is; InitialDataLoadCoroutine awaits it and discards it.
 */
class PrefetchSettingsCoroutine(private val viewModel: SplashScreenViewModel) {
    suspend fun run(): Any? {
        val lazyLoader = ScreenContentLoader(viewModel.screenContentV2Repository3, null)
        return ImageBindingAdapters.collectResult(CallbackAdapter(8, lazyLoader))
    }
}
