package weekly

import app.ui.adapter.AdapterConfig
import com.galmevex.quasalia.data.models.YourDay

/** Days of the weekly summary: the same day by id, unchanged when equal. */
object WeeklyItemDiffCallback : AdapterConfig() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = (oldItem as YourDay).id == (newItem as YourDay).id

    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}
