/*
 * Backs the drink-free day picker with PledgeSelectDayViewModel, which loads the screen and the
 * days in onCreate. In onViewCreated the fragment binds the view model and feeds its days into a
 * WeeklyItemAdapter. Each toggle goes back through updateDays, which stores the list and
 * refreshes. Hilt setup has one injection shared by both onAttach overloads, a lazily built
 * component manager and a single component context wrapper. While the fragment is resumed, its
 * root view carries a back-navigation accessibility delegate.
 */
package com.galmevex.quasalia.ui.modules.pledge.selectday

import app.binding.FragmentPledgeSelectDayBinding
import app.summary.BackNavigationDelegate
import app.ui.weekly.WeeklyItemAdapter
import app.screen.BindingScreenFragment
import app.screen.ScreenViewModel
import android.content.ContextWrapper
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.flags.FragmentGetContextFix
import com.galmevex.quasalia.R
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.component.FragmentComponent
import pledge.selectday.FreeDayDiffCallback
import pledge.selectday.PledgeSelectDayFragmentInjector
import pledge.selectday.loadDaysCoroutine

/**
 * Presents list of days of week for user to select alcohol free days
 */
class PledgeSelectDayFragment :
    BindingScreenFragment(R.layout.fragment_pledge_select_day),
    GeneratedComponentManager<Any> {

    // Hilt component wiring for this fragment
    private var componentContext: ContextWrapper? = null
    /**
     * When true, getContext keeps returning the wrapper after the base context has gone null.
     */
    private var disableGetContextFix = false

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()
    /**
     * Guards against double injection, since AndroidX's onAttach(Context) also calls
     * onAttach(Activity) when a host activity exists.
     */
    private var injected = false

    private val viewModel: PledgeSelectDayViewModel by viewModels()

    override fun getViewModel(): ScreenViewModel = viewModel

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // Throws IllegalStateException if the fragment comes back attached to a different
        // activity.
        check(context == null || FragmentComponentManager.findActivity(context) === activity) {
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        }
        initializeComponentContext()
        if (!injected) {
            injected = true
            (generatedComponent() as PledgeSelectDayFragmentInjector).injectPledgeSelectDayFragment(this)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            (generatedComponent() as PledgeSelectDayFragmentInjector).injectPledgeSelectDayFragment(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        with(viewModel) {
            loadScreen("pledge_drink_free_days")
            // loadDaysCoroutine runs through the view model's launch, separately from the screen
            // content load started on the line before.
            launch { loadDaysCoroutine() }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding as FragmentPledgeSelectDayBinding) {
            viewModel = this@PledgeSelectDayFragment.viewModel
            actionBar.setOnBackActionClickListener {
                // Goes through the dispatcher so any registered back callbacks get the press
                // before the default back handling.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        // The diff callback is cast to an item callback over Any to fit the adapter's config, and
        // the adapter reports toggled lists through onDaysUpdated.
        val freeDayAdapter = WeeklyItemAdapter(AsyncDifferConfig.Builder(FreeDayDiffCallback as DiffUtil.ItemCallback<Any>).build(), 2).apply {
            onDaysUpdated = this@PledgeSelectDayFragment.viewModel::updateDays
        }

        with((binding as FragmentPledgeSelectDayBinding).daysOfWeekReviewContainer) {
            adapter = freeDayAdapter
            // With no item animator, rows update in place without change animations when a toggle
            // resubmits the list.
            itemAnimator = null
        }

        with(viewModel) {
            days.observe(
                viewLifecycleOwner
            ) { freeDayAdapter.submitList(it) }
            // invalidateAll re-evaluates every binding expression, so expressions that read the
            // goal pick up the new value.
            weeklyUnitsGoal.observe(
                viewLifecycleOwner
            ) { binding.invalidateAll() }
        }

        // Called directly once the list and observers are set, which moves focus to the action bar
        // for accessibility.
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
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onPostBind() {
        with(binding as FragmentPledgeSelectDayBinding) {
            // Requests input focus, then sends both the focused and the accessibility-focused
            // events, so accessibility services land on the action bar.
            actionBar.requestFocus()
            actionBar.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            actionBar.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }
    }

    override fun onResume() {
        super.onResume()
        // The delegate holds this fragment. It is set only while resumed and removed in onPause,
        // so the root view does not keep it afterwards.
        view?.rootView?.setAccessibilityDelegate(BackNavigationDelegate(this))
    }

    override fun onPause() {
        view?.rootView?.setAccessibilityDelegate(null)
        super.onPause()
    }

    private fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // Returns null after detach unless the fix is disabled, in which case the existing wrapper
        // is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }
}
