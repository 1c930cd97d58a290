/*
 * Shows the progress overview for a week or a month, chosen by the navigation argument. The
 * fragment puts the overview type into the layout binding, then fills the adapter from the view
 * model's diaryStatusFlow and plays the celebration from congratulationsFlow. Both flows are
 * collected in the view lifecycle's scope, so collection stops when the view is destroyed. Taps on
 * a day or on the calculation help go straight to the view model.
 */
package com.galmevex.quasalia.ui.modules.progressoverview

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.binding.OverviewBindingBase
import app.quasalia.navigation.ItemAdapter
import app.diary.setUpDrinkDiary
import app.quasalia.navigation.ProgressOverviewFragmentArgs
import app.quasalia.navigation.ShowCongratulationsCoroutine
import app.quasalia.navigation.UpdateOverviewCoroutine
import app.screen.BindingScreenFragment
import app.screen.ScreenViewModel
import com.galmevex.quasalia.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProgressOverviewFragment : Hilt_ProgressOverviewFragment(R.layout.fragment_progress_overview) {

    /**
     * Renamed on the JVM so this getter does not clash with the getViewModel override below, which
     * returns the base ScreenViewModel type.
     */
    @get:JvmName("getOverviewViewModel")
    val viewModel: ProgressOverviewViewModel by viewModels()
    override fun getViewModel(): ScreenViewModel = viewModel
    private val navArgs by navArgs<ProgressOverviewFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The base class holds the binding as a general type, so this layout's binding must be an
        // OverviewBindingBase or the cast throws.
        val binding = binding as OverviewBindingBase
        binding.overviewType = navArgs.overviewType
        // Marks every binding expression dirty so the newly set overviewType is applied on the
        // next rebind.
        binding.invalidateAll()
        // The celebration shown on a drink free today opens the congratulations dialog.
        binding.lottieView.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                @Suppress("UNCHECKED_CAST")
                (ShowCongratulationsCoroutine(this@ProgressOverviewFragment, null) as suspend (Boolean) -> Unit)(true)
            }
        }

        // INVISIBLE rather than GONE, so the button keeps its space in the top bar.
        binding.topBar.secondButton.isInvisible = true

        val adapter = ItemAdapter(
            onDayClick = viewModel::onDateClick,
            onHowIsCalculatedClick = viewModel::onHowIsCalculatedClick
        )

        binding.recyclerView.adapter = adapter

        viewModel.diaryStatusFlow
            .onEach(adapter::submitList)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The celebration follows each emitted value. The view model clears the flag on emission,
        // so recreating the view does not show it again.
        @Suppress("UNCHECKED_CAST")
        viewModel.congratulationsFlow
            .onEach(UpdateOverviewCoroutine(binding, null) as suspend (Boolean) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // A calendar day pressed (onDateClick) asks the drink diary's dialogs, as on this week.
        setUpDrinkDiary(this, viewModel, getString(R.string.menu_progress))
    }

    /**
     * Sends a view-focused accessibility event from the top bar so a screen reader announces it
     * first.
     */
    override fun onPostBind() {
        (binding as OverviewBindingBase).topBar.root.sendAccessibilityEvent(
            AccessibilityEvent.TYPE_VIEW_FOCUSED
        )
    }
}
