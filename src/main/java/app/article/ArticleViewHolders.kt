/*
 * Each holder wraps one row layout: the adapter inflates the layout's binding and passes it in,
 * and the holder's itemView is that binding's root. Keeping the binding as a property lets the
 * bind step reach the row's views each time a recycled holder is reused. The share and mission
 * holders take a plain view, as those rows carry no data.
 */
package app.article

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ArticleMentalHealthItemLinkBinding
import app.databinding.BaseLinearTextBinding
import app.databinding.ButtonCardBinding
import app.databinding.DiscoverSectionConverterHolder
import app.databinding.HeadingBinding
import app.databinding.HeadingCardBinding
import app.databinding.HeadingRowBinding
import app.databinding.ImageDetailBinding
import app.databinding.ImageLabelBinding
import app.databinding.ImageLinkBinding
import app.databinding.LinearBaseBinding
import app.databinding.LinkTextBinding
import app.databinding.SecondarySelectableButtonBinding
import app.databinding.SelectableButtonBinding

// The rows of ArticleAdapter, one holder per ArticleViewType, each on the binding of its layout.

class ArticleHeaderHolder(val binding: HeadingCardBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * This one reads its root through getRoot(), the same view the root property gives in the other
 * holders.
 */
class ArticleHeaderWithBackgroundHolder(val binding: DiscoverSectionConverterHolder) :
    RecyclerView.ViewHolder(binding.getRoot())

class ArticleHeadingHolder(val binding: HeadingBinding) : RecyclerView.ViewHolder(binding.root)

class ArticleContentHolder(val binding: LinkTextBinding) : RecyclerView.ViewHolder(binding.root)

class ArticleLinkHolder(val binding: ButtonCardBinding) : RecyclerView.ViewHolder(binding.root)

class ArticleMentalHealthLinkHolder(val binding: ArticleMentalHealthItemLinkBinding) :
    RecyclerView.ViewHolder(binding.root)

class ArticleButtonCtaHolder(val binding: SelectableButtonBinding) : RecyclerView.ViewHolder(binding.root)

class ArticleMentalHealthCtaHolder(val binding: SecondarySelectableButtonBinding) :
    RecyclerView.ViewHolder(binding.root)

/**
 * The two list holders take different bindings, BaseLinearTextBinding and LinearBaseBinding, so
 * each must be built with its own layout's binding.
 */
class ArticleBulletListHolder(val binding: BaseLinearTextBinding) : RecyclerView.ViewHolder(binding.root)

class ArticleNumberedListHolder(val binding: LinearBaseBinding) : RecyclerView.ViewHolder(binding.root)

class ArticleImageHolder(val binding: ImageLabelBinding) : RecyclerView.ViewHolder(binding.root)

class ArticleVideoHolder(val binding: ImageLinkBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * The related header and the related items have separate holders, each with its own binding.
 */
class ArticleRelatedHeaderHolder(val binding: HeadingRowBinding) : RecyclerView.ViewHolder(binding.root)

class ArticleRelatedItemHolder(val binding: ImageDetailBinding) : RecyclerView.ViewHolder(binding.root)

/** The share row: it binds no data. */
class ArticleShareHolder(view: View) : RecyclerView.ViewHolder(view)

/** The mission row: it binds no data. */
class ArticleMissionHolder(view: View) : RecyclerView.ViewHolder(view)
