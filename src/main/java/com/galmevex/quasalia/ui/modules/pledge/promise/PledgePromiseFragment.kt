package com.galmevex.quasalia.ui.modules.pledge.promise

import A0.DependencyProvider
import G4.PageInfoBinding
import M4.BindingScreenFragment
import M4.ScreenViewModel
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
import v5.PledgePromiseFragmentInjector
import app.component.FragmentComponent

/**
 * Screen that shows the user's promise. The title carries the number of checked free days and the
 * description lists them.
 */
class PledgePromiseFragment :
    BindingScreenFragment<PageInfoBinding>(R.layout.page_info_fragment),
    GeneratedComponentInterface {

    // Hilt component wiring for this fragment
    private var componentContext: LayoutInflaterContextWrapper? = null
    /**
     * When true, getContext() keeps returning the wrapped context even after super.getContext()
     * has gone null.
     */
    private var disableGetContextFix = false

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()
    /**
     * The framework's onAttach(Context) also calls this deprecated onAttach(Activity), so both
     * overloads run. This flag keeps injection to once per instance.
     */
    private var injected = false

    private val promiseViewModel: PledgePromiseViewModel by viewModels()

    override val viewModel: ScreenViewModel
        get() = promiseViewModel

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // A retained fragment re-attached to a different activity would keep a component context
        // tied to the old one, so this throws IllegalStateException instead.
        check(context == null || FragmentComponentManager.findActivity(context) === activity) {
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        }
        initializeComponentContext()
        if (!injected) {
            injected = true
            injectedDependency = DependencyProvider.provide(
                (generatedComponent() as PledgePromiseFragmentInjector) as FragmentComponent
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            injectedDependency = DependencyProvider.provide(
                (generatedComponent() as PledgePromiseFragmentInjector) as FragmentComponent
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Starts loading before super.onCreate, so content is requested as early as possible.
        promiseViewModel.loadScreenContent("promise")
        super.onCreate(savedInstanceState)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment get a context wrapped around the fragment, so they can
        // reach its component.
        return inflater.cloneInContext(LayoutInflaterContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = promiseViewModel
        binding.pageInfoView.run {
            onFirstButtonActionClickListener =
                promiseViewModel::onNextPagePress
            updateButtons()
        }
        promiseViewModel.screenContentLiveData.observe(
            viewLifecycleOwner
        ) { onScreenContentReady(it) }
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the lock is taken only while the manager is still unset.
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
        binding.pageInfoView.imageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    private fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = LayoutInflaterContextWrapper(super.getContext(), this)
            disableGetContextFix = HiltSupport.isGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // Detached fragments report no context, unless the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }
}
