package pledge.selectday

import androidx.recyclerview.widget.RecyclerView
import app.binding.FreeDayItemBinding

/** A free day's row: its checkbox binding. */
class FreeDayViewHolder(val binding: FreeDayItemBinding) : RecyclerView.ViewHolder(binding.root)
