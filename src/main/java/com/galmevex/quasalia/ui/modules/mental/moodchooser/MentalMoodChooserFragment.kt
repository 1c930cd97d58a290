/*
 * Binds the mood chooser screen to its view model and sends every answer and button click, plus
 * moodState updates, to MoodStateHandler instances that all take this fragment and differ only by
 * an integer kind. Kinds 1 to 4 serve the four answers, 5 the back button, 6 the second button,
 * and 0 the moodState observer, which is wrapped in an ObserverDelegate that also has kind 0.
 * onPostBind moves accessibility focus to the selector title when it exists.
 */
package com.galmevex.quasalia.ui.modules.mental.moodchooser

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.viewModels
import app.binding.MoodChooserBinding
import app.screen.BindingScreenFragment
import app.screens.MoodStateHandler
import app.screens.ObserverDelegate
import com.galmevex.quasalia.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MentalMoodChooserFragment : Hilt_MentalMoodChooserFragment(R.layout.fragment_mental_chooser) {

    /**
     * Renames the generated getter so that it does not collide with the getViewModel override,
     * which has the same JVM name.
     */
    @get:JvmName("viewModelByOwner")
    private val viewModel : MentalMoodChooserViewModel by viewModels()

    override fun getViewModel(): MentalMoodChooserViewModel = viewModel

    override fun onPostBind() {
        (binding as MoodChooserBinding).moodSelector.titleComponent?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as MoodChooserBinding
        binding.mViewModel = viewModel

        binding.moodSelector.apply {
            setBackButtonTopMargin(0f)
            // The kind is the only thing that tells these six handlers apart, so the values 1 to
            // 6 must stay distinct.
            onFirstAnswerClickListener =
                MoodStateHandler(
                    1, this@MentalMoodChooserFragment
                )

            onSecondAnswerClickListener =
                MoodStateHandler(
                    2, this@MentalMoodChooserFragment
                )

            onThirdAnswerClickListener =
                MoodStateHandler(
                    3, this@MentalMoodChooserFragment
                )

            onFourthAnswerClickListener =
                MoodStateHandler(
                    4, this@MentalMoodChooserFragment
                )

            onBackButtonClickListener =
                MoodStateHandler(
                    5, this@MentalMoodChooserFragment
                )

            onSecondButtonClickListener =
                MoodStateHandler(
                    6, this@MentalMoodChooserFragment
                )

        }

        // Observes with viewLifecycleOwner, so updates stop when the view is destroyed, and uses
        // kind 0, which is kept apart from the six click kinds.
        viewModel.moodState.observe(viewLifecycleOwner,
            ObserverDelegate(
                0, MoodStateHandler(0, this)
            )
        )
    }
}
