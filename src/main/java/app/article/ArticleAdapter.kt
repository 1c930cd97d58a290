/*
 * Renders a list of ArticleItem values as RecyclerView rows, one data-binding layout per
 * ArticleViewType. getItemViewType hands out the item's type ordinal, and onCreateViewHolder turns
 * that number back into an enum value and inflates the matching layout into a typed holder.
 * onBindViewHolder then picks a bind method from the holder's class and casts the item to the
 * matching subclass. Five bind methods compare position with itemCount to flag the last row. Link
 * rows report taps through the shared clickHandler, while CTA, related-article and video rows call
 * callbacks carried by their items.
 */
package app.article

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import callbacks.LambdaItemCallback
import app.databinding.ArticleMentalHealthItemLinkBinding
import app.databinding.BaseLinearTextBinding
import app.databinding.ImageTextBinding
import app.databinding.ButtonCardBinding
import app.databinding.HeadingBinding
import app.databinding.HeadingCardBinding
import app.databinding.DiscoverSectionConverterHolder
import app.databinding.HeadingRowBinding
import app.databinding.TwoTextBaseBinding
import app.databinding.ImageDetailBinding
import app.databinding.ImageLabelBinding
import app.databinding.ImageLinkBinding
import app.databinding.LinearBaseBinding
import app.databinding.LinkTextBinding
import app.databinding.SecondarySelectableButtonBinding
import app.databinding.SelectableButtonBinding
import app.databinding.ShareContainerBase
import app.databinding.SimpleButtonBinding

