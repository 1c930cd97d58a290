/*
 * Shows the user's week as a multi-type list. onCreate loads the screen content for "your_week"
 * and starts a load of all entries into entries, both before super.onCreate. onViewCreated binds
 * the view model and passes each posted list to a MultiTypeAdapter.
 */
package com.galmevex.quasalia.ui.modules.typicalweek.yourweek

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galmevex.quasalia.R
import app.summary.MultiTypeAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.binding.YourWeekBindingBase
import app.screen.BindingScreenFragment
import app.screen.ScreenViewModel
import week.YourWeekDiffCallback

@AndroidEntryPoint
class YourWeekFragment :
    Hilt_YourWeekFragment(R.layout.fragment_your_week) {
    private val viewModel: YourWeekViewModel by viewModels()

    override fun getViewModel(): ScreenViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.run {
            loadScreen("your_week")
            // Started in onCreate, so this runs once each time the fragment is created, not on
            // every start.
            launch { entries.postValue(yourWeekRepository.loadAll()) }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast assumes the inflated layout's binding is a YourWeekBindingBase; any other
        // binding throws ClassCastException.
        val binding = binding as YourWeekBindingBase
        binding.viewModel = viewModel
        val adapter = MultiTypeAdapter(YourWeekDiffCallback, 1)
        binding.list.apply {
            setAdapter(adapter)
            itemAnimator = null
        }
        viewModel.entries.observe(
            viewLifecycleOwner,
            { list -> adapter.setItems(list) },
        )
    }
}
