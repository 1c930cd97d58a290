/*
 * A dialog that cannot be cancelled and pages through a list of info items held in its view model,
 * then closes after the last one. onCreate chooses the list by whether a private preferences file
 * holds any entries. onViewCreated binds the view model, wires the modal button to the paging
 * callback and loads the current page. Every new screen content moves accessibility focus to the
 * message. The rest is Hilt plumbing: a lazily built component manager, a wrapped context and a
 * single injection from whichever onAttach runs first.
 */
package com.galmevex.quasalia.ui.modules.dashboard.thisweek.dialogs

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.galmevex.views.R
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.binding.ThisWeekDialogBinding
import app.screen.ScreenViewModel
import app.screen.ViewModelDialogFragment
import injection.ThisWeekDialogFragmentInjector

class ThisWeekDialogFragment : ViewModelDialogFragment(2131558531), GeneratedComponentManager<Any> {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The view model is scoped to the parent fragment when there is one, so the parent shares it
     * and pageIndex outlives this dialog instance.
     */
    @get:JvmName("viewModelByOwner")
    private val viewModel by viewModels<ThisWeekDialogViewModel>(
        ownerProducer = { parentFragment ?: this },
        // Built by this dialog's Hilt factory: the owner (the nav host, when the graph opens it) has none.
        factoryProducer = { defaultViewModelProviderFactory }
    )
    override fun getViewModel(): ScreenViewModel = viewModel

    fun viewModel(): ThisWeekDialogViewModel {
        return viewModel
    }

    /** The modal's button pages through the info items and closes the dialog after the last one. */
    private val callback = object {
        fun onModalClicked() {
            val viewModel = viewModel()
            // With 3 items, clicks move the index 0 to 1, then 1 to 2, and the third click
            // dismisses the dialog.
            if (viewModel.pageIndex < viewModel.infoItems.size - 1) {
                viewModel.pageIndex++
                viewModel.loadScreen(viewModel.infoItems[viewModel.pageIndex])
            } else {
                dismiss()
            }
        }

        // The arguments are not read. Focusing the message lets a screen reader announce each new
        // page.
        fun onPageChanged(pageIndex: Int, pageCount: Int) {
            (binding as ThisWeekDialogBinding).modal.findViewById<TextView>(R.id.modalMessage)
                .sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    /**
     * This is the Hilt-wrapped context, built once by injectIfNecessary.
     */
    private var _context: ContextWrapper? = null
    private var _contextInjected = false
    private var _called = false
    private val _lock = Any()

    @Volatile
    private var _componentSafe: FragmentComponentManager? = null

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The check fails if the fragment is attached again to a different activity.
        _context.let { context ->
            check(context == null || FragmentComponentManager.findActivity(context) == activity) { "onAttach called multiple times with different Context! Hilt Fragments should not be retained." }
        }
        injectIfNecessary()
        // _called makes injection happen once even when both onAttach overloads run for one
        // attach.
        if (!_called) {
            _called = true
            (generatedComponent() as ThisWeekDialogFragmentInjector).injectThisWeekDialogFragment(this)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectIfNecessary()
        if (!_called) {
            _called = true
            (generatedComponent() as ThisWeekDialogFragmentInjector).injectThisWeekDialogFragment(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so only the button on the last
        // page does.
        isCancelable = false

        val sharedPreferences =
            requireContext().getSharedPreferences("titanium", Context.MODE_PRIVATE)
        if (sharedPreferences != null) {
            // Any stored entry selects the true variant of the info items, and an empty file
            // selects false.
            viewModel.loadInfoItems(sharedPreferences.all.isNotEmpty())
        } else {
            viewModel.loadInfoItems(false)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        return super.onGetLayoutInflater(savedInstanceState).let {
            // The inflater's context is wrapped so that views inflated here can be injected by
            // Hilt.
            it.cloneInContext(FragmentComponentManager.createContextWrapper(it, this))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as ThisWeekDialogBinding).apply {
            viewModel = this@ThisWeekDialogFragment.viewModel()
            modal.findViewById<TextView>(R.id.modalMessage).apply {
                setTypeface(null, Typeface.NORMAL)
            }
            modal.setOnModalButtonClickListener {
                callback?.onModalClicked()
            }
        }

        viewModel().apply {
            screenContentLiveData.observe(viewLifecycleOwner) {
                callback?.onPageChanged(pageIndex, infoItems.size)
            }
            // The page shown is whatever pageIndex the shared view model already holds, not
            // necessarily the first.
            loadScreen(infoItems[pageIndex])
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked locking with the @Volatile field ensures that only one manager is ever
        // created.
        if (_componentSafe == null) {
            synchronized(_lock) {
                if (_componentSafe == null) {
                    _componentSafe = FragmentComponentManager(this)
                }
            }
        }
        return _componentSafe!!.generatedComponent()
    }

    /**
     * Hilt's factory wraps the default one, so the viewModels delegate above gets injected view
     * models.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun getContext(): Context? {
        // With no base context this returns null, unless injectIfNecessary recorded that the
        // context fix is disabled; in that case the cached wrapper is returned.
        if (super.getContext() == null && !_contextInjected) {
            return null
        }
        injectIfNecessary()
        return _context
    }

    private fun injectIfNecessary() {
        // The wrapper and flag are computed only on the first call that has no cached context.
        if (_context == null) {
            _context = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            _contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
}
