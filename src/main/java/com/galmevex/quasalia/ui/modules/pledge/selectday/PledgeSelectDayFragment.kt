package com.galmevex.quasalia.ui.modules.pledge.selectday

import A0.DependencyProvider
import G4.FragmentPledgeSelectDayBinding
import G5.BackNavigationDelegate
import H5.WeeklyItemAdapter
import M4.BindingScreenFragment
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import injection.FragmentComponentManager
import injection.LayoutInflaterContextWrapper
import com.galmevex.quasalia.R
import e6.GeneratedComponentInterface
import l3.HiltSupport
import app.component.FragmentComponent
import pledge.selectday.FreeDayDiffCallback
import pledge.selectday.PledgeSelectDayFragmentInjector

/**
 * Presents list of days of week for user to select alcohol free days
 */
class PledgeSelectDayFragment :
    BindingScreenFragment<FragmentPledgeSelectDayBinding>(R.layout.fragment_pledge_select_day),
    GeneratedComponentInterface {

    // Hilt component wiring for this fragment
    private var componentContext: LayoutInflaterContextWrapper? = null
    private var disableGetContextFix = false

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()
    private var injected = false

    /**
     * Lazily created through the Hilt-aware defaultViewModelProviderFactory below.
     */
    override val viewModel: PledgeSelectDayViewModel by viewModels()

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        check(context == null || FragmentComponentManager.findActivity(context) === activity) {
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        }
        initializeComponentContext()
        if (!injected) {
            injected = true
            injectedDependency = DependencyProvider.provide(
                (generatedComponent() as PledgeSelectDayFragmentInjector) as FragmentComponent
            )
        }
    }

    /**
     * Runs even when onAttach(Activity) has already run. The injected flag stops a second
     * injection.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            injectedDependency = DependencyProvider.provide(
                (generatedComponent() as PledgeSelectDayFragmentInjector) as FragmentComponent
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        with(viewModel) {
            loadScreenContent("pledge_drink_free_days")
            // Screen content and the day list load independently, both started before
            // super.onCreate.
            launchCoroutine { loadDays() }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(LayoutInflaterContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            viewModel = this@PledgeSelectDayFragment.viewModel
            actionBar.onBackActionClickListener = {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        val freeDayAdapter = WeeklyItemAdapter(FreeDayDiffCallback).apply {
            // Day toggles in the list go back to the view model.
            onDaysUpdated = this@PledgeSelectDayFragment.viewModel::updateDays
        }

        with(binding.daysOfWeekReviewContainer) {
            adapter = freeDayAdapter
            // With no item animator, toggling a day redraws the item without RecyclerView's change
            // animation.
            itemAnimator = null
        }

        with(viewModel) {
            days.observe(
                viewLifecycleOwner
            ) { freeDayAdapter.updateFreeDays(it) }
            weeklyUnitsGoal.observe(
                viewLifecycleOwner
            ) { binding.invalidateAll() }
        }

        // Called here so focus moves to the action bar once the views are bound.
        onPostBind()
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltSupport.fragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onPostBind() {
        with(binding) {
            // Focus and both accessibility events go to the action bar, so screen readers start at
            // the top of the page.
            actionBar.requestFocus()
            actionBar.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            actionBar.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }
    }

    override fun onResume() {
        super.onResume()
        // The back-navigation delegate is installed on the shared root view only while this screen
        // is resumed.
        view?.rootView?.setAccessibilityDelegate(BackNavigationDelegate(this))
    }

    override fun onPause() {
        // Cleared before pausing, so the next screen on the same root does not inherit this
        // fragment's delegate.
        view?.rootView?.setAccessibilityDelegate(null)
        super.onPause()
    }

    private fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = LayoutInflaterContextWrapper(super.getContext(), this)
            disableGetContextFix = HiltSupport.isGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }
}
