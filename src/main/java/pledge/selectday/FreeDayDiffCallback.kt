package pledge.selectday

import com.galmevex.quasalia.data.models.FreeDay
import androidx.recyclerview.widget.DiffUtil

/**
 * Two items count as the same entry when their days match; full equality catches other changes.
 */
object FreeDayDiffCallback : DiffUtil.ItemCallback<FreeDay>() {
    // full equality of both items
    override fun areContentsTheSame(oldItem: FreeDay, newItem: FreeDay): Boolean = oldItem == newItem

    // items are compared by their day only
    override fun areItemsTheSame(oldItem: FreeDay, newItem: FreeDay): Boolean = oldItem.day == newItem.day
}
