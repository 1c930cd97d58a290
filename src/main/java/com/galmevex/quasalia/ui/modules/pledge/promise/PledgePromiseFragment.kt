/*
 * Shows the pledge promise page as a Hilt-injected fragment that binds PledgePromiseViewModel to
 * the page layout, wires the page's first button to the view model's next-page action and observes
 * its screen content. The view model comes from the Hilt-aware factory and is asked to load
 * content in onCreate. Both onAttach overloads share the injected flag, so member injection runs
 * once. getContext hands out a single component context wrapper, built on first attach.
 */
package com.galmevex.quasalia.ui.modules.pledge.promise

import app.binding.PageInfoBinding
import app.screen.BindingScreenFragment
import app.screen.ScreenViewModel
import com.galmevex.quasalia.data.models.ScreenContent
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import com.galmevex.quasalia.R
import dagger.hilt.internal.GeneratedComponentManager

class PledgePromiseFragment :
    BindingScreenFragment(R.layout.fragment_pledge_info),
    GeneratedComponentManager<Any> {

    // Hilt component wiring for this fragment
    private var componentContext: ContextWrapper? = null
    /**
     * When true, getContext keeps returning the wrapper even after the base context has gone null.
     */
    private var disableGetContextFix = false

    /**
     * Volatile, and paired with the lock below for double-checked creation in generatedComponent,
     * so concurrent callers end up sharing one manager.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()
    /**
     * Set before injecting because AndroidX's onAttach(Context) also calls the deprecated
     * onAttach(Activity) when there is a host activity; without it the fragment would be injected
     * twice.
     */
    private var injected = false

    private val promiseViewModel: PledgePromiseViewModel by viewModels()

    override fun getViewModel(): ScreenViewModel = promiseViewModel

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // Throws IllegalStateException when the fragment is re-attached to an activity other than
        // the one its wrapper was built for.
        check(context == null || FragmentComponentManager.findActivity(context) === activity) {
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        }
        initializeComponentContext()
        if (!injected) {
            injected = true
            (generatedComponent() as PledgePromiseFragmentInjector).injectPledgePromiseFragment(this)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            (generatedComponent() as PledgePromiseFragmentInjector).injectPledgePromiseFragment(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Requests content before the base onCreate runs; the result reaches the view through
        // screenContentLiveData, which is observed in onViewCreated.
        promiseViewModel.loadScreenContent("promise")
        super.onCreate(savedInstanceState)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment get a context wrapped with the fragment's Hilt
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as PageInfoBinding
        binding.viewModel = promiseViewModel
        binding.pageInfo.run {
            setOnFirstButtonActionClickListener(
                promiseViewModel::onNextPagePress)
            applyTextColors()
        }
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed rather
        // than when the fragment is.
        promiseViewModel.screenContentLiveData.observe(
            viewLifecycleOwner
        ) { onScreenContentReady(it) }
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

    /**
     * Tells accessibility services the page image has focus.
     */
    override fun onPostBind() {
        (binding as PageInfoBinding).pageInfo.imageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    /** The content is bound through the layout; nothing more is done when it arrives. */
    private fun onScreenContentReady(content: ScreenContent?) {}

    private fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // After detach the base context is null, and null is returned unless the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }
}
