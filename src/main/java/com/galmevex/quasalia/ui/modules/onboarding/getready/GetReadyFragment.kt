/*
 * Shows the get-ready onboarding screen. It asks its view model to load the "get_ready" screen
 * content before the base fragment is created, then binds that view model into the layout. Ticking
 * or unticking the agree checkbox logs the change and hands it to a CheckedChangeListener. Each
 * value posted to contentLiveData is passed, with the binding, to a new GetReadyErrorObserver.
 */
package com.galmevex.quasalia.ui.modules.onboarding.getready

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.screen.BindingScreenFragment
import com.galmevex.quasalia.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.GetReadyBinding
import app.screen.ScreenViewModel
import app.util.setHorizontalMarginDp
import app.getready.GetReadyErrorObserver
import ui.helpers.CheckedChangeListener

@AndroidEntryPoint
class GetReadyFragment : Hilt_GetReadyFragment(
    R.layout.fragment_get_ready) {
    /**
     * Renames the JVM getter so this property does not clash with the getViewModel() override
     * below, which returns the same object typed as ScreenViewModel.
     */
    @get:JvmName("getReadyViewModel")
    val viewModel by viewModels<GetReadyViewModel>()

    override fun getViewModel(): ScreenViewModel = viewModel

    override fun getTitleText(): String? {
        return context?.getString(R.string.menu_get_ready)
    }

    override fun onPostBind() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Starts the get_ready content load before super.onCreate runs.
        viewModel.loadScreen("get_ready")
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as GetReadyBinding
        binding.apply {
            this.mViewModel = this@GetReadyFragment.viewModel
        }
        binding.agreeCheckbox.apply {
            errorTextField?.setHorizontalMarginDp(0f)
            setOnCheckedChangeListener { _, checked ->
                viewModel.logCheckItem("get_ready", "agree_legal", contentDescription, "", if (checked) "check" else "uncheck")
                // The acceptance the continue button reads, the box's error cleared (ui/helpers/CheckedChangeListener).
                CheckedChangeListener(this@GetReadyFragment, 3, binding).onCheckedChanged(checkboxComponent, checked)
            }
        }
        viewModel.contentLiveData.observe(viewLifecycleOwner) {
            GetReadyErrorObserver(binding, this)(it)
        }
    }

}
