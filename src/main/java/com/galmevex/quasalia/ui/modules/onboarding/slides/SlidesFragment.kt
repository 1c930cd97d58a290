/*
 * Shows one onboarding slide per fragment instance, and the shared view model decides which slide
 * that is. The page's button and an empty slide both move the flow on through onNextButtonPressed.
 * That call either opens a new instance of this screen for the next index or ends onboarding.
 */
package com.galmevex.quasalia.ui.modules.onboarding.slides

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.binding.OnboardSlideBinding
import app.screen.BindingScreenFragment
import app.screen.ScreenViewModel
import com.galmevex.quasalia.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SlidesFragment : Hilt_SlidesFragment(R.layout.fragment_slides) {

    companion object {
        const val defaultSlideIndex = 0
    }

    private val viewModel: SlidesViewModel by viewModels()

    override fun getViewModel(): ScreenViewModel {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding as OnboardSlideBinding
        binding.viewModel = viewModel

        binding.pageInfo.setOnFirstButtonActionClickListener {
            viewModel.onNextButtonPressed()
        }

        // MutableLiveData dispatches only after it gets a value. A null slide means the index is
        // outside the list, so the fragment skips ahead at once. For example, an empty list from
        // the repository posts null, the fragment presses next, and onboarding finishes because 0
        // >= -1.
        viewModel.slides.observe(viewLifecycleOwner, Observer { slide ->
            when (slide) {
                null -> viewModel.onNextButtonPressed()
                else -> {}
            }
        })
    }

    override fun onPostBind() {
    }
}
