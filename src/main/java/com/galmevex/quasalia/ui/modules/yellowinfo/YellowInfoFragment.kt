/*
 * Shows a titleless dialog whose heading and subtitle come from navigation arguments, with a
 * title-bar back action that dismisses it. One second after the view is created, a
 * DelayedBindingAction built from the binding and 0 runs on a background thread. Hilt's
 * FragmentComponentManager supplies the component: generatedComponent() builds it once,
 * getContext() and the layout inflater hand out context wrappers tied to this fragment, and
 * attaching only checks the component's type.
 */
package com.galmevex.quasalia.ui.modules.yellowinfo

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.binding.ScreenContentBaseBinding
import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import com.galmevex.quasalia.R
import app.screen.ScreenViewModel
import app.screen.ViewModelDialogFragment
import yellowinfo.DelayedBindingAction
import yellowinfo.YellowInfoFragmentArgs
import yellowinfo.YellowInfoFragmentComponent
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class YellowInfoFragment :
    ViewModelDialogFragment(R.layout.fragment_yellow_info), GeneratedComponentManager<Any>
{

    private val viewModel: YellowInfoViewModel by viewModels()

    override fun getViewModel(): ScreenViewModel = viewModel

    private val args: YellowInfoFragmentArgs by navArgs()

    /**
     * viewModels() asks this factory, so the view model is created through Hilt's fragment factory
     * wrapping the default one.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment reads the style when it builds its dialog, after onCreate, so setting it
        // here takes effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NoTitleBarDialog);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as ScreenContentBaseBinding).apply {
            subtitle = args.subtitle
            heading = args.heading

            titleBar.setOnBackActionClickListener {
                dismiss()
            }

            // The task runs on this executor's own thread, not the main thread, one second after
            // the view is created; `this` is the binding.
            val executor = Executors.newSingleThreadScheduledExecutor()
            executor.schedule(DelayedBindingAction(this, 0), 1, TimeUnit.SECONDS)
            // The scheduled task still runs; the thread ends once it has finished.
            executor.shutdown()
        }
    }

    override fun getTitleText() = args.titleText



    private var componentManager: ContextWrapper? = null

    private var hasComponentContext = false

    @Volatile
    private var generatedComponent: FragmentComponentManager? = null
    private val componentLock = Any()

    /**
     * Double-checked locking on the volatile field creates exactly one FragmentComponentManager
     * even with concurrent callers; each call returns its component.
     */
    override fun generatedComponent(): Any {
        if (generatedComponent == null) {
            synchronized(componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponent!!.generatedComponent()
    }

    /**
     * Null only while no base context exists and the getContext fix is enabled; with the fix
     * disabled, the wrapper made in inject() keeps being returned after detach.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !hasComponentContext) {
            return null
        }
        inject()
        return componentManager
    }

    private fun inject() {
        // Runs once: the first call with a base context builds the wrapper and reads the flag, and
        // later calls reuse them.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)

        // Inflated views get a context wrapping the inflater's own, tied to this fragment, instead
        // of the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    private var injected = false

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Passes when no wrapper exists yet or the wrapper leads back to this same Activity, so
        // attaching to a different Activity fails the check.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager!!) === activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.")
        inject()
        if (!injected) {
            injected = true
            // Nothing to inject; the cast only checks the component.
            generatedComponent() as YellowInfoFragmentComponent
        }
    }

    override fun onAttach(context: Context) {
        // Fragment.onAttach(Context) forwards to onAttach(Activity) when hosted by an Activity, so
        // the injected flag is normally already true here.
        super.onAttach(context)
        inject()
        if (!injected) {
            injected = true
            // Nothing to inject; the cast only checks the component.
            generatedComponent() as YellowInfoFragmentComponent
        }
    }

    companion object {
        const val defaultValue = 0
    }

}
