package com.galmevex.quasalia.ui.modules.dashboard.addmoredays.selectmonth

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.addmoredays.AddMoreDaysSelectMonthFragmentArgs
import app.binding.AbstractAddMoreDaysBinding
import app.screen.BindingScreenFragment
import app.screen.ScreenViewModel
import com.galmevex.quasalia.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddMoreDaysSelectMonthFragment : BindingScreenFragment<AbstractAddMoreDaysBinding>(
    R.layout.add_more_days
) {

    private val viewModel: AddMoreDaysSelectMonthViewModel by viewModels()
    private val navArgs: AddMoreDaysSelectMonthFragmentArgs by navArgs()

    override fun getViewModel(): ScreenViewModel {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // The layout's LiveData bindings need an owner to update. Using the view lifecycle
            // stops updates after onDestroyView.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@AddMoreDaysSelectMonthFragment.viewModel
        }

        // Each month value observed here triggers one navigation with that month as the argument.
        // Observing on viewLifecycleOwner means a destroyed view never navigates.
        viewModel.monthState.observe(viewLifecycleOwner) {
            var action = AddMoreDaysSelectMonthFragmentDirections.actionSelectMonth(it)
            navigate(action)
        }
    }
}
