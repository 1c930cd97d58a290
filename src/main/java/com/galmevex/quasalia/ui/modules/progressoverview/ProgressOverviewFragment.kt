package com.galmevex.quasalia.ui.modules.progressoverview

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.binding.OverviewBinding
import app.screen.BindingScreenFragment
import com.galmevex.quasalia.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class ProgressOverviewFragment : BindingScreenFragment<OverviewBinding>(R.layout.overview) {

    override val viewModel: ProgressOverviewViewModel by viewModels()
    private val navArgs by navArgs<ProgressOverviewFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.overviewType = navArgs.overviewType
        binding.topBar.actionsLottie.setOnClickListener {
            viewModel.onLottieClick()
        }

        // isInvisible hides the right action but keeps its layout space.
        binding.topBar.actionRight.isInvisible = true

        val adapter = ProgressOverviewAdapter(
            onDateClick = viewModel::onDateClick,
            onHowIsCalculatedClick = viewModel::onHowIsCalculatedClick
        )

        binding.recyclerView.adapter = adapter

        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // never writes to a stale binding.
        viewModel.diaryStatusFlow
            .onEach(adapter::submitList)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.message
            .onEach { message ->
                binding.message = message
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // One dialog per emitted value. The view model clears the flag on emission, so recreating
        // the view does not show it again.
        viewModel.congratulationsFlow
            .onEach { barBalloonData ->
                FrequencyAlertsDialog.showDialog(requireActivity(), barBalloonData)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        setScreenTitle(viewModel, getString(navArgs.overviewType.nameRes))
    }

    /**
     * Moves accessibility focus to the top bar once binding is done.
     */
    override fun onPostBind() {
        binding.topBar.topBar.sendAccessibilityEvent(
            AccessibilityEvent.TYPE_VIEW_FOCUSED
        )
    }
}
