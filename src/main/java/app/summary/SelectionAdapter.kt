/*
 * Serves two kinds of list, with the mode fixed by the constructor. Mode 0, from the
 * SummaryFocusHandler constructor, pages DrinkCalculationResult cards whose focus goes to that
 * handler. Mode 1, from the no-argument constructor, shows one option row whose view type comes
 * from source, an ItemViewType. data holds a List in mode 0 and a String in mode 1, and submitList
 * and submit replace it and redraw. Each submit method belongs to one mode: data of the other type
 * fails the cast in getItemCount or binding.
 */
package app.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ButtonHeadingBindingBase
import app.binding.DrinkResultBinding
import app.binding.HeadingBinding
import app.binding.SingleHeadingBinding
import app.ui.adapter.ArticleViewHolder
import app.ui.adapter.PageAdapter
import app.ui.options.BackstackViewHolder
import app.ui.options.ItemViewType
import app.ui.options.OptionClickListener
import app.ui.options.PrimaryOptionViewHolder
import app.ui.options.SecondaryOptionViewHolder
import app.ui.options.text
import app.util.callbacks.ClickCallback
import com.galmevex.quasalia.data.models.DrinkCalculationResult
import com.galmevex.quasalia.data.models.ScreenContentV2

class SelectionAdapter : PageAdapter {
    val mode : Int
    /**
     * Only the mode-0 constructor sets this. In mode 1 it stays null, so onClick does nothing.
     */
    var callback : ClickCallback? = null

    /**
     * In mode 0 this is the focus handler that ItemFocusListener invokes. In mode 1 it is
     * ItemViewType.BACKSTACK, which picks the single row's layout.
     */
    val source : Any
    var data : Any

    constructor(source: SummaryFocusHandler) : super() {
        this.mode = 0
        this.source = source
        this.data = emptyList<DrinkCalculationResult>()

        // TrackingIdLambda(0) is what onClick invokes in mode 0.
        callback = TrackingIdLambda(0)
    }
    constructor() : super() {
        this.mode = 1
        this.source = ItemViewType.BACKSTACK
        this.data = ""
    }

    /**
     * Mode 1 always reports one row, even while data is still the empty string.
     */
    override fun getItemCount(): Int {
        return when(mode){
            0 -> { (data as List<*>).size }
            else -> { 1 }
        }
    }

    /**
     * In mode 1 the view type is source's ordinal, so onCreateViewHolder maps it back through
     * ItemViewType.values(). Mode 0 keeps the default type.
     */
    override fun getItemViewType(position: Int): Int {
        return when(mode){
            1 -> {
                (source as ItemViewType).ordinal
            }
            else -> {
                super.getItemViewType(position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ArticleViewHolder {
        return when(mode){
            0 -> {
                val binding = DataBindingUtil.inflate<DrinkResultBinding>(
                    LayoutInflater.from(parent.context),
                    2131558582,
                    parent,
                    false
                )

                CardViewHolder(binding)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                // An index outside values() throws here. Each listed value returns its own holder
                // directly.
                when(ItemViewType.values()[viewType]){
                    ItemViewType.BACKSTACK -> {

                        val binding = SingleHeadingBinding.inflate(
                            inflater,
                            parent,
                            false
                        )

                        return BackstackViewHolder(binding)
                    }
                    ItemViewType.BUTTON_SECONDARY_STYLE -> {

                        return SecondaryOptionViewHolder(HeadingBinding.inflate(
                            inflater,
                            parent,
                            false
                        ))
                    }
                    ItemViewType.BUTTON_PRIMARY_STYLE -> {

                        return PrimaryOptionViewHolder(
                            ButtonHeadingBindingBase.inflate(
                                inflater,
                                parent,
                                false
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        when(mode){
            0 -> {
                val holder = (holder as CardViewHolder)
                // A null result is let through by the nullable cast and passed on to setResult.
                val _item = (data as List<*>)[position] as DrinkCalculationResult?

                holder.item.setResult(_item)
                holder.item.root.tag = position
                // Mode 0 of ItemFocusListener reaches back into this adapter's source to report
                // (position, view).
                val result = ItemFocusListener(
                    this,
                    position,
                    0
                )
                holder.item.root
                    .onFocusChangeListener = result
                // Each bind sets a fresh click listener on the secondary view, replacing any from
                // the row's previous position.
                val clickListener = SelectionLinkClick(2,
                    this)
                holder.item.secondaryView
                    .setOnClickListener(
                        clickListener)
                // Underline the link text
                holder.item.secondaryView.paintFlags =
                    holder.item.secondaryView.paintFlags or 8

                holder.item
                    .executePendingBindings()

            }
            else -> {
                // The checks run in this order, and a holder of none of these types is left
                // unbound.
                if (holder is BackstackViewHolder) {
                    holder.binding.text =
                        data as String
                    // This row's button uses option 0, the same index bindFirst uses; bindSecond
                    // uses 1.
                    holder.binding.actionButton.setOnClickListener(OptionClickListener(this, 0))
                } else if (holder is SecondaryOptionViewHolder) {
                    bindSecond(holder)
                } else if (holder is PrimaryOptionViewHolder) {
                    bindFirst(holder)
                }
            }
        }
    }

    /**
     * Shows data, which must be a String, as the heading and wires the button as option 0.
     */
    fun bindFirst(holder: PrimaryOptionViewHolder) {
        val _option: String = data as String
        holder.binding.headingText = _option
        val optionListener = OptionClickListener(this,
            0)
        holder.binding.actionButton.setOnClickListener(optionListener)
    }

    /**
     * Same as bindFirst but wires the button as option 1.
     */
    fun bindSecond(holder: SecondaryOptionViewHolder) {
        val _option: String = data as String
        holder.binding.headingText = _option
        val optionListener = OptionClickListener(this,
           1)
        holder.binding.actionButton.setOnClickListener(optionListener)
    }

    /** The results shown as pages (mode 0). */
    fun submitList(list: List<DrinkCalculationResult>?) {
        // A null list becomes empty, so getItemCount returns 0.
        data = list ?: emptyList<DrinkCalculationResult>()
        notifyDataSetChanged()
    }

    /** The page whose title the heading row shows (mode 1). */
    fun submit(content: ScreenContentV2?) {
        // A null content or title gives an empty heading. The row is still shown because mode 1
        // always counts one.
        data = content?.title.orEmpty()
        notifyDataSetChanged()
    }

    /** A page's link: the callback runs. */
    fun onClick() {
        callback?.invoke()
    }
}
