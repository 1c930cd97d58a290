package app.ui.days

import app.binding.YourDayItemBinding
import app.ui.adapter.ArticleViewHolder

/** A day row with its checkbox. */
class DayViewHolder(val binding: YourDayItemBinding) : ArticleViewHolder(binding.root)