class ArticleAdapter : ListAdapter<ArticleItem, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Receives the ArticleLink or ArticleMentalHealthLink whose button was tapped, passed as Any,
     * so the receiver tells them apart by type. It defaults to a no-op, so link taps do nothing
     * until it is assigned.
     */
    var clickHandler: (Any) -> Unit = {}

    companion object {
        val diffCallback = LambdaItemCallback(3)
    }

    /**
     * Uses the enum ordinal as the view type, and onCreateViewHolder maps it back with
     * values()[viewType]. For example, a BULLET_LIST item yields its ordinal and gets an
     * ArticleBulletListHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }

    /**
     * Hands the whole item to the layout's binding expressions and applies them now rather than on
     * the next frame.
     */
    private fun bindHeader(holder: ArticleHeaderHolder, item: ArticleHeader) {
        holder.binding.item = item
        holder.binding.executePendingBindings()
    }

    private fun bindHeaderWithBackground(
        holder: ArticleHeaderWithBackgroundHolder,
        item: ArticleHeaderWithBackground
    ) {
        with(holder.binding) {
            // Resolves colorPrimary from the view context's theme; with a null AttributeSet only
            // the theme is consulted.
            val typedArray = root.context.obtainStyledAttributes(
                null,
                intArrayOf(androidx.appcompat.R.attr.colorPrimary)
            )
            // getColor falls back to 0, a fully transparent color, when the attribute has no
            // value. recycle runs in finally, so the TypedArray is released even if getColor
            // throws.
            val backgroundColor =
                try {
                    typedArray.getColor(0, 0)
                } finally {
                    typedArray.recycle()
                }
            // The item's backgroundColor is converted with toInt() to a color resource id; a null
            // value means the theme color is used instead.
            val itemBackgroundColor =
                item.backgroundColor?.let { resId ->
                    ContextCompat.getColor(root.context, resId.toInt())
                }

            this.item = item

            // The background is set on every bind, so a reused holder never keeps the color of an
            // item it showed before.
            root.setBackgroundColor(itemBackgroundColor ?: backgroundColor)

            executePendingBindings()
        }
    }

    private fun bindHeading(holder: ArticleHeadingHolder, item: ArticleHeading) {
        with(holder.binding) {
            // Turns the HTML body into a Spanned and then into plain text via toString, dropping
            // markup; a null body leaves title null. API 24+ uses compact mode, and older releases
            // use the three-argument legacy overload.
            @Suppress("deprecation")
            title = item.heading.body?.let { str ->
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ->
                        Html.fromHtml(
                            str,
                            Html.FROM_HTML_MODE_COMPACT,
                            null,
                            null
                        )
                    else -> Html.fromHtml(str, null, null)
                }?.toString()
            }

            executePendingBindings()

            // Only a non-blank title makes the row reachable by accessibility services, so empty
            // headings are skipped by screen readers.
            root.importantForAccessibility =
                if (title != null && !title.isNullOrBlank())
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                else
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    private fun bindNumberedList(holder: ArticleNumberedListHolder, item: ArticleNumberedList) {
        // Holders are reused, so rows added earlier are removed first; without this, each bind
        // would append another copy of the list.
        holder.binding.container.removeAllViews()

        holder.binding.text = item.title

        // Adds one inflated row per string, with its 1-based index as the title. For example,
        // ["Sleep", "Eat"] gives rows "1" Sleep and "2" Eat, and an empty list leaves the
        // container empty. Rows are inflated with attachToParent false and then added explicitly.
        item.list.forEachIndexed { index, str ->
            val view = DataBindingUtil.inflate<TwoTextBaseBinding>(
                LayoutInflater.from(holder.binding.root.context),
                2131558442,
                holder.binding.container,
                false
            )

            view.valueView.text = str
            view.titleView.text = (index + 1).toString()

            holder.binding.container.addView(view.root)
        }
    }

    private fun bindRelatedHeader(
        holder: ArticleRelatedHeaderHolder,
        item: ArticleRelatedHeader
    ) {
        with(holder.binding) {
            title = item.title

            subtitle = item.description

            executePendingBindings()
        }
    }

    private fun bindRelatedItem(holder: ArticleRelatedItemHolder, item: ArticleRelatedItem) {
        with(holder.binding) {
            label = item.article.categoryLabel

            value = item.article.title
            imageUrl = item.article.imageUrl
            // The listener is replaced on each bind, so it always reports the article of the item
            // now shown.
            root.setOnClickListener { item.onClickCallback(item.article) }

            executePendingBindings()
        }
    }

    private fun bindVideo(holder: ArticleVideoHolder, item: ArticleVideo) {
        with(holder.binding) {
            imageUrl = item.imageUrl

            // A tap passes the item's youtubeUrl, not the item itself, to its callback.
            root.setOnClickListener { item.onClickCallback(item.youtubeUrl) }
            executePendingBindings()
        }
    }

    private fun bindContent(holder: ArticleContentHolder, item: ArticleContent, position: Int) {
        with(holder.binding) {
            // CRLF is replaced before LF so each Windows line break becomes a single <br/>; in the
            // other order, "a\r\nb" would keep a stray \r. For example, "a\r\nb\nc" becomes
            // "a<br/>b<br/>c".
            bindingText =
                item.content.body
                    ?.replace("\r\n", "<br/>")
                    ?.replace("\n", "<br/>")

            // True only for the last adapter position: with 8 items, only position 7. The value is
            // computed at bind time from the current itemCount.
            bindingEnabled = itemCount - 1 == position

            executePendingBindings()

            // Plain text of the body, parsed in legacy mode, used as the spoken description; an
            // absent body gives an empty string.
            @Suppress("deprecation")
            val itemText =
                bindingText?.let { str ->
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ->
                            Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY)
                        else -> Html.fromHtml(str)
                    }
                }?.toString() ?: ""

            // A second plain-text rendering, used only to test for blank content and list-style
            // prefixes; it is null when the body is null.
            @Suppress("deprecation")
            val clean: String? = bindingText?.let { str ->
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ->
                        Html.fromHtml(str)
                    else -> Html.fromHtml(str)
                }?.toString()
            }

            // The "- (i)" test has to come before the "- " test, since such text also starts with
            // "- ". Each replacement hits every occurrence, not just the prefix: "- (i) Rest" is
            // read as "1 Rest", and "- Walk - daily" as "Walk daily". On the blank path, no
            // contentDescription is set.
            if (clean == null || clean.isBlank()) {
                root.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO
            } else if (clean.startsWith("- (i)")) {
                root.contentDescription = itemText.replace("- (i)", "1")
                root.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
            } else if (clean.startsWith("- ")) {
                root.contentDescription = itemText.replace("- ", "")
                root.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
            } else {
                root.contentDescription = itemText
                root.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }
    }

    private fun bindBulletList(holder: ArticleBulletListHolder, item: BulletListItem) {
        // Cleared first for the same reason as in bindNumberedList: reused holders would otherwise
        // accumulate rows.
        holder.binding.container.removeAllViews()

        holder.binding.data = item.title

        // Adds one inflated label row per string, in list order, without numbering.
        item.items.forEach { str ->
            val view = DataBindingUtil.inflate<ImageTextBinding>(
                LayoutInflater.from(holder.binding.root.context),
                2131558430,
                holder.binding.container,
                false
            )

            view.label.text = str

            holder.binding.container.addView(view.root)
        }
    }

    private fun bindButtonCta(holder: ArticleButtonCtaHolder, item: ButtonCtaItem, position: Int) {
        with(holder.binding) {
            text = item.title

            // Only the final row of the list gets the expanded state.
            expanded = itemCount - 1 == position

            executePendingBindings()
            // The listener is set after executePendingBindings and calls the item's own callback
            // rather than clickHandler.
            button.setOnClickListener { item.onClickCallback() }
        }
    }

    private fun bindMentalHealthCta(
        holder: ArticleMentalHealthCtaHolder,
        item: MentalHealthCtaItem,
        position: Int
    ) {
        with(holder.binding) {
            // buttonText is the same fixed string for every MentalHealthCtaItem.
            text = item.buttonText

            expanded = itemCount - 1 == position

            executePendingBindings()
            button.setOnClickListener { item.onClickCallback() }
        }
    }

    private fun bindLink(holder: ArticleLinkHolder, item: ArticleLink, position: Int) {
        with(holder.binding) {
            // The label is the raw body string, not HTML-parsed as in bindContent.
            label = item.content.body

            description = item.contentDescription

            enabled = itemCount - 1 == position

            executePendingBindings()
            // Unlike CTA rows, a tap goes to the adapter-wide clickHandler with the whole
            // ArticleLink, so the code that assigned clickHandler handles it.
            button.setOnClickListener { clickHandler(item) }
        }
    }

    private fun bindMentalHealthLink(
        holder: ArticleMentalHealthLinkHolder,
        item: ArticleMentalHealthLink,
        position: Int
    ) {
        with(holder.binding) {
            label = item.content.body

            description = item.contentDescription

            enabled = itemCount - 1 == position

            executePendingBindings()
            // Same routing as bindLink, but the handler receives an ArticleMentalHealthLink.
            button.setOnClickListener { clickHandler(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // values()[viewType] throws if the number is not a valid ordinal. The when is an
        // expression over the enum, so a new ArticleViewType needs a branch here before the code
        // compiles. Each layout is inflated with attachToParent false because RecyclerView
        // attaches the row itself, and each binding class must match its layout id.
        return when (ArticleViewType.values()[viewType]) {
            ArticleViewType.HEADER -> {
                val itemBinding: HeadingCardBinding =
                    DataBindingUtil.inflate(
                        layoutInflater,
                        2131558436,
                        parent,
                        false
                    )
                ArticleHeaderHolder(itemBinding)
            }
            ArticleViewType.HEADER_WITH_BACKGROUND -> {
                val itemBinding: DiscoverSectionConverterHolder =
                    DataBindingUtil.inflate(
                        layoutInflater,
                        2131558437,
                        parent,
                        false
                    )
                ArticleHeaderWithBackgroundHolder(itemBinding)
            }
            ArticleViewType.HEADING -> {
                val itemBinding: HeadingBinding =
                    DataBindingUtil.inflate(
                        layoutInflater,
                        2131558438,
                        parent,
                        false
                    )
                ArticleHeadingHolder(itemBinding)
            }
            ArticleViewType.CONTENT -> {
                val itemBinding: LinkTextBinding =
                    DataBindingUtil.inflate(
                        layoutInflater,
                        2131558435,
                        parent,
                        false
                    )
                ArticleContentHolder(itemBinding)
            }
            ArticleViewType.LINK -> {
                val itemBinding: ButtonCardBinding =
                    DataBindingUtil.inflate(
                        layoutInflater,
                        2131558440,
                        parent,
                        false
                    )
                ArticleLinkHolder(itemBinding)
            }
            ArticleViewType.SHARE -> {
                val itemBinding: ShareContainerBase =
                    DataBindingUtil.inflate(
                        layoutInflater,
                        2131558434,
                        parent,
                        false
                    )
                // Share and mission holders keep only the root view, and onBindViewHolder sets no
                // data on them.
                ArticleShareHolder(itemBinding.root)
            }
            ArticleViewType.MISSION -> {
                val itemBinding: SimpleButtonBinding =
                    DataBindingUtil.inflate(
                        layoutInflater,
                        2131558433,
                        parent,
                        false
                    )
                ArticleMissionHolder(itemBinding.root)
            }
            ArticleViewType.CTA -> {
                val itemBinding: SelectableButtonBinding =
                    DataBindingUtil.inflate(
                        layoutInflater,
                        2131558431,
                        parent,
                        false
                    )
                ArticleButtonCtaHolder(itemBinding)
            }
            ArticleViewType.BULLET_LIST -> {
                val itemBinding: BaseLinearTextBinding =
                    DataBindingUtil.inflate(
                        layoutInflater,
                        2131558429,
                        parent,
                        false
                    )
                ArticleBulletListHolder(itemBinding)
            }
            ArticleViewType.NUMBERED_LIST -> {
                val itemBinding: LinearBaseBinding =
                    DataBindingUtil.inflate(
                        layoutInflater,
                        2131558441,
                        parent,
                        false
                    )
                ArticleNumberedListHolder(itemBinding)
            }
            ArticleViewType.IMAGE -> {
                val itemBinding: ImageLabelBinding =
                    DataBindingUtil.inflate(
                        layoutInflater,
                        2131558439,
                        parent,
                        false
                    )
                ArticleImageHolder(itemBinding)
            }
            ArticleViewType.VIDEO -> {
                val itemBinding: ImageLinkBinding =
                    DataBindingUtil.inflate(
                        layoutInflater,
                        2131558443,
                        parent,
                        false
                    )
                ArticleVideoHolder(itemBinding)
            }
            ArticleViewType.MENTAL_HEALTH_CTA -> {
                val itemBinding: SecondarySelectableButtonBinding =
                    DataBindingUtil.inflate(
                        layoutInflater,
                        2131558432,
                        parent,
                        false
                    )
                ArticleMentalHealthCtaHolder(itemBinding)
            }
            ArticleViewType.MENTAL_HEALTH_LINK -> {
                val itemBinding: ArticleMentalHealthItemLinkBinding =
                    DataBindingUtil.inflate(
                        layoutInflater,
                        2131558447,
                        parent,
                        false
                    )
                ArticleMentalHealthLinkHolder(itemBinding)
            }
            ArticleViewType.RELATED_HEADER -> {
                val itemBinding: HeadingRowBinding =
                    DataBindingUtil.inflate(
                        layoutInflater,
                        2131558448,
                        parent,
                        false
                    )
                ArticleRelatedHeaderHolder(itemBinding)
            }
            ArticleViewType.RELATED_ITEM -> {
                val itemBinding: ImageDetailBinding =
                    DataBindingUtil.inflate(
                        layoutInflater,
                        2131558449,
                        parent,
                        false
                    )
                ArticleRelatedItemHolder(itemBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Dispatch is by holder class, and each branch casts the item to the subclass its view
        // type implies. An item whose type value belongs to another class throws
        // ClassCastException here, including on the cast-only branches.
        when (holder) {
            is ArticleHeaderHolder -> bindHeader(holder, item as ArticleHeader)
            is ArticleHeaderWithBackgroundHolder ->
                bindHeaderWithBackground(holder, item as ArticleHeaderWithBackground)
            is ArticleHeadingHolder -> bindHeading(holder, item as ArticleHeading)
            is ArticleRelatedHeaderHolder ->
                bindRelatedHeader(holder, item as ArticleRelatedHeader)
            is ArticleRelatedItemHolder -> bindRelatedItem(holder, item as ArticleRelatedItem)
            is ArticleNumberedListHolder -> bindNumberedList(holder, item as ArticleNumberedList)
            is ArticleBulletListHolder -> bindBulletList(holder, item as BulletListItem)
            is ArticleContentHolder -> bindContent(holder, item as ArticleContent, position)
            is ArticleLinkHolder -> bindLink(holder, item as ArticleLink, position)
            is ArticleMentalHealthLinkHolder ->
                bindMentalHealthLink(holder, item as ArticleMentalHealthLink, position)
            is ArticleButtonCtaHolder -> bindButtonCta(holder, item as ButtonCtaItem, position)
            is ArticleMentalHealthCtaHolder ->
                bindMentalHealthCta(holder, item as MentalHealthCtaItem, position)
            is ArticleVideoHolder -> bindVideo(holder, item as ArticleVideo)
            is ArticleMissionHolder -> item as ArticleButtonMission
            is ArticleShareHolder -> item as ArticleButtonShare
            is ArticleImageHolder -> {
                // This local item shadows the outer one with its ArticleImage cast; its title and
                // imageUrl go to the binding and are applied at once.
                val item = item as ArticleImage

                with(holder.binding) {
                    label = item.title

                    imageUrl = item.imageUrl

                    executePendingBindings()
                }
            }
        }
    }
}
