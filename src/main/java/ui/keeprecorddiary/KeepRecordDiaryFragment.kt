/*
 * Shows a dialog whose content comes from an activity-scoped KeepRecordDiaryViewModel, and wires
 * up its two buttons and its dismissal. Hilt injection runs once, on the first attach, through
 * generatedComponent. That method lazily builds a FragmentComponentManager, and getContext and
 * onGetLayoutInflater hand out context wrappers bound to it. Once the view exists, a
 * lifecycleScope coroutine collects the view model's contentLoader into a DiaryEntryCollector.
 * Button clicks go to KeepRecordDiaryClickListener with kinds 0 and 1, and onDismiss runs
 * dismissCallback if one is set.
 */
package ui.keeprecorddiary

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.DialogBindingBase
import app.flow.DiaryEntryCollector
import app.screen.BindingDialogFragment
import com.galmevex.quasalia.ui.modules.keeprecorddiary.KeepRecordDiaryViewModel
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch

class KeepRecordDiaryFragment : BindingDialogFragment(2131558527), GeneratedComponentManager<Any> {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread wrote.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    /**
     * Created once by ensureHiltContext and then reused by getContext, including after the
     * fragment detaches.
     */
    private var hiltContext: ContextWrapper? = null
    private val componentLock = Any()
    /**
     * Guards injection, so a further onAttach call through either overload does not inject a
     * second time.
     */
    private var injected: Boolean = false
    /**
     * When true, getContext keeps returning the wrapper even after the parent context has become
     * null.
     */
    private var parentHasContext: Boolean = false

    /**
     * Uses the host activity's store and factory, so the view model is shared with that activity
     * and outlives this dialog; requireActivity throws if it is read while detached.
     */
    private val viewModelLazy = createViewModelLazy(
        KeepRecordDiaryViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    var firstClickListener: View.OnClickListener? = null
    var secondClickListener: View.OnClickListener? = null
    /**
     * Runs after the dialog is dismissed; if it is null, dismissal does nothing extra.
     */
    var dismissCallback: (() -> Unit)? = null

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = hiltContext
        // Throws IllegalStateException when a fragment is attached to a different activity than
        // the one the existing wrapper holds.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        // The wrapper must exist before injection, because the component manager builds on this
        // fragment's context.
        ensureHiltContext()
        if (!injected) {
            injected = true
            (generatedComponent() as KeepRecordDiaryFragment_GeneratedInjector).injectKeepRecordDiaryFragment(this)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureHiltContext()
        if (!injected) {
            injected = true
            (generatedComponent() as KeepRecordDiaryFragment_GeneratedInjector).injectKeepRecordDiaryFragment(this)
        }
    }

    public override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val baseInflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this clone resolve injection from this fragment's component.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Feed the view model's content into this fragment for as long as it lives
        lifecycleScope.launch {
            // This is the first read of viewModelLazy, so the view model is fetched or created
            // here, after attach.
            viewModelLazy.value.contentLoader.collect(DiaryEntryCollector(6, this@KeepRecordDiaryFragment))
        }
        // The cast throws ClassCastException if the layout binding is not a DialogBindingBase.
        val positiveButton = (binding as DialogBindingBase).positiveButton
        positiveButton.setOnClickListener(KeepRecordDiaryClickListener(this, 0))
        val negativeButton = (binding as DialogBindingBase).negativeButton
        negativeButton.setOnClickListener(KeepRecordDiaryClickListener(this, 1))
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    // The second null check, inside the lock, stops two threads from each building
                    // a manager.
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Wraps the default factory for view models owned by this fragment; viewModelLazy does not use
     * it and takes the activity's factory instead.
     */
    public override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    // Wraps the parent context once so that injected views see the fragment's component
    fun ensureHiltContext() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            parentHasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    public override fun getContext(): Context? {
        // Once detached, this returns null if the flag is false, and otherwise the wrapper created
        // earlier.
        return if (super.getContext() == null && !parentHasContext) {
            null
        } else {
            ensureHiltContext()
            hiltContext
        }
    }

    public override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The local copy keeps the checked value and the invoked value the same.
        val callback = dismissCallback
        if (callback != null) {
            callback.invoke()
        }
    }

    companion object {
        const val RESULT_NONE: Int = 0
    }
}
