/*
 * Routes a click on a bound list item to the callback of the adapter that bound it. The adapter,
 * item and binding properties are untyped. adapterType decides which concrete classes they are
 * cast to and which image view goes to the callback. Every bind site must therefore pass an
 * adapter and binding that match its constant. A mismatch only shows up on click, where the cast
 * throws ClassCastException.
 */
package app.articles.list

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.thisweek.DiaryDayAdapter
import app.dashboard.thisweek.DiaryDayItem
import com.galmevex.quasalia.data.models.ArticleV2
import app.databinding.ArticleCardBinding
import app.databinding.ArticleDetailBinding
import app.databinding.ArticleListItemHorizontalBinding
import app.databinding.CarouselLargeSubitemBinding
import app.databinding.CarouselSmallItemBinding
import java.io.Serializable
import app.binding.DayItemBinding

/**
 * A concrete click listener implementation for articles inside various [android.view.View]
 */
class ArticleClickListener(
    val adapter: RecyclerView.Adapter<*>, // ArticleListAdapter, CarouselArticleAdapter, ModuleAdapter or DiaryDayAdapter
    val item: Serializable, // ArticleV2 or DiaryDayItem
    val binding: ViewDataBinding, // binding of the clicked item
    val adapterType: Int, // one of the ADAPTER_* constants
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Each branch casts all three properties before calling back. For example,
        // ADAPTER_CHEVRON_LIST expects a ModuleAdapter and an ArticleListItemHorizontalBinding,
        // and hands over thumb1.
        when (adapterType) {
            ADAPTER_ARTICLES -> {
                val articleAdapter = adapter as ArticleListAdapter
                val article = item as ArticleV2
                val articleBinding = binding as CarouselLargeSubitemBinding
                // thumb is the view that ArticleListAdapter gives a per-article transition name,
                // so it is the one passed along with the article.
                articleAdapter.onItemClick.invoke(article, articleBinding.thumb)
            }
            ADAPTER_CAROUSELS -> {
                val carouselAdapter = adapter as CarouselArticleAdapter
                val article = item as ArticleV2
                val articleBinding = binding as CarouselSmallItemBinding
                carouselAdapter.onItemClick.invoke(article, articleBinding.thumb)
            }
            // The three ModuleAdapter branches call the same onItemClick and differ only in the
            // binding class and which image view is passed.
            ADAPTER_MAIN_MODULE -> {
                val mainAdapter = adapter as ModuleAdapter
                val article = item as ArticleV2
                val articleBinding = binding as ArticleDetailBinding
                mainAdapter.onItemClick.invoke(article, articleBinding.imageView)
            }
            ADAPTER_SMALL_CAROUSEL -> {
                val mainAdapter = adapter as ModuleAdapter
                val article = item as ArticleV2
                val articleBinding = binding as ArticleCardBinding
                mainAdapter.onItemClick.invoke(article, articleBinding.imageView)
            }
            ADAPTER_CHEVRON_LIST -> {
                val mainAdapter = adapter as ModuleAdapter
                val article = item as ArticleV2
                val articleBinding = binding as ArticleListItemHorizontalBinding
                mainAdapter.onItemClick.invoke(article, articleBinding.thumb1)
            }
            else -> {
                // This branch takes ADAPTER_THIS_WEEK and any other value alike, so an unknown
                // constant is treated as a diary day click.
                val diaryAdapter = adapter as DiaryDayAdapter
                val diaryItem = item as DiaryDayItem
                diaryAdapter.onDayClick(diaryItem, view)
                // The bare cast smart-casts the stable binding property so the next line can reach
                // container. It throws if the binding is not a DayItemBinding.
                binding as DayItemBinding
                binding.container.announceForAccessibility(diaryItem.describe())
            }
        }
    }

    companion object {
        /**
         * Created from [app.articles.list.ArticleListAdapter]
         */
        const val ADAPTER_ARTICLES = 0

        /** Created from [CarouselArticleAdapter] */
        const val ADAPTER_CAROUSELS = 1

        /** from [ModuleAdapter] */
        const val ADAPTER_MAIN_MODULE = 2

        /** From [ModuleAdapter] */
        const val ADAPTER_SMALL_CAROUSEL = 3

        /** From [ModuleAdapter] */
        const val ADAPTER_CHEVRON_LIST = 4

        /** From [app.dashboard.thisweek.DiaryDayAdapter] */
        const val ADAPTER_THIS_WEEK = 5
    }
}
