package pledge.selectday

import com.galmevex.quasalia.data.models.FreeDay
import F0.c_2

/**
 * Two items count as the same entry when their days match; full equality catches other changes.
 */
object FreeDayDiffCallback : c_2<FreeDay>() {
    // full equality of both items
    override fun b(oldItem: FreeDay, newItem: FreeDay): Boolean = oldItem == newItem

    // items are compared by their day only
    override fun d(oldItem: FreeDay, newItem: FreeDay): Boolean = oldItem.day == newItem.day
}
