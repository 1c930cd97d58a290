package com.galmevex.quasalia.ui.modules.mental.moodchooser

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.viewModels
import app.binding.MoodChooserBinding
import app.screen.BindingScreenFragment
import app.screens.MoodStateHandler
import app.screens.ObserverDelegate
import app.screens.ScreenActionHandler
import com.galmevex.quasalia.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MentalMoodChooserFragment : BindingScreenFragment<MoodChooserBinding>(R.layout.mood_chooser) {

    override val viewModel : MentalMoodChooserViewModel by viewModels()

    /**
     * Moves accessibility focus to the title after binding. If titleComponent is null, nothing is
     * sent.
     */
    override fun onPostBind() {
        binding.moodSelector.titleComponent?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel

        binding.moodSelector.apply {
            setBackButtonTopMargin(0f)
            // The index is the only thing that tells these six handlers apart, so the values 0 to
            // 5 must stay distinct.
            onFirstAnswerClickListener =
                ScreenActionHandler(
                    this@MentalMoodChooserFragment, 0
                )

            onSecondAnswerClickListener =
                ScreenActionHandler(
                    this@MentalMoodChooserFragment, 1
                )

            onThirdAnswerClickListener =
                ScreenActionHandler(
                    this@MentalMoodChooserFragment, 2
                )

            onFourthAnswerClickListener =
                ScreenActionHandler(
                    this@MentalMoodChooserFragment, 3
                )

            onBackButtonClickListener =
                ScreenActionHandler(
                    this@MentalMoodChooserFragment, 4
                )

            onSecondButtonClickListener =
                ScreenActionHandler(
                    this@MentalMoodChooserFragment, 5
                )

        }

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and a new
        // view attaches a fresh observer.
        viewModel.moodState.observe(viewLifecycleOwner,
            ObserverDelegate(
                0, MoodStateHandler(0, this)
            )
        )
    }
}
