package app.viewmodel

import adapter.CallbackAdapter
import app.repository.DrinkSyncFlow
import binding.ImageBindingAdapters
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel

/**
 * The collected result is returned as is; InitialDataLoadCoroutine awaits it and discards it.
 */
class PrefetchGoalsCoroutine(private val viewModel: SplashScreenViewModel) {
    suspend fun run(): Any? {
        val diaryStatusDao = viewModel.diaryStatusDao
        return ImageBindingAdapters.collectResult(CallbackAdapter(8, DrinkSyncFlow(null, diaryStatusDao)))
    }
}
