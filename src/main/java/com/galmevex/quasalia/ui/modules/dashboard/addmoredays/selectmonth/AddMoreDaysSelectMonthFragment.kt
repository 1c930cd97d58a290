/*
 * Month-selection step of adding more days. Each emission of the view model's monthState opens a
 * platform date picker preset to the navigation argument's date, or to today without one. Choosing
 * a date navigates onward with the first day of the picked month. At most one picker is open at a
 * time, and it is dismissed when the view is destroyed.
 */
package com.galmevex.quasalia.ui.modules.dashboard.addmoredays.selectmonth

import android.app.DatePickerDialog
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
import java.time.LocalDate
import java.util.Calendar

@AndroidEntryPoint
class AddMoreDaysSelectMonthFragment : Hilt_AddMoreDaysSelectMonthFragment(
    R.layout.fragment_add_days_select_month
) {

    /**
     * The getter is renamed so the property does not clash on the JVM with the getViewModel
     * override below.
     */
    @get:JvmName("getSelectMonthViewModel")
    private val viewModel: AddMoreDaysSelectMonthViewModel by viewModels()
    private val navArgs: AddMoreDaysSelectMonthFragmentArgs by navArgs()
    /**
     * The open dialog, if any, kept so that a later trigger or onDestroyView can dismiss it.
     */
    private var monthPicker: DatePickerDialog? = null

    override fun getViewModel(): ScreenViewModel {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as AbstractAddMoreDaysBinding).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@AddMoreDaysSelectMonthFragment.viewModel
        }

        viewModel.monthState.observe(viewLifecycleOwner) {
            // The month picker opens at the selected date's month, today's without one; the
            // platform's date picker stands in for the month picker library, which isn't served.
            val selectedDate = navArgs.selectedDate
            val year = selectedDate?.year ?: Calendar.getInstance().get(Calendar.YEAR)
            // Calendar months are zero-based
            val month = selectedDate?.month?.let { it.value - 1 } ?: Calendar.getInstance().get(Calendar.MONTH)
            monthPicker?.dismiss()
            // Only year and month are used: pickedMonth is zero-based, so picking February gives 1
            // and LocalDate.of(year, 2, 1); the picked day is ignored.
            monthPicker = DatePickerDialog(requireContext(), { _, pickedYear, pickedMonth, _ ->
                var action = AddMoreDaysSelectMonthFragmentDirections.actionSelectMonth(LocalDate.of(pickedYear, pickedMonth + 1, 1))
                viewModel.navigate(action)
            }, year, month, 1).also { it.show() }
        }
    }

    /**
     * Dismissing here keeps the dialog from outliving the view it was opened from.
     */
    override fun onDestroyView() {
        monthPicker?.dismiss()
        monthPicker = null
        super.onDestroyView()
    }
}
