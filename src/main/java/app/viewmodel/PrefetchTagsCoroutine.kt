package app.viewmodel

import adapter.CallbackAdapter
import app.repository.FreeDaySyncLambda
import binding.ImageBindingAdapters
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel

/**
 * The collected result is returned as is; InitialDataLoadCoroutine awaits it and discards it.
 */
class PrefetchTagsCoroutine(private val viewModel: SplashScreenViewModel) {
    suspend fun run(): Any? {
        val freeDayDao = viewModel.freeDayDao
        return ImageBindingAdapters.collectResult(CallbackAdapter(8, FreeDaySyncLambda(null, freeDayDao)))
    }
}
