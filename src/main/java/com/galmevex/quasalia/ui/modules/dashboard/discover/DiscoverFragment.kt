/*
 * Discover screen: it binds DiscoverViewModel, fills a ModuleAdapter list from contentOutput,
 * builds tabs from tabTitles and keeps them in step with tabIndex. It also ties search-bar
 * expansion to back presses and search focus. Each view creation launches DiscoverContentLoader. A
 * non-empty articleSlug argument opens that article once, guarded by the view model's expanded
 * flag.
 */
package com.galmevex.quasalia.ui.modules.dashboard.discover

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.articles.list.ModuleAdapter
import app.component.ArticleDetailsAction
import app.discover.DiscoverContentLoader
import app.discover.DiscoverFragmentArgs
import app.discover.DiscoverFragmentBase
import app.discover.DiscoverTabListener
import app.binding.DiscoverBindingBase
import com.galmevex.quasalia.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DiscoverFragment : DiscoverFragmentBase() {

    /**
     * The getter is renamed to avoid a JVM clash with the getViewModel override.
     */
    @get:JvmName("discoverViewModel")
    private val viewModel: DiscoverViewModel by viewModels()
    private val navArgs: DiscoverFragmentArgs by navArgs()

    override fun getViewModel(): DiscoverViewModel {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as DiscoverBindingBase
        binding.apply {
            viewModel = this@DiscoverFragment.getViewModel()
        }

        // This screen reuses the title bar but hides its calendar and add-more-days buttons.
        binding.titleBar.findViewById<AppCompatButton>(R.id.view_calendar).visibility = View.GONE
        binding.titleBar.findViewById<AppCompatButton>(R.id.add_more_days).visibility = View.GONE

        // set the left and right arrow icons of the title bar
        context?.let {
            binding.titleBar.setLeftActionLeftIcon(
            ContextCompat.getDrawable(
            it,
                R.drawable.ic_left_arrow_dark_green
            ))
            binding.titleBar.setRightActionRightIcon(
            ContextCompat.getDrawable(
            it,
                R.drawable.ic_right_arrow_dark_green
            ))
        }

        val adapter = ModuleAdapter()
        adapter.showFooter = true
        binding.list.adapter = adapter

        // Each emission replaces the adapter's sections wholesale with the filtered list.
        getViewModel().contentOutput.observe(
            viewLifecycleOwner,
            { adapter.sections = it }
        )

        adapter.onItemClick = getViewModel()::navigateToArticle
        adapter.onSelectionChanged = getViewModel()::navigateToLinkedCategory

        // Setup discover tabs
        val tabs = binding.tabs

        getViewModel().tabTitles.observe(viewLifecycleOwner) { titles ->
            // Build the tabs if not already initialized
            if (tabs.tabCount == 0) {
                titles.forEach { tabs.addTab(tabs.newTab().setText(it)) }
                // The stored index is selected, or 0 when unset, before the listener is attached,
                // so this initial selection is not reported back through DiscoverTabListener.
                tabs.getTabAt(getViewModel().tabIndex.value ?: 0)?.select()
                tabs.addOnTabSelectedListener(DiscoverTabListener(this))
            }
        }

        getViewModel().tabIndex.observe(viewLifecycleOwner) {
            // tabIndex can emit before the tabs are built, and with tabCount 0 or a stale index
            // getTabAt would give null, so such a change is skipped here.
            if (tabs.tabCount > it) {
                tabs.selectTab(tabs.getTabAt(it))
            }
        }
        // This is posted to the tabs' message queue so it runs after onViewCreated returns; with
        // no tabs, getTabAt(-1) gives null and nothing is selected.
        binding.tabs.post {
            if (getViewModel().scrollToMentalHealth) {
                binding.tabs.getTabAt(binding.tabs.tabCount - 1)?.select()
            }
        }

        // The callback is enabled only while the search bar is visible, so back first collapses
        // the search instead of leaving the screen.
        val backCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            getViewModel().setExpanded(false)
        }

        // keep the previous focus listener and expand the search when it gains focus
        val searchFocusListener = binding.searchField.onFocusChangeListener
        binding.searchField.onFocusChangeListener = View.OnFocusChangeListener { focusedView, hasFocus ->
            searchFocusListener?.onFocusChange(focusedView, hasFocus)
            if (hasFocus) {
                getViewModel().setExpanded(true)
            }
        }

        // Hiding the bar also drops search focus, so focusing the field again fires the listener
        // above and expands it again.
        getViewModel().barVisible.observe(viewLifecycleOwner) {
            backCallback.isEnabled = it
            if (!it) {
                binding.searchField.clearFocus()
            }
        }

        val model = getViewModel()
        model.launch { DiscoverContentLoader(model)() }

        // expanded lives in the view model, so the deep-linked article is not opened a second time
        // after the view is recreated.
        if (navArgs.articleSlug.isNotEmpty() && !viewModel.expanded) {
            viewModel.navigate(
                ArticleDetailsAction(
                    navArgs.articleSlug,
                    "greenDark",
                    false,
                    false
                )
            )
            viewModel.expanded = true
        }

    }
}
