/*
 * Shows one article: its rows and, below them, a list of related articles share one RecyclerView
 * through a ConcatAdapter. The view model's LiveData drives both adapters, the title bar and the
 * loading state. Clicks on rows and on related articles go straight to the view model. The
 * shared-element enter transition set in onCreate is held back at the end of onViewCreated and
 * released once the first article rows are submitted.
 */
package com.galmevex.quasalia.ui.modules.articledetails

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import app.article.ArticleAdapter
import app.articles.list.ModuleAdapter
import app.binding.AbstractArticleDetailsBinding
import com.galmevex.quasalia.R
import dagger.hilt.android.AndroidEntryPoint
import app.diary.ForwardingDataObserver
import javax.inject.Inject
import app.repository.QuasaLiaAnalytics
import app.screen.BindingScreenFragment
import util.setupGuideline

@AndroidEntryPoint
class ArticleDetailsFragment : Hilt_ArticleDetailsFragment(
    R.layout.fragment_article_details
) {
    @Inject
    lateinit var analyticsRepository: QuasaLiaAnalytics

    @get:JvmName("articleDetailsViewModel")
    private val viewModel: ArticleDetailsViewModel by viewModels()

    override fun getViewModel(): ArticleDetailsViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as AbstractArticleDetailsBinding
        binding.viewModel = viewModel
        binding.guideline.setupGuideline()

        binding.titleBar.apply {
            applyTitleBarColors(R.color.brand_primary_staged, R.color.bg_nav_left_nudge)
            setOnBackActionClickListener { findNavController().navigateUp() }
        }

        val articleAdapter = ArticleAdapter()
        // Link rows hand their item to onLinkPress, which acts only on ArticleLink and
        // ArticleMentalHealthLink and ignores anything else.
        articleAdapter.clickHandler = viewModel::onLinkPress

        // The helper and the list are captured up front; the observer moves accessibility focus on changes.
        val focusHelper = this.focusHelper
        val articleContent = binding.recyclerView
        articleAdapter.registerAdapterDataObserver(
            ForwardingDataObserver({ focusHelper?.focusHeading(articleContent, 0) }, 0)
        )

        val moduleAdapter = ModuleAdapter()
        // Tapping a related article starts the view model's related-article click flow; the
        // clicked view is ignored.
        moduleAdapter.onItemClick = viewModel::navigateToArticle

        // Order matters: the article rows come first and the related articles sit below them.
        articleContent.adapter = ConcatAdapter(articleAdapter, moduleAdapter)
        articleContent.layoutManager = layoutManager
        (articleContent.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        viewModel.article.observe(viewLifecycleOwner) { article ->
            articleAdapter.submitList(article)
            // Releases the transition postponed below, so the shared element moves only once
            // content is in the list.
            startPostponedEnterTransition()
        }

        viewModel.relatedLiveData.observe(
            viewLifecycleOwner,
            moduleAdapter::submit
        )

        viewModel.titleBarVisibleLiveData.observe(viewLifecycleOwner) { visible ->
            binding.titleBar.isVisible = visible
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { loading ->
            binding.recyclerView.isVisible = !loading
        }
        // The observers above only receive values once the view is started, so this postpone is in
        // place before any observer can release it.
        postponeEnterTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(android.R.transition.move)
    }
}
