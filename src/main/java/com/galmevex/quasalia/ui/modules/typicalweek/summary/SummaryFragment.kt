/*
 * Builds the typical week summary screen from one SummaryViewModel. onCreate starts loading the
 * "drinking_summary" content and launches LoadSummaryCoroutine. onViewCreated wires a flexbox
 * drink list and two paged carousels to the view model's LiveData, and adds three
 * SummaryValueObserver instances and a key listener. onResume installs BackNavigationDelegate
 * accessibility delegates, and onPause removes them again. All observers use viewLifecycleOwner,
 * so they stop when the view is destroyed and are added afresh on each onViewCreated.
 */
package com.galmevex.quasalia.ui.modules.typicalweek.summary

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.galmevex.quasalia.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.TypicalWeekSummaryBinding
import app.screen.BindingScreenFragment
import app.screen.ScreenViewModel
import app.summary.MultiTypeAdapter
import app.summary.BackNavigationDelegate
import app.summary.DrinkDiffCallback
import app.summary.DrinkResultAdapter
import summary.LoadSummaryCoroutine
import app.summary.PageChangeDispatcher
import app.summary.SelectionAdapter
import app.summary.SummaryFocusHandler
import app.summary.SummaryKeyListener
import app.summary.SummaryValueObserver
import summary.WeekSummaryAdapter

/**
 * Typical week summary screen.
 */
@AndroidEntryPoint
class SummaryFragment : Hilt_SummaryFragment(R.layout.fragment_summary) {
    /**
     * Kotlin would name this getter getViewModel(), which clashes on the JVM with the
     * getViewModel() override below that returns ScreenViewModel; renaming the getter avoids that
     * clash.
     */
    @get:JvmName("summaryViewModel")
    val viewModel: SummaryViewModel by viewModels()

    override fun getViewModel(): ScreenViewModel = viewModel

    /**
     * Bind the view model, set up the drink list and the summary pagers and observe the
     * summary data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding as TypicalWeekSummaryBinding

        binding.viewModel = viewModel
        val drinkAdapter = MultiTypeAdapter(DrinkDiffCallback.INSTANCE, 0)
        // A column-direction flexbox stacks drinks vertically, with items packed at the start of
        // both axes.
        val drinkLayoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.COLUMN
            alignItems = AlignItems.FLEX_START
            justifyContent = JustifyContent.FLEX_START
        }
        binding.recyclerView.apply {
            adapter = drinkAdapter
            // With no item animator, changes to the submitted list appear at once, without change
            // animations.
            itemAnimator = null
            layoutManager = drinkLayoutManager
        }
        // Each new drink list replaces the adapter's contents through submitList.
        viewModel.weekSummaryLive.observe(viewLifecycleOwner, Observer { drinkAdapter.submitList(it) })
        val drinkFocusHandler = SummaryFocusHandler(this, 0)
        val summaryAdapter = SelectionAdapter(drinkFocusHandler).apply {
            // This is a bound reference, so the adapter's callback calls
            // onHowCaloriesAreCalculated on this view model instance.
            callback = viewModel::onHowCaloriesAreCalculated
        }
        binding.carousel.setPageAdapter(summaryAdapter)
        // The pager may be null, in which case no page-change dispatcher is registered.
        binding.carousel.viewPager?.registerOnPageChangeCallback(
            PageChangeDispatcher(0, this)
        )
        viewModel.weeklyResultsLive.observe(viewLifecycleOwner, Observer { summaryAdapter.submitList(it) })
        val weekFocusHandler = SummaryFocusHandler(this, 1)
        val weekSummaryAdapter = WeekSummaryAdapter(weekFocusHandler)
        binding.secondCo.setPageAdapter(weekSummaryAdapter)
        viewModel.dailyResultsLive.observe(viewLifecycleOwner, Observer { weekSummaryAdapter.submitList(it) })
        // These three observers differ only in the integer passed with the fragment. Because
        // resultsMediator is observed here, its five sources also stay active while the view is
        // alive.
        viewModel.contentLive.observe(viewLifecycleOwner, Observer(SummaryValueObserver(this, 1)))
        viewModel.resultsMediator.observe(viewLifecycleOwner, Observer(SummaryValueObserver(this, 2)))
        viewModel.profileLive.observe(viewLifecycleOwner, Observer(SummaryValueObserver(this, 0)))
        val keyListener = SummaryKeyListener(this)
        binding.summaryView.setOnKeyListener(keyListener)
    }

    /**
     * Register custom accessibility delegates on the summary views and on the root view.
     */
    override fun onResume() {
        super.onResume()

        val binding = binding as TypicalWeekSummaryBinding

        // Delegates are set in a nested order: none is set unless the first carousel has a pager,
        // and the root view gets its delegate only when both carousels have one.
        val summaryViewPager = binding.carousel.viewPager
        if (summaryViewPager != null) {
            val viewPagerDelegate = BackNavigationDelegate(summaryViewPager)

            binding.carousel.accessibilityDelegate = viewPagerDelegate

            binding.secondCo.viewPager?.let {
                val weekViewPagerDelegate = BackNavigationDelegate(it)
                binding.secondCo.accessibilityDelegate = weekViewPagerDelegate

                view?.apply {
                    rootView?.accessibilityDelegate = BackNavigationDelegate(1, this@SummaryFragment)
                }
            }
        }
    }

    /**
     * Unregister the accessibility delegates
     */
    override fun onPause() {
        // All three delegates are cleared unconditionally, including any that onResume skipped.
        val binding = binding as TypicalWeekSummaryBinding

        binding.carousel.accessibilityDelegate = null
        binding.secondCo.accessibilityDelegate = null

        view?.rootView?.accessibilityDelegate = null

        super.onPause()
    }

    /**
     * Start loading the summary data when the fragment is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Both calls come before super.onCreate, and the viewModels() delegate creates the view
        // model on this first access.
        viewModel.loadScreen("drinking_summary")
        viewModel.launch(LoadSummaryCoroutine(viewModel, requireContext()))

        super.onCreate(savedInstanceState)

    }


    override fun onPostBind() {}

    companion object {
        const val INITIAL_PAGE = 0
        const val FLAGS = 0
    }
}
