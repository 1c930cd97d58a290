/*
 * Shows a page as one list: selection rows from the page's screen content sit on top and the
 * article sections below, joined in a ConcatAdapter. Both adapters are filled from the view
 * model's LiveData, and taps go to the view model. The article adapter is a fragment field that
 * outlives the view, so it is detached from the ConcatAdapter when the view is destroyed. The
 * enter transition waits for the first list of sections.
 */
package com.galmevex.quasalia.ui.modules.articlelist

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.core.content.getSystemService
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.articles.list.ModuleAdapter
import app.binding.RecyclerGuidelineBaseBinding
import com.galmevex.quasalia.R
import dagger.hilt.android.AndroidEntryPoint
import app.screen.BindingScreenFragment
import app.summary.SelectionAdapter
import util.setupGuideline

@AndroidEntryPoint
class ArticleListFragment : Hilt_ArticleListFragment(
    R.layout.fragment_article_list
) {
    @get:JvmName("articleListViewModel")
    private val viewModel: ArticleListViewModel by viewModels()

    override fun getViewModel(): ArticleListViewModel = viewModel

    /**
     * Held by the fragment rather than the view, so the same instance is reused each time the view
     * is recreated.
     */
    val articleAdapterDelegate = ModuleAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as RecyclerGuidelineBaseBinding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.guideline.setupGuideline()

        val listItemAdapter = SelectionAdapter()
        listItemAdapter.callback = viewModel::navigateBack
        // Each section gets a footer, and its button leads to navigateToLinkedCategory.
        articleAdapterDelegate.showFooter = true

        val isTouchExplorationEnabled =
            requireContext().getSystemService<AccessibilityManager>()?.isTouchExplorationEnabled
                ?: false

        articleAdapterDelegate.onItemClick = viewModel::navigateToArticle

        articleAdapterDelegate.onSelectionChanged = viewModel::navigateToLinkedCategory

        val concatAdapter = ConcatAdapter(listItemAdapter, articleAdapterDelegate)
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Removing it makes the ConcatAdapter drop its observer on the long-lived adapter.
                // The next view's ConcatAdapter can then take the adapter without the old one
                // still listening.
                concatAdapter.removeAdapter(articleAdapterDelegate)
            }
        })

        binding.list.apply {
            adapter = concatAdapter
            layoutManager = this@ArticleListFragment.layoutManager
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }

        viewModel.screenContent.observe(viewLifecycleOwner) {
            listItemAdapter.submit(it)
        }
        viewModel.contentMediator.observe(viewLifecycleOwner) {
            articleAdapterDelegate.sections = it
            // The arrival of sections releases the transition postponed below.
            startPostponedEnterTransition()
        }
        postponeEnterTransition()
    }
}
