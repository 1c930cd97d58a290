package week

import app.ui.adapter.AdapterConfig
import com.galmevex.quasalia.data.models.YourDay

/** Days of your week: the same day by id, unchanged when equal. */
object YourWeekDiffCallback : AdapterConfig() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = (oldItem as YourDay).id == (newItem as YourDay).id

    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}
