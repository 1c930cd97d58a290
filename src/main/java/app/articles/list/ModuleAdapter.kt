/*
 * Shows a list of ModuleV2 rows. The sections setter turns screen items into modules or article
 * rows and submits them, getItemViewType reports each row's type ordinal, onCreateViewHolder picks
 * a layout for that number, and onBindViewHolder dispatches on the holder class. Carousel and
 * pager rows get a child adapter filled with the module's items, the parent's onItemClick, and a
 * new mediator linking the indicator to the list or pager. Their scroll state is kept in
 * carouselStates by position, saved on recycle and through CarouselStateListener, and restored on
 * the next bind.
 */
package app.articles.list

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import carousel.CarouselPageSelector
import carousel.CarouselScrollListener
import carousel.CarouselState
import com.galmevex.quasalia.data.models.ArticleV2
import app.databinding.ArticleCardBinding
import app.databinding.ArticleDetailBinding
import app.databinding.ArticleListItemHeaderBinding
import app.databinding.ArticleListItemHorizontalBinding
import app.databinding.CarouselCardListBinding
import app.databinding.ViewPagerCardBinding
import diff.ArticleListDiffCallback
import app.repository.EventMapper
import general.ArticleViewItem
import general.CustomizableViewItem
import general.ModuleV2
import mediator.CarouselMediator
import observer.CarouselDataObserver
import pager.CarouselPageChangeCallback
import timber.log.Timber
import app.screens.ArticleListItem
import app.screens.ListItem
import app.screens.ScreenListItem
import feed.DiscoverItemType
import app.binding.EmptyStateBinding

/**
 * The shared list adapter to display a collection of [ModuleV2] objects on the screen
 */
