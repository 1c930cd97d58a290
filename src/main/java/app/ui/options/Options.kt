package app.ui.options

import android.view.View
import app.binding.ButtonHeadingBindingBase
import app.binding.HeadingBinding
import app.summary.SelectionAdapter
import app.ui.adapter.ArticleViewHolder

/** The kinds of a SelectionAdapter's single row: a heading with a back button, or a heading with a button. */
enum class ItemViewType { BACKSTACK, BUTTON_SECONDARY_STYLE, BUTTON_PRIMARY_STYLE }

/** The heading row with a back button (item_general_header_back). */
class BackstackViewHolder(val binding: ButtonHeadingBindingBase) : ArticleViewHolder(binding.root)

/** The heading row with a secondary button (item_general_article_list_header). */
class SecondaryOptionViewHolder(val binding: HeadingBinding) : ArticleViewHolder(binding.root)

/** The heading row with a primary button. */
class PrimaryOptionViewHolder(val binding: ButtonHeadingBindingBase) : ArticleViewHolder(binding.root)

/** A row's button: the adapter's callback runs ([which]: 0 the primary or back button, 1 the secondary). */
class OptionClickListener(val adapter: SelectionAdapter, val which: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.callback?.invoke()
    }
}

/** The heading's text, as the adapter sets it. */
var ButtonHeadingBindingBase.text: String?
    get() = headingText
    set(value) {
        headingText = value
        invalidateAll()
    }
