/*
 * Shows the about screen. It asks its view model to load the screen's content and fills a list
 * from the view model's section list. View model errors become a toast, and the loaded header
 * becomes the host activity's title bar text. All observers are tied to the view's lifecycle. Each
 * resume schedules the soft keyboard to be hidden one second later.
 */
package com.galmevex.quasalia.ui.modules.about

import app.ui.weekly.WeeklyItemAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.screen.BindingScreenFragment
import com.galmevex.quasalia.R
import com.galmevex.quasalia.ui.modules.MainActivity
import content.AppSectionDiffConfig
import dagger.hilt.android.AndroidEntryPoint
import app.binding.AboutBinding
import app.screen.ScreenViewModel
import android.widget.Toast
import ui.helpers.hideSoftKeyboard
import com.galmevex.quasalia.data.models.ScreenContent
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class AboutFragment : Hilt_AboutFragment(
    R.layout.about_fragment
) {

    /**
     * JvmName keeps this getter from clashing on the JVM with getViewModel(), which returns the
     * same object typed as the base ScreenViewModel.
     */
    @get:JvmName("getAboutViewModel") val viewModel: AboutViewModel by viewModels()
    override fun getViewModel(): ScreenViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as AboutBinding

        binding.viewModel = viewModel

        viewModel.loadScreen("about_one_you")

        val weeklyAdapter = WeeklyItemAdapter(AppSectionDiffConfig.converter, 1)
        weeklyAdapter.listener = { }
        binding.itemList.adapter = weeklyAdapter;
        viewModel.contentItems.observe(viewLifecycleOwner, weeklyAdapter::submitList)

        // This replaces the no-op listener set above, so from here on row clicks reach
        // navigateToUrl.
        weeklyAdapter.listener = (viewModel::navigateToUrl)

        viewModel.errorEvents.observe(viewLifecycleOwner, ::onError)
        viewModel.screenContentLiveData.observe(viewLifecycleOwner, ::setupContent)

    }

    override fun onResume() {
        super.onResume()

        val executorService: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
        // The cast uses as?, so with any host other than MainActivity the task does nothing.
        executorService.schedule({
            (activity as? MainActivity)?.hideSoftKeyboard()
        }, 1, TimeUnit.SECONDS)
        // Lets the delayed task run, then releases the executor's thread
        executorService.shutdown()
    }

    /** The screen's CMS content: its header titles the app's bar (as on the join screen). */
    private fun setupContent(content: ScreenContent?) {
        // Null content leaves the title as it was.
        content?.let { (activity as? MainActivity)?.binding?.titleBar?.setTitleText(it.header) }
    }

    private fun onError(message: String?) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

}
