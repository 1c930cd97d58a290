/*
 * Shows DrinkCalculationResult items as pages. submitList replaces the list and redraws every row.
 * Each bound row reports gaining focus through an ItemFocusListener in mode 1, passing its
 * position and view to the SummaryFocusHandler given at construction.
 */
package app.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.DrinkResultBinding2
import app.ui.adapter.ArticleViewHolder
import app.ui.adapter.PageAdapter
import app.util.callbacks.Function2
import com.galmevex.quasalia.data.models.DrinkCalculationResult

/**
 * Adapter for displaying drink calculation results in summary screen.
 */
class DrinkResultAdapter(
    onItemFocused: SummaryFocusHandler
) : PageAdapter() {

    /**
     * Exposed so that ItemFocusListener, in any mode other than 0, can invoke it with (position,
     * view).
     */
    val onItemFocused: Function2<Any, Any, Any?> = onItemFocused

    var items: List<DrinkCalculationResult> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        val binding = DataBindingUtil.inflate<DrinkResultBinding2>(
            LayoutInflater.from(parent.context),
            2131558587,
            parent,
            false
        )
        return RowViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        val rowHolder = holder as RowViewHolder
        // position stays below items.size because getItemCount reports that size.
        val result = items[position]
        rowHolder.item.setResult(result)

        rowHolder.item.root
            .tag = position
        // A new listener is made on each bind, so a recycled row reports its current position
        // rather than an old one.
        val focusListener = ItemFocusListener(
            this,
            position,
            1
        )
        rowHolder.item.root
            .onFocusChangeListener = focusListener
        rowHolder.item.executePendingBindings()
    }

    /** The results shown as pages. */
    fun submitList(list: List<DrinkCalculationResult>?) {
        // A null list clears the pager to zero items.
        items = list.orEmpty()
        notifyDataSetChanged()
    }
}
