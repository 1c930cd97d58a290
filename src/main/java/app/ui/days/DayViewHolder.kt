package app.ui.days

import androidx.recyclerview.widget.RecyclerView
import app.binding.YourDayItemBinding

/** A day of your week: its checkbox row. */
class DayViewHolder(val binding: YourDayItemBinding) : RecyclerView.ViewHolder(binding.root)
