package com.galmevex.quasalia.ui.modules.legal

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.article.ArticleAdapter
import app.binding.GuidelineBinding
import legal.LegalContentLoader
import legal.LegalFragmentArgs
import app.screen.BindingScreenFragment
import app.util.sendAccessibilityFocus
import com.galmevex.quasalia.R
import com.galmevex.quasalia.ui.modules.MainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LegalFragment : BindingScreenFragment<GuidelineBinding>(R.layout.guideline_screen) {

    override val viewModel : LegalViewModel by viewModels()
    private val navArgs : LegalFragmentArgs by navArgs()
    /**
     * Keeps tab 0 from calling sendTabKey twice in a row. It is cleared only when tab 1 is
     * selected or reselected.
     */
    private var hasPendingLoad : Boolean = false

    override fun onTabReselected(position: Int) {
        if (position == 0)  {
            if (!hasPendingLoad)  {
                hasPendingLoad = true
                sendTabKey(true)
            }
        } else if (position == 1) {
            hasPendingLoad = false
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // The load is launched before super.onCreate, using pageType from the navigation
        // arguments.
        viewModel.launch(LegalContentLoader(viewModel, navArgs.pageType))
        super.onCreate(savedInstanceState)
    }

    /**
     * This undoes the true set at the end of onViewCreated, so the activity flag is only true
     * while this view exists.
     */
    override fun onDestroyView() {
        (requireActivity() as MainActivity).navController = false
        super.onDestroyView()
    }

    override fun onTabSelected(position: Int) {
        if (position == 0)  {
            if (!hasPendingLoad)  {
                hasPendingLoad = true
                // Selecting the tab passes false, and reselecting it passes true. Both paths share
                // the same guard.
                sendTabKey(false)
            }
        } else if (position == 1) {
            hasPendingLoad = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.articleTopGuideline.sendAccessibilityFocus()
        val articleAdapter = ArticleAdapter()
        articleAdapter.clickHandler = viewModel::navigateToUrl
        binding.recyclerView.adapter = articleAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Tied to viewLifecycleOwner, so the observer goes away with the view. Each emission is
        // copied with toList before it reaches the adapter.
        viewModel.legalLiveData.observe(viewLifecycleOwner, {
            articleAdapter.appendList(it.toList()){}
        })
        (requireActivity() as MainActivity).navController = true
    }
}