class ModuleAdapter : ListAdapter<ModuleV2, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Saved carousel and pager states keyed by adapter position. They are written on recycle and
     * by each bound CarouselStateListener, and read back when a row at that position is bound
     * again. Because the key is a position, a state stays with the position, not the module, when
     * rows move.
     */
    val carouselStates = HashMap<Int, CarouselState?>()
    /**
     * Read only while binding carousels and pagers, so changing it affects rows bound afterwards,
     * not those already on screen.
     */
    var showFooter = false
    @Suppress("UNCHECKED_CAST")
    var onSelectionChanged: (CustomizableViewItem) -> Unit = EventMapper(13) as (CustomizableViewItem) -> Unit
    /**
     * Copied into each carousel's and pager's child adapter when that row is bound, so a new value
     * reaches those rows only after they are bound again. Article rows reach it through
     * ArticleClickListener.
     */
    var onItemClick = { _: ArticleV2, _: ImageView -> }

    /** The discover rows: a section becomes its module, an article of a list section its row. */
    var sections: List<ListItem> = emptyList()
        set(value) {
            // The raw list is stored first. The screen shows the mapped list only once
            // ListAdapter's background diff with DIFF_CALLBACK finishes.
            field = value
            // A ScreenListItem becomes one module carrying all its articles, while an
            // ArticleListItem becomes one row whose type comes from its screen content's type.
            submitList(value.map {
                when (it) {
                    // A list section's row is its header (6, 9); other sections are modules of their own type.
                    is ScreenListItem -> CustomizableViewItem(it.screenContent, it.articles, when (it.type) {
                        DiscoverItemType.ARTICLE_LIST_ITEM -> DiscoverItemType.ARTICLE_LIST_HEADER
                        DiscoverItemType.ARTICLE_LIST_SMALL_ITEM_ELEMENT -> DiscoverItemType.ARTICLE_LIST_SMALL_HEADER
                        else -> it.type
                    })
                    is ArticleListItem -> ArticleViewItem(it.article, DiscoverItemType.from(it.screenContent.type))
                }
            })
        }

    /** Articles shown as rows, such as the related articles below an article. */
    fun submit(articles: List<ArticleV2>?) =
        submitList(articles.orEmpty().map { ArticleViewItem(it, DiscoverItemType.ARTICLE_LIST_ITEM) })

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val id = holder.bindingAdapterPosition
        // Holders other than pager and carousel cards yield null, which replaces any state saved
        // under that position.
        val state =
            when (holder) {
                is ViewPagerHolder -> holder.binding.indicator.currentState
                is CarouselCardHolder -> holder.binding.indicator.currentState
                else -> null
            }
        carouselStates[id] = state
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) as ModuleV2
        // The view type is the ordinal of the module's type. A null type gives 13, which no case
        // in onCreateViewHolder names, so that row gets the empty-state holder.
        return item.type?.ordinal ?: 13
    }

    fun bindTitle(
        holder: ArticleHeaderHolder,
        item: ModuleV2,
    ) {
        // The cast requires a CustomizableViewItem, the kind the sections setter builds from a
        // ScreenListItem. Only the module title is bound.
        val viewItem = item as CustomizableViewItem
        val binding = holder.binding
        binding.title = viewItem.module.title
        binding.executePendingBindings()
    }

    /**
     * The ADAPTER_SMALL_CAROUSEL type used below makes the click listener cast the binding to
     * ArticleCardBinding and pass its imageView.
     */
    fun bindArticleCard(
        holder: ArticleCardHolder,
        item: ModuleV2,
    ) {
        val viewItem = item as ArticleViewItem
        val binding = holder.binding
        val article = viewItem.article
        binding.imageUrl = article.imageUrl
        binding.setTitle(article.title)
        binding.setSubtitle(article.description)
        binding.setDate(article.categoryLabel)
        // The transition name here is the image URL, whereas rows and chevron cards use the view
        // item's transitionName().
        binding.imageView.transitionName = (article.imageUrl)
        binding.executePendingBindings()
        /** Setting the click listener */
        binding.root.setOnClickListener(
            ArticleClickListener(
                adapter = this,
                item = article,
                binding = binding,
                adapterType = ArticleClickListener.ADAPTER_SMALL_CAROUSEL,
            ),
        )
    }

    /**
     * ADAPTER_MAIN_MODULE below matches this ArticleDetailBinding, whose imageView becomes the
     * shared element on click.
     */
    fun bindArticleRow(
        holder: ArticleRowHolder,
        item: ModuleV2,
    ) {
        val viewItem = item as ArticleViewItem
        val binding = holder.binding
        val article = viewItem.article
        binding.imageUrl = article.imageUrl
        binding.setTitle(article.title)
        binding.setSubtitle(article.description)
        binding.setFooter(article.categoryLabel)
        binding.imageView.transitionName = (viewItem.transitionName())
        binding.executePendingBindings()
        /** Setting the click listener */
        binding.root.setOnClickListener(
            ArticleClickListener(
                adapter = this,
                item = article,
                binding = binding,
                adapterType = ArticleClickListener.ADAPTER_MAIN_MODULE,
            ),
        )
    }

    fun bindChevronCard(
        holder: ChevronCardHolder,
        item: ModuleV2,
    ) {
        val viewItem = item as ArticleViewItem
        val binding = holder.binding
        val article = viewItem.article
        binding.imageUrl = article.imageUrl
        binding.title = (article.title)
        binding.description = (article.description)
        binding.categoryLabel = (article.categoryLabel)
        binding.chevron1.visibility = View.VISIBLE
        binding.list.apply {
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
        }
        // thumb1 carries the transition name because ADAPTER_CHEVRON_LIST passes thumb1 to
        // onItemClick.
        binding.thumb1.transitionName = (viewItem.transitionName())
        binding.executePendingBindings()
        /** Setting the click listener */
        binding.root.setOnClickListener(
            ArticleClickListener(
                adapter = this,
                item = article,
                binding = binding,
                adapterType = ArticleClickListener.ADAPTER_CHEVRON_LIST,
            ),
        )
    }

    /** Binds the carousel [holder] with the item at [position] */
    fun bindCarousel(
        holder: CarouselCardHolder,
        position: Int,
    ) {
        val item = getItem(position) as CustomizableViewItem
        /** A positive carousel limit shortens the list */
        val carouselLimit = item.module.carouselLimit
        // For example, a limit of 3 over 5 items shows the first 3, while a limit of 0 or below
        // shows all 5. take also returns every item when the limit exceeds their count.
        val list =
            if (carouselLimit > 0) {
                item.items.take(carouselLimit)
            } else {
                item.items
            }
        /** For [list] to be interacted upon the [onItemClick] should reach there */
        val carouselAdapter = holder.adapter
        // The parent's current callback is copied, not referenced, so set onItemClick on this
        // adapter before rows are bound.
        carouselAdapter.onItemClick = onItemClick
        // submitList diffs in the background, so the child adapter may receive the new items after
        // this method returns.
        carouselAdapter.submitList(list)
        val binding = holder.binding
        binding.headerTitle = item.module.title
        binding.setHeaderDescription(item.module.description)
        binding.setFooterButtonText(item.module.firstButtonTitle)
        binding.setHighlighted(showFooter)
        binding.executePendingBindings()
        binding.card.footerButtonView.setOnClickListener(FooterClickListener(this, item, 1))
        // The list needs its adapter before the mediator is built, because the mediator reads it
        // from the RecyclerView and checkNotNull throws on null.
        binding.list.adapter = holder.adapter
        val indicator = binding.indicator
        val listener = CarouselStateListener(this, position, CarouselStateListener.CAROUSEL)
        // An indicator on a recycled row still holds the listener for its previous position.
        // Removing it stops states from being written under the old key.
        indicator.stateListeners.removeAll { it is CarouselStateListener }
        indicator.stateListeners.add(listener)
        val recyclerView = binding.list
        val savedState = carouselStates[position]
        // savedState is null when nothing was saved for this position or the last recycle stored
        // null.
        indicator.restoredState = savedState
        /** Replacing any earlier mediator of the indicator with one for this list */
        indicator.mediator?.detach()
        val mediator = CarouselMediator(indicator, recyclerView)
        check(!mediator.attached) { "BHCarouselRecyclerViewMediator is already attached" }
        mediator.adapter = recyclerView.adapter
        checkNotNull(mediator.adapter) { "BHCarouselRecyclerViewMediator attached before RecyclerView has an adapter" }
        mediator.attached = true
        val indicatorListener = CarouselScrollListener(indicator)
        mediator.listener = indicatorListener
        recyclerView.addOnScrollListener(indicatorListener)
        val selector = CarouselPageSelector(recyclerView)
        mediator.selector = selector
        indicator.selectionListeners.add(selector)
        // The observer refreshes the mediator's items whenever the child adapter reports a change,
        // such as the submitList above finishing. An immediate refresh follows so the indicator
        // matches the items already present.
        mediator.dataObserver = CarouselDataObserver({ mediator.refreshItems(true) }, 1)
        mediator.adapter!!.registerAdapterDataObserver(mediator.dataObserver!!)
        mediator.refreshItems(true)
        indicator.mediator = mediator
        /** Restoring the previous scroll state of the list if available */
        recyclerView.layoutManager?.onRestoreInstanceState(savedState?.layoutState)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // A bind with payloads only logs a warning and leaves the holder's views as they were.
        // Only an empty payload list leads to a full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            Timber.w("Not implemented onBindViewHolder for holder $holder")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Dispatch is by holder class, which onCreateViewHolder chose from the view type. A holder
        // that matches no branch is left unbound.
        when (holder) {
            is ViewPagerHolder -> {
                val item = getItem(position) as CustomizableViewItem
                /** A positive carousel limit shortens the list */
                val carouselLimit = item.module.carouselLimit
                val list =
                    if (carouselLimit > 0) {
                        item.items.take(carouselLimit)
                    } else {
                        item.items
                    }
                /** For [list] to be interacted upon the [onItemClick] should reach there */
                val pagerAdapter = holder.adapter
                pagerAdapter.onItemClick = onItemClick
                val items = pagerAdapter.items
                // The diff is computed against a copy of the old items before they are replaced,
                // and dispatched afterwards. This way the pager adapter gets item-level
                // notifications that describe the change to the new list.
                val diffResult = DiffUtil.calculateDiff(ArticleListDiffCallback(pagerAdapter, list, items.toList()))
                items.clear()
                items.addAll(list)
                diffResult.dispatchUpdatesTo(pagerAdapter)
                val binding = holder.binding
                binding.setHeaderDescription(item.module.description)
                binding.setFooterButtonText(item.module.firstButtonTitle)
                binding.setHighlighted(showFooter)
                // Pager cards clear the header title, unlike bindCarousel, which sets it from the
                // module.
                binding.headerTitle = null
                binding.executePendingBindings()
                binding.card.footerButtonView.setOnClickListener(FooterClickListener(this, item, 0))
                // Set before the mediator is built, since the mediator takes its adapter from the
                // pager and checkNotNull throws when there is none.
                binding.pager.adapter = holder.adapter
                val indicator = binding.indicator
                val listener = CarouselStateListener(this, position, CarouselStateListener.VIEW_PAGER)
                indicator.stateListeners.removeAll { it is CarouselStateListener }
                indicator.stateListeners.add(listener)
                val viewPager = binding.pager
                val savedState = carouselStates[position]
                indicator.restoredState = savedState
                /** Replacing any earlier mediator of the indicator with one for this pager */
                indicator.mediator?.detach()
                val mediator = CarouselMediator(indicator, viewPager)
                check(!mediator.attached) { "BHCarouselMediator is already attached" }
                mediator.adapter = viewPager.adapter
                checkNotNull(mediator.adapter) { "BHCarouselMediator attached before ViewPager2 has an adapter" }
                mediator.attached = true
                val pageChangeCallback = CarouselPageChangeCallback(indicator, viewPager)
                mediator.listener = pageChangeCallback
                viewPager.registerOnPageChangeCallback(pageChangeCallback)
                val selector = CarouselPageSelector(viewPager)
                mediator.selector = selector
                indicator.selectionListeners.add(selector)
                // Later changes to the child adapter refresh the mediator's pages. The diff above
                // was dispatched before this observer was registered, so refreshPages is also
                // called once directly.
                mediator.dataObserver = CarouselDataObserver({ mediator.refreshPages() }, 1)
                mediator.adapter!!.registerAdapterDataObserver(mediator.dataObserver!!)
                mediator.refreshPages()
                indicator.mediator = mediator
                // Showing the page the carousel was on before
                viewPager.setCurrentItem(savedState?.position ?: 0, false)
            }
            is CarouselCardHolder -> bindCarousel(
                holder, position)
            is ArticleCardHolder -> bindArticleCard(
                holder, getItem(position))
            is ArticleHeaderHolder -> bindTitle(
                holder, item = getItem(position))
            is ArticleRowHolder -> bindArticleRow(
                holder, getItem(position))
            is ChevronCardHolder -> bindChevronCard(
                holder, getItem(position))
        }
    }

    /**
     * Each view type builds one binding and holder, and 6 and 9 share the header holder. Any type
     * not listed, such as the 13 given for a null type, gets the empty-state view.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val style = LayoutInflater.from(parent.context)
        // View types are the ordinals returned by getItemViewType
        return when (viewType) {
            9 -> {
                val binding = ArticleListItemHeaderBinding.inflate(style, parent, false)
                ArticleHeaderHolder(binding)
            }
            10 -> {
                val binding = ArticleListItemHorizontalBinding.inflate(style, parent, false)
                ChevronCardHolder(binding)
            }
            6 -> {
                val binding = ArticleListItemHeaderBinding.inflate(style, parent, false)
                ArticleHeaderHolder(binding)
            }
            8 -> {
                val binding = ArticleDetailBinding.inflate(style, parent, false)
                ArticleRowHolder(binding)
            }
            5 -> {
                val binding = ArticleCardBinding.inflate(style, parent, false)
                ArticleCardHolder(binding)
            }
            1 -> {
                val binding = CarouselCardListBinding.inflate(style, parent, false)
                CarouselCardHolder(binding)
            }
            3 -> {
                val binding = ViewPagerCardBinding.inflate(style, parent, false)
                ViewPagerHolder(binding)
            }
            4 -> {
                // 3 and 4 share this layout; 4's holder is a ViewPagerHolder of its own type, so
                // it is bound and recycled as 3's is.
                val binding = ViewPagerCardBinding.inflate(style, parent, false)
                ViewPagerSmallHolder(binding)
            }
            else -> {
                val binding = EmptyStateBinding.inflate(style, parent, false)
                EmptyViewHolder(binding.root)
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = ItemDiffCallback<ModuleV2>(2)
    }
}
