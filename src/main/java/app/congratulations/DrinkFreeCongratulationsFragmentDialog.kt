/*
 * Shows the drink-free day congratulations popup. The view model's contentLoader flow fills the
 * binding's title, subtitle and button label, and the button dismisses the dialog.
 */
package app.congratulations

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.ButtonItemBinding
import app.screen.ScreenViewModel
import app.screen.ViewModelDialogFragment
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.ScreenContentV2
import com.galmevex.quasalia.ui.modules.congratulations.DrinkFreeCongratulationsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The drink free day's congratulations popup: the CMS popup's title, text and button, which closes it.
 */
@AndroidEntryPoint
class DrinkFreeCongratulationsFragmentDialog : Hilt_DrinkFreeCongratulationsFragmentDialog(R.layout.dialog_drink_free_congratulations) {

    /**
     * Named getCongratulationsViewModel on the JVM so this getter does not clash with the
     * getViewModel override below, which returns the same object as a ScreenViewModel.
     */
    @get:JvmName("getCongratulationsViewModel")
    val viewModel: DrinkFreeCongratulationsViewModel by viewModels()

    override fun getViewModel(): ScreenViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as ButtonItemBinding
        binding.mClickListener = View.OnClickListener { dismiss() }
        // Collected in the view's lifecycle scope, so collection ends with the view. A null
        // emission leaves the views as they are.
        viewModel.contentLoader.onEach { content ->
            (content as ScreenContentV2?)?.let {
                binding.mTitle = it.title
                // A null description becomes an empty subtitle.
                binding.setSubtitle(it.description ?: "")
                binding.setButtonLabel(it.firstButtonTitle)
                binding.invalidateAll()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
