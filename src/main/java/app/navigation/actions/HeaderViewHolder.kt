package app.navigation.actions

import app.binding.VerticalMenuItemBinding
import app.ui.adapter.ArticleViewHolder

/** A profile list row: one menu item. */
class HeaderViewHolder(val binding: VerticalMenuItemBinding) : ArticleViewHolder(binding.root)
