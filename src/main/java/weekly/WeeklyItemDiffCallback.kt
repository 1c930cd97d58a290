package weekly

import androidx.recyclerview.widget.DiffUtil
import com.galmevex.quasalia.data.models.YourDay

/** Days of the weekly summary: the same day by id, unchanged when equal. */
object WeeklyItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = (oldItem as YourDay).id == (newItem as YourDay).id

    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}
