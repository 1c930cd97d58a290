package app.navigation.actions

import androidx.recyclerview.widget.RecyclerView
import app.binding.VerticalMenuItemBinding

/** A profile menu row. */
class HeaderViewHolder(val binding: VerticalMenuItemBinding) : RecyclerView.ViewHolder(binding.root)
