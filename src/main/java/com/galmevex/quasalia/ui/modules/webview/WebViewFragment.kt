/*
 * Displays a web page: the url navigation argument is posted into the view model's urlLiveData in
 * onCreate, and once the view exists an observer loads each value into the bound WebView with
 * JavaScript on. The other members tie the fragment to a component: d() lazily builds one f_2 and
 * delegates to it, getContext() and the inflater use h_2 objects made from the base context, and
 * the first attach stores screenDependency.
 */
package com.galmevex.quasalia.ui.modules.webview

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.binding.AbstractWebContentBinding
import injection.f_2
import injection.h_2
import com.galmevex.quasalia.R
import di.FragmentComponentImpl
import e6.b_2
import helpers.NavArgHelper
import app.screen.BindingScreenFragment
import webview.WebViewFragmentArgs
import webview.WebViewFragmentComponent
import webview.WebViewViewModel

class WebViewFragment :
    BindingScreenFragment<WebViewViewModel>(R.layout.fragment_web_view), b_2
{

    override val viewModel: WebViewViewModel by viewModels()

    private val args: WebViewFragmentArgs by navArgs()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        l3.a_2.l(this, super.getDefaultViewModelProviderFactory())

    override fun onCreate(savedInstanceState: Bundle?) {
        val vm = viewModel
        // A null url posts nothing and the WebView stays empty; postValue delivers later on the
        // main thread, so the observer added in onViewCreated still receives it.
        args.url?.let {
            vm.urlLiveData.postValue(it)
        }

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding as AbstractWebContentBinding) {
            webView.settings.javaScriptEnabled = true

            // Bound to viewLifecycleOwner, so each new view re-observes and reloads the latest
            // url.
            viewModel.urlLiveData.observe(viewLifecycleOwner) {
                webView.loadUrl(it)
            }
        }

    }


    private var componentManager: h_2? = null

    private var hasComponentContext = false

    @Volatile
    private var generatedComponent: f_2? = null
    private val componentLock = Any()

    // Double-checked locking on the volatile field builds only one f_2 even when callers race, and
    // every call returns that f_2's d() result.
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
        // Null only while no base context exists and hasComponentContext is false; otherwise the
        // h_2 made once by inject() is returned.
        if (super.getContext() == null && !hasComponentContext) {
            return null
        }
        inject()
        return componentManager
    }

    private fun inject() {
        if (componentManager == null) {
            componentManager = h_2(super.getContext(), this)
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
        // The condition passed with the message holds only when no h_2 exists yet or f_2.b of it
        // is this same Activity.
        android.support.v4.media.session.a_2.i(componentManager == null || f_2.b(componentManager!!) === activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.")
        inject()
        if (!injected) {
            injected = true
            screenDependency = NavArgHelper.provideScreenDependency((d() as WebViewFragmentComponent) as FragmentComponentImpl)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
        // Fragment.onAttach(Context) forwards to onAttach(Activity) when the host is an Activity,
        // so the flag is usually set already and screenDependency is not fetched twice.
        if (!injected) {
            injected = true
            screenDependency = NavArgHelper.provideScreenDependency((d() as WebViewFragmentComponent) as FragmentComponentImpl)
        }
    }

    companion object {
        const val defaultValue = 0
    }

}
