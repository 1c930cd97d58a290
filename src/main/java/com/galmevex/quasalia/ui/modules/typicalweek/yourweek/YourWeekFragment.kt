package com.galmevex.quasalia.ui.modules.typicalweek.yourweek

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galmevex.quasalia.R
import app.summary.MultiTypeAdapter
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentYourWeekBinding
import app.screen.BindingScreenFragment
import week.YourWeekDiffCallback

@AndroidEntryPoint
class YourWeekFragment :
    BindingScreenFragment<FragmentYourWeekBinding, YourWeekViewModel>(R.layout.fragment_your_week) {
    override val viewModel: YourWeekViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.run {
            initScreen("your_week")
            // Loaded in onCreate, so it runs each time the fragment is created rather than on
            // every start. It is posted to the ViewModel, so the value outlives view recreation.
            launch { entries.postValue(yourWeekRepository.getYourWeek()) }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        val adapter = MultiTypeAdapter(YourWeekDiffCallback)
        binding.recyclerView.apply {
            setAdapter(adapter)
            itemAnimator = null
        }
        viewModel.entries.observe(
            viewLifecycleOwner,
            { list -> adapter.submitList(list) },
        )
    }

    override fun setupViews() {}
}
