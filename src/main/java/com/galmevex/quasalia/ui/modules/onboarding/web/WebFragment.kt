/*
 * Displays a web page whose address and title bar text come from the navigation arguments. When
 * the view is created, it sets the title on the hosting MainActivity's title bar, then gives the
 * bound WebView a default WebViewClient with JavaScript enabled and loads the address.
 */
package com.galmevex.quasalia.ui.modules.onboarding.web

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.binding.WebContentBindingImpl
import app.screen.BindingScreenFragment
import app.screen.ScreenViewModel
import app.dorralia.WebFragmentArgs
import com.galmevex.quasalia.R
import com.galmevex.quasalia.ui.modules.MainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebFragment : Hilt_WebFragment(R.layout.fragment_web) {

    private val viewModel by viewModels<WebViewModel>()
    private val navArgs by navArgs<WebFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleText = navArgs.StringNavTitleBarTitle
        (activity as MainActivity).binding.titleBar.setTitleText(titleText)
        val binding = binding as WebContentBindingImpl
        binding.webView.apply {
            // With a plain WebViewClient set, links the page follows load inside this WebView
            // instead of opening an external app.
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            loadUrl(
                navArgs.website,
            )
        }
    }

    override fun getViewModel(): ScreenViewModel = viewModel
}
