/*
 * Shows the start page of the typical week. onCreate asks the view model to load the
 * "typical_week_start" screen content before the base class runs. onViewCreated hands the view
 * model to the data binding and sends the page info view's first button to onNextPagePress.
 * onPostBind then moves accessibility focus to the page image.
 */
package com.galmevex.quasalia.ui.modules.typicalweek.start

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.viewModels
import com.galmevex.quasalia.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.TypicalWeekStartBinding
import app.screen.BindingScreenFragment
import app.screen.ScreenViewModel

/**
 * Start screen of the typical week
 */
@AndroidEntryPoint
class TypicalWeekStartFragment : Hilt_TypicalWeekStartFragment(R.layout.fragment_typical_week_start) {
    private val viewModel: TypicalWeekStartViewModel by viewModels()

    override fun getViewModel(): ScreenViewModel = viewModel

    /**
     * Null while the fragment is not attached to a context.
     */
    override fun getTitleText(): String? = context?.getString(R.string.typical_week_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.loadScreen("typical_week_start")

        super.onCreate(savedInstanceState)
    }

    /**
     * Bind the view model and forward the first button action to
     * [TypicalWeekStartViewModel.onNextPagePress]
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The base class exposes a general binding, so this cast relies on the layout producing a
        // TypicalWeekStartBinding and throws ClassCastException otherwise.
        val binding = binding as TypicalWeekStartBinding

        binding.typicalWeekStartViewModel = viewModel

        binding.pageInfoView.setOnFirstButtonActionClickListener {
            viewModel.onNextPagePress()
        }

        binding.invalidateAll()
    }

    /**
     * Move the accessibility focus to the page image
     */
    override fun onPostBind() {
        val binding = binding as TypicalWeekStartBinding

        binding.pageInfoView.imageView.sendAccessibilityEvent(
            AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED
        )
    }

}
