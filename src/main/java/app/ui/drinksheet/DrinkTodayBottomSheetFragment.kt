package app.ui.drinksheet

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import G4.DualActionBinding
import M4.BindingDialogFragment
import com.galmevex.quasalia.R
import com.galmevex.quasalia.ui.modules.bottomsheet.DrinkTodayBottomSheetViewModel
import e6.GeneratedComponentInterface
import injection.FragmentComponentManager
import injection.LayoutInflaterContextWrapper
import j2.CursorQueryHelper
import kotlinx.coroutines.launch
import l3.ScreenContentUtils
import R4.OwnerProvider

/**
 * The component manager and context wrapper are created lazily and shared by both onAttach
 * overloads.
 */
class DrinkTodayBottomSheetFragment :
    BindingDialogFragment<DualActionBinding>(R.layout.dialog_had_drink_today_confirmation),
    GeneratedComponentInterface {
    private var contextWrapper: LayoutInflaterContextWrapper? = null
    private var isContextWrapped = false
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false
    val drinkTodayViewModel by CursorQueryHelper.createViewModelLazy(
        this,
        DrinkTodayBottomSheetViewModel::class,
        OwnerProvider(1, this),
        OwnerProvider(2, this),
        OwnerProvider(3, this)
    )

    override fun onAttach(context: Activity) {
        super.onAttach(context)
        val contextWrapper = contextWrapper
        // A second attach is accepted only with the same Activity the wrapper was built on. A
        // different Activity fails this check.
        a_2.i(
            contextWrapper == null || FragmentComponentManager.unwrapActivityContext(contextWrapper) === context,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        inject()
        // The injected flag limits the component lookup to the first attach. The cast fails early
        // if the component is not a DrinkTodayBottomSheetInjector.
        if (!injected) {
            injected = true
            (generatedComponent() as DrinkTodayBottomSheetInjector).javaClass
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
        if (!injected) {
            injected = true
            (generatedComponent() as DrinkTodayBottomSheetInjector).javaClass
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val localInflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater over the wrapper makes views inflated here see the wrapped context.
        return localInflater.cloneInContext(
            LayoutInflaterContextWrapper(localInflater, this)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons get the same listener type. Index 0 or 1 tells them apart.
        binding.firstButton.setOnClickListener(TrackingIdLambda(this, 0))
        binding.secondButton.setOnClickListener(TrackingIdLambda(this, 1))
        lifecycleScope.launch {
            CollectDrinkTodayStateAction(this@DrinkTodayBottomSheetFragment).invoke()
        }
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return ScreenContentUtils.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory())
    }

    override fun getContext(): Context? {
        // Returns null only when there is no base context and isContextWrapped is false. Otherwise
        // the wrapper is returned.
        return if (super.getContext() == null && !isContextWrapped) {
            null
        } else {
            inject()
            contextWrapper
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked locking. Because componentManager is @Volatile, only one manager is ever
        // created and all threads see it fully built.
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
        // The wrapper is built once, from the first base context; later calls keep it.
        if (contextWrapper == null) {
            val contextWrapper = super.getContext()
            this.contextWrapper = LayoutInflaterContextWrapper(contextWrapper, this)
            isContextWrapped = ScreenContentUtils.isContextFixDisabled(super.getContext())
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
