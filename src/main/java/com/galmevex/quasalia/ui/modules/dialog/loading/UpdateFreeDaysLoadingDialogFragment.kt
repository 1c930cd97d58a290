/*
 * Spins an image while the free days from the navigation arguments are saved, then navigates back.
 * The save runs in the view model's scope, so recreating the view does not cancel it. The
 * updateStarted flag on the view model keeps a recreated view from starting a second save.
 */
package com.galmevex.quasalia.ui.modules.dialog.loading

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.binding.ImageViewBinding
import app.screen.ScreenViewModel
import app.screen.ViewModelDialogFragment
import com.galmevex.quasalia.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UpdateFreeDaysLoadingDialogFragment : Hilt_UpdateFreeDaysLoadingDialogFragment(R.layout.dialog_add_days_loading){

    /**
     * Without a different JVM name, this property's getter would clash with the getViewModel()
     * override, because both would compile to a getViewModel method.
     */
    @get:JvmName("getLoadingViewModel")
    val viewModel: UpdateFreeDaysLoadingDialogViewModel by viewModels()

    override fun getViewModel(): ScreenViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as ImageViewBinding
        // Setting the lifecycle owner lets the LiveData bound in the layout push updates to the
        // view.
        binding.lifecycleOwner = viewLifecycleOwner

        // The image makes one full turn every 1500 ms, repeating forever at a steady speed; it is
        // rebuilt with each new view.
        val rotation = ObjectAnimator.ofFloat(binding.imageView, "rotation", 0f, 360f)
        rotation.duration = 1500
        rotation.repeatCount = ObjectAnimator.INFINITE
        rotation.interpolator = LinearInterpolator()
        rotation.start()

        viewModel.run {
            if (!updateStarted) {
                updateStarted = true
                // navigateBack runs only after updateFreeDays has returned inside this coroutine.
                viewModelScope.launch {
                    userDataRepository.updateFreeDays(updatedDays)
                    // Stored: back to the progress tab.
                    navigateBack()
                }
            }
        }
    }


}
