/*
 * Shows a titleless dialog with a title and description from navigation arguments, up to two
 * optional buttons and a back action, each wired to a YellowInfoUpdateClickListener carrying its
 * own index. One second after the view is created, a DelayedBindingAction built from the binding
 * and 1 runs on a background executor, and onDestroyView stops that executor. Hilt's
 * FragmentComponentManager is built lazily once, context wrappers serve getContext() and
 * inflation, and the first attach only checks the component's type.
 */
package com.galmevex.quasalia.ui.modules.yellowinfoupdate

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
import yellowinfoupdate.YellowInfoUpdateClickListener
import app.args.YellowInfoUpdateFragmentArgs
import yellowinfoupdate.YellowInfoUpdateFragmentComponent
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class YellowInfoUpdateFragment :
    ViewModelDialogFragment(R.layout.fragment_yellow_info_update), GeneratedComponentManager<Any>
{

    private val viewModel: YellowInfoUpdateViewModel by viewModels()

    override fun getViewModel(): ScreenViewModel = viewModel

    private val args: YellowInfoUpdateFragmentArgs by navArgs()

    /**
     * Set in onViewCreated and cleared in onDestroyView, so a task still waiting can be cancelled
     * along with the view.
     */
    private var delayedExecutor: ScheduledExecutorService? = null

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NoTitleBarDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as ScreenContentBaseBinding).run {
            // args.title fills the subtitle and args.description the heading.
            subtitle = args.title
            heading = args.description
            
            // A button is shown and wired only when its label argument is non-null; a null label
            // leaves it as the layout defines it. firstButton fills secondaryButton, and
            // secondButton fills primaryButton.
            args.firstButton?.let {
                secondaryButton.text = it
                secondaryButton.visibility = View.VISIBLE
                secondaryButton.setOnClickListener(YellowInfoUpdateClickListener(this@YellowInfoUpdateFragment, 0))
            }

            args.secondButton?.let {
                primaryButton.text = it
                primaryButton.visibility = View.VISIBLE
                primaryButton.setOnClickListener(YellowInfoUpdateClickListener(this@YellowInfoUpdateFragment, 1))
            }

            // The back action gets index 2, after 0 for the secondary button and 1 for the primary
            // one.
            titleBar.setOnBackActionClickListener(YellowInfoUpdateClickListener(this@YellowInfoUpdateFragment, 2))

            delayedExecutor = Executors.newSingleThreadScheduledExecutor().also {
                // `this` is the binding here; shutdown() refuses new tasks, but the delayed task
                // already queued still runs.
                it.schedule(DelayedBindingAction(this, 1), 1, TimeUnit.SECONDS)
                it.shutdown()
            }
        }
    }

    override fun onDestroyView() {
        // shutdownNow() drops the task if it is still waiting and interrupts it if it is running;
        // with the field then null, a second call does nothing.
        delayedExecutor?.shutdownNow()
        delayedExecutor = null
        super.onDestroyView()
    }

    /**
     * The dialog's title text comes from the screenViewInfo argument.
     */
    override fun getTitleText(): String =
        args.screenViewInfo


    private var componentManager: ContextWrapper? = null

    private var hasComponentContext = false

    @Volatile
    private var generatedComponent: FragmentComponentManager? = null
    private val componentLock = Any()

    /**
     * With the volatile field and double-checked locking, only one FragmentComponentManager is
     * created under concurrent calls, and later calls skip the lock.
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
     * Null only when there is no base context and the getContext fix is enabled; otherwise
     * inject() makes sure the wrapper exists, and it is returned even after detach.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !hasComponentContext) {
            return null
        }
        inject()
        return componentManager
    }

    private fun inject() {
        // Only the first call builds the wrapper and reads the fix flag; later calls change
        // nothing.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)

        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    private var injected = false

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Passes when no wrapper exists yet or the wrapper's Activity is this one; re-attaching to
        // a different Activity fails the check.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager!!) === activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.")
        inject()
        if (!injected) {
            injected = true
            // Nothing to inject; the cast only checks the component.
            generatedComponent() as YellowInfoUpdateFragmentComponent
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
        // super.onAttach(context) has already called onAttach(Activity) when the host is an
        // Activity, so this block runs only for hosts that are not.
        if (!injected) {
            injected = true
            // Nothing to inject; the cast only checks the component.
            generatedComponent() as YellowInfoUpdateFragmentComponent
        }
    }

    companion object {
        const val defaultValue = 0
    }

}
