/*
 * Shows the legal page chosen by the navigation argument as a list of articles. Loading starts in
 * onCreate through the view model, and onViewCreated connects the list to legalLiveData, so each
 * emission replaces the adapter contents. MainActivity.pendingFlag is true while the view exists
 * and is cleared when it is destroyed. The two tab position callbacks share hasPendingLoad.
 */
package com.galmevex.quasalia.ui.modules.legal

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.article.ArticleAdapter
import android.view.accessibility.AccessibilityEvent
import androidx.recyclerview.widget.RecyclerView
import app.binding.SingleTextViewBinding
import app.screen.ScreenViewModel
import legal.loadLegalContent
import legal.LegalFragmentArgs
import com.galmevex.quasalia.R
import com.galmevex.quasalia.ui.modules.MainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LegalFragment : Hilt_LegalFragment(R.layout.fragment_legal) {

    private val viewModel : LegalViewModel by viewModels()

    override fun getViewModel(): ScreenViewModel = viewModel
    private val navArgs : LegalFragmentArgs by navArgs()
    /**
     * Set when position 0 sends a tab key and reset by position 1, so repeated hits on position 0
     * send at most one key until position 1 is seen.
     */
    private var hasPendingLoad : Boolean = false

    /**
     * Same gating as onPositionSelected, but passes true to sendTabKey; positions other than 0 and
     * 1 leave the flag unchanged.
     */
    override fun onPositionReselected(position: Int) {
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
        // Started in onCreate rather than onViewCreated, so recreating the view on the same
        // fragment does not start another load.
        viewModel.launch { loadLegalContent(viewModel, navArgs.pageType) }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        (requireActivity() as MainActivity).pendingFlag = false
        super.onDestroyView()
    }

    override fun onPositionSelected(position: Int) {
        if (position == 0)  {
            if (!hasPendingLoad)  {
                hasPendingLoad = true
                sendTabKey(false)
            }
        } else if (position == 1) {
            hasPendingLoad = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as SingleTextViewBinding).label.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        val articleAdapter = ArticleAdapter()
        articleAdapter.clickHandler = viewModel::navigateToUrl
        val recyclerView = binding.root.findViewById<RecyclerView>(R.id.list_0337)
        recyclerView.adapter = articleAdapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewModel.legalLiveData.observe(viewLifecycleOwner, {
            articleAdapter.submitList(it.toList() as List<app.article.ArticleItem>)
        })
        (requireActivity() as MainActivity).pendingFlag = true
    }
}
