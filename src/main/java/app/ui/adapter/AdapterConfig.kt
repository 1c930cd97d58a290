package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil

/** How a list adapter's rows are told apart: the item callback its list diffs with. */
abstract class AdapterConfig : DiffUtil.ItemCallback<Any>()
