/*
 * Discover screen state. It validates the navigation arguments held in the saved state, then wires
 * MediatorLiveData chains. Article rows, selected tab, search-bar visibility and article slug feed
 * a filtered list, which becomes contentOutput. contentOutput, together with the bar and the slug,
 * feeds resultOutput. Click handling is delegated to helper classes that receive this view model,
 * and setExpanded is the only method here that updates two sources in a set order.
 */
package com.galmevex.quasalia.ui.modules.dashboard.discover

import app.viewmodel.ObserverAdapter
import app.repository.ArticleRepository
import app.repository.ScreenContentRepository2
import app.screen.ScreenViewModel
import app.diary.CombineLambda
import app.diary.ArgOrderCombiner
import app.discover.DiscoverArticleFilter
import app.discover.SearchEmptyCheck
import app.discover.ArticleClickHandler
import app.discover.LinkedCategoryClick
import general.CustomizableViewItem
import app.screens.ListItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.galmevex.quasalia.data.models.ArticleV2
import com.galmevex.quasalia.data.models.ScreenContentV2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

@HiltViewModel
class DiscoverViewModel @Inject constructor(
    contentRepository: ArticleRepository?,
    screenContentV2Repository: ScreenContentRepository2,
    savedStateHandle: SavedStateHandle
) : ScreenViewModel() {

    val articleRepository = contentRepository
    val screenContentRepository2 = screenContentV2Repository

    /**
     * This is true only when the scrollToMentalHealth argument is present and true. An absent
     * argument gives false, and a present but null one throws in init.
     */
    val scrollToMentalHealth: Boolean

    // validates the navigation arguments held by the saved state handle
    init {
        // Each listed argument that is present with a null value fails construction with
        // IllegalArgumentException; absent arguments pass.
        if (savedStateHandle.contains("@string/nav_show_title_bar_back_action")
            && savedStateHandle.get<Boolean>("@string/nav_show_title_bar_back_action") == null
        ) {
            throw IllegalArgumentException("Argument \"@string/nav_show_title_bar_back_action\" of type boolean does not support null values")
        }
        if (savedStateHandle.contains("@string/nav_show_title_bar")
            && savedStateHandle.get<Boolean>("@string/nav_show_title_bar") == null
        ) {
            throw IllegalArgumentException("Argument \"@string/nav_show_title_bar\" of type boolean does not support null values")
        }
        if (savedStateHandle.contains("@string/nav_show_bottom_bar")
            && savedStateHandle.get<Boolean>("@string/nav_show_bottom_bar") == null
        ) {
            throw IllegalArgumentException("Argument \"@string/nav_show_bottom_bar\" of type boolean does not support null values")
        }
        val scroll: Boolean
        if (savedStateHandle.contains("scrollToMentalHealth")) {
            scroll = savedStateHandle.get<Boolean>("scrollToMentalHealth")
                ?: throw IllegalArgumentException("Argument \"scrollToMentalHealth\" of type boolean does not support null values")
        } else {
            scroll = false
        }
        if (savedStateHandle.contains("articleSlug") && savedStateHandle.get<String>("articleSlug") == null) {
            throw IllegalArgumentException("Argument \"articleSlug\" is marked as non-null but was passed a null value")
        }
        scrollToMentalHealth = scroll
    }

    /**
     * Marks that the fragment has already opened the deep-linked article; it is separate from
     * setExpanded, which drives barVisible.
     */
    @set:JvmName("setDeepLinkOpened") // its JVM setter would clash with setExpanded below
    var expanded = false

    /** The discover rows: each section, or each article of a list section. */
    val articles = MutableLiveData<List<ListItem>>()
    val tabTitles = MutableLiveData<List<String>>()
    /** The discover page's sections, one tab each; the filter shows the selected one's rows. */
    val navigationEvents = MutableLiveData<List<ScreenContentV2>>()

    /**
     * Starts at 0, the first tab; the fragment selects it once the tabs exist.
     */
    val tabIndex: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Search-bar visibility, collapsed at start; the fragment enables its back callback only while
     * this is true.
     */
    val barVisible = MutableLiveData(false)
    val articleSlugState = MutableLiveData("")

    /**
     * Assigned in the init block below, which must come after the sources above, since Kotlin runs
     * initializers and init blocks in declaration order.
     */
    val contentOutput: MediatorLiveData<List<ListItem>>

    val resultOutput: MediatorLiveData<Boolean>

    init {
        // recomputed whenever one of the four sources changes
        val filtered = MediatorLiveData<List<ListItem>>()
        val articleFilter = DiscoverArticleFilter(this)
        // Each registration passes ArgOrderCombiner the same filter, the three other sources and
        // its own trailing index: 2, 3, 0 and 1.
        filtered.addSource(articles, ObserverAdapter(13, ArgOrderCombiner(filtered, articleFilter, tabIndex, barVisible, articleSlugState, 2)))
        filtered.addSource(tabIndex, ObserverAdapter(13, ArgOrderCombiner(filtered, articleFilter, articles, barVisible, articleSlugState, 3)))
        filtered.addSource(barVisible, ObserverAdapter(13, ArgOrderCombiner(filtered, articleFilter, articles, tabIndex, articleSlugState, 0)))
        filtered.addSource(articleSlugState, ObserverAdapter(13, ArgOrderCombiner(filtered, articleFilter, articles, tabIndex, barVisible, 1)))

        val scope = viewModelScope
        val content = MediatorLiveData<List<ListItem>>()
        // content follows filtered through CombineLambda, which is handed viewModelScope and an
        // empty Job holder.
        content.addSource(filtered, ObserverAdapter(12, CombineLambda(Ref.ObjectRef<Job>(), scope, content as MutableLiveData<Any?>, filtered as MutableLiveData<Any?>)))
        contentOutput = content

        val results = MediatorLiveData<Boolean>()
        val emptyCheck = SearchEmptyCheck()
        // resultOutput is computed by SearchEmptyCheck from contentOutput, barVisible and
        // articleSlugState; each registration passes the other two sources and its own index.
        results.addSource(contentOutput, ObserverAdapter(13, CombineLambda(results as MutableLiveData<Any?>, emptyCheck, barVisible as LiveData<Any?>, articleSlugState, 0)))
        results.addSource(barVisible, ObserverAdapter(13, CombineLambda(results as MutableLiveData<Any?>, emptyCheck, contentOutput as LiveData<Any?>, articleSlugState, 1)))
        results.addSource(articleSlugState, ObserverAdapter(13, CombineLambda(results as MutableLiveData<Any?>, emptyCheck, contentOutput as LiveData<Any?>, barVisible, 2)))
        resultOutput = results
    }

    /** An article of the list was chosen. */
    fun navigateToArticle(article: ArticleV2, view: Any?) = ArticleClickHandler(article, this)()

    /** A section's footer button: the list of the page it links to. */
    fun navigateToLinkedCategory(item: CustomizableViewItem) {
        // Runs the linked-category handler in a coroutine through the base class's launch, with
        // this view model and the content repository.
        launch { LinkedCategoryClick(item, this@DiscoverViewModel, screenContentRepository2)() }
    }

    /**
     * Collapsing first clears articleSlugState, then sets barVisible. Both are sources of filtered
     * and resultOutput, so any recomputation triggered by the bar change sees the cleared slug.
     * Expanding only sets barVisible.
     */
    fun setExpanded(value: Boolean){
        if(!value){
            articleSlugState.value = ""
        }
        barVisible.value = value
    }
}
