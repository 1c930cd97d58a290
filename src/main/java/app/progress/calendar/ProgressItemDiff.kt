package app.progress.calendar

import androidx.recyclerview.widget.DiffUtil
import calendar.ProgressMenuItem

/** Rows are the same row when their ids match, and unchanged when they are equal. */
object ProgressItemDiff {
    val callback = object : DiffUtil.ItemCallback<ProgressMenuItem>() {
        override fun areItemsTheSame(oldItem: ProgressMenuItem, newItem: ProgressMenuItem) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ProgressMenuItem, newItem: ProgressMenuItem) = oldItem == newItem
    }
}
