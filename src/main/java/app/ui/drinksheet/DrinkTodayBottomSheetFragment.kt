/*
 * A dialog fragment inflating the bottom sheet layout that sets up its Hilt injection by hand and
 * shows drink-today state from a view model shared with its activity. Either onAttach, or
 * getContext, wraps the base context once through inject(), and the component manager is built
 * lazily under a lock. Once the view exists, both buttons get listeners, and a lifecycle coroutine
 * collects the view model's content with this fragment as the target.
 */
package app.ui.drinksheet

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.DualActionBinding
import android.content.ContextWrapper
import androidx.fragment.app.createViewModelLazy
import app.screen.BindingDialogFragment
import com.galmevex.quasalia.R
import com.galmevex.quasalia.ui.modules.bottomsheet.DrinkTodayBottomSheetViewModel
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import kotlinx.coroutines.launch

class DrinkTodayBottomSheetFragment :
    BindingDialogFragment(R.layout.bottom_sheet_layout),
    GeneratedComponentManager<Any> {
    /**
     * Null until inject() first runs; after that it is the context that getContext() hands out.
     */
    private var contextWrapper: ContextWrapper? = null
    /**
     * Taken from FragmentGetContextFix; when true, getContext() keeps returning the wrapper even
     * after the base context is gone.
     */
    private var isContextWrapped = false
    /**
     * Volatile together with componentLock gives the double-checked creation in
     * generatedComponent().
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    /**
     * Makes the component lookup in both onAttach overloads happen only once per instance.
     */
    private var injected = false
    /**
     * Scoped to the activity's store, creation extras and factory, so it is shared with anything
     * else using this activity's store; it is created on first .value access.
     */
    val drinkTodayViewModel = createViewModelLazy(
        DrinkTodayBottomSheetViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onAttach(context: Activity) {
        super.onAttach(context)
        val contextWrapper = contextWrapper
        // The first attach passes because no wrapper exists yet; a later attach to a different
        // activity than the wrapper's fails.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === context,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        // Runs before the component lookup so the wrapper exists first; a component that is not a
        // DrinkTodayBottomSheetInjector throws ClassCastException.
        inject()
        if (!injected) {
            injected = true
            (generatedComponent() as DrinkTodayBottomSheetInjector).javaClass
        }
    }

    /**
     * Same steps as the Activity overload, without the same-activity check.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
        if (!injected) {
            injected = true
            (generatedComponent() as DrinkTodayBottomSheetInjector).javaClass
        }
    }

    /**
     * Views inflated through this inflater see a context wrapped around this fragment rather than
     * the plain one.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val localInflater = super.onGetLayoutInflater(savedInstanceState)
        return localInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(localInflater, this)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as DualActionBinding).firstButton.setOnClickListener(DrinkTodayClickListener(this, 0))
        (binding as DualActionBinding).secondButton.setOnClickListener(DrinkTodayClickListener(this, 1))
        // lifecycleScope belongs to the fragment, so collection stops when the fragment is
        // destroyed.
        lifecycleScope.launch {
            CollectDrinkTodayStateAction(this@DrinkTodayBottomSheetFragment).invoke()
        }
    }

    /**
     * drinkTodayViewModel does not use this factory; it takes the activity's.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun getContext(): Context? {
        // Null only when there is no base context and the flag is false; otherwise it makes sure
        // the wrapper exists and returns that.
        return if (super.getContext() == null && !isContextWrapped) {
            null
        } else {
            inject()
            contextWrapper
        }
    }

    override fun generatedComponent(): Any {
        // The second null check inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    private fun inject() {
        // Only the first call builds the wrapper; later calls return without reading the base
        // context again.
        if (contextWrapper == null) {
            val contextWrapper = super.getContext()
            this.contextWrapper = FragmentComponentManager.createContextWrapper(contextWrapper, this)
            isContextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    // Whether the sheet is showing, and its closing, as the diary's actions ask for them.
    fun isReady() = isAdded
    /**
     * hasSelection gives the same answer as isReady, and submitDrink closes the sheet just as
     * dismissSheet does.
     */
    fun hasSelection() = isAdded
    fun dismissSheet() = dismiss()
    fun submitDrink() = dismiss()

    companion object {
        const val INITIAL_STATE = 0
    }
}
