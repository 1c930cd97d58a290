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
import injection.f_2
import injection.h_2
import com.galmevex.quasalia.R
import e6.b_2
import app.screen.ViewModelDialogFragment
import yellowinfo.DelayedBindingAction
import yellowinfoupdate.YellowInfoUpdateClickListener
import app.args.YellowInfoUpdateFragmentArgs
import yellowinfoupdate.YellowInfoUpdateFragmentComponent
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class YellowInfoUpdateFragment :
    ViewModelDialogFragment<YellowInfoUpdateViewModel>(R.layout.fragment_yellow_info_update), b_2
{

    override val viewModel: YellowInfoUpdateViewModel by viewModels()

    private val args: YellowInfoUpdateFragmentArgs by navArgs()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        l3.a_2.l(this, super.getDefaultViewModelProviderFactory())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NoTitleBarDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as ScreenContentBaseBinding).run {
            // The title argument fills subtitle and the description argument fills heading.
            subtitle = args.title
            heading = args.description
            
            // A null firstButton leaves secondaryButton as the layout defines it, with no text or
            // listener set here; the same holds for secondButton and primaryButton.
            args.firstButton?.let {
                secondaryButton.text = it
                secondaryButton.visibility = View.VISIBLE
                // The second argument tells the listener which control fired: 0 for this button, 1
                // for the primary button, 2 for back.
                secondaryButton.setOnClickListener(YellowInfoUpdateClickListener(this@YellowInfoUpdateFragment, 0))
            }

            args.secondButton?.let {
                primaryButton.text = it
                primaryButton.visibility = View.VISIBLE
                primaryButton.setOnClickListener(YellowInfoUpdateClickListener(this@YellowInfoUpdateFragment, 1))
            }

            titleBar.setOnBackActionClickListener(YellowInfoUpdateClickListener(this@YellowInfoUpdateFragment, 2))

            // The same delayed action as in YellowInfoFragment, but with mode 1. It runs one
            // second later on a new executor thread, not the main thread.
            Executors.newSingleThreadScheduledExecutor().schedule(DelayedBindingAction(this, 1), 1, TimeUnit.SECONDS)
        }
    }

    // The title text comes from screenViewInfo, not from the title argument.
    override fun getTitleText(): String =
        args.screenViewInfo


    private var componentManager: h_2? = null

    private var hasComponentContext = false

    @Volatile
    private var generatedComponent: f_2? = null
    private val componentLock = Any()

    // Double-checked locking: the volatile field plus the second check under the lock create
    // f_2(this) at most once.
    override fun d(): Any {
        if (generatedComponent == null) {
            synchronized(componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = f_2(this)
                }
            }
        }
        return generatedComponent!!.d()
    }

    override fun getContext(): Context? {
        // Null only before a base context exists and before inject() has run; otherwise the h_2
        // context is returned.
        if (super.getContext() == null && !hasComponentContext) {
            return null
        }
        inject()
        return componentManager
    }

    private fun inject() {
        if (componentManager == null) {
            componentManager = h_2(super.getContext(), this)
            // Evaluated only on the first inject().
            hasComponentContext = l3.a_2.q(super.getContext())
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)

        return inflater.cloneInContext(h_2(inflater, this))
    }

    private var injected = false

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Passes on the first attach or a re-attach to the same activity.
        android.support.v4.media.session.a_2.i(componentManager == null || f_2.b(componentManager!!) === activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.")
        inject()
        // Both onAttach overloads can run for one attach; the flag keeps the component check to
        // one run.
        if (!injected) {
            injected = true
            // Nothing to inject; the cast only checks the component.
            d() as YellowInfoUpdateFragmentComponent
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
        if (!injected) {
            injected = true
            // Nothing to inject; the cast only checks the component.
            d() as YellowInfoUpdateFragmentComponent
        }
    }

    companion object {
        const val defaultValue = 0
    }

}
