package profileparts

import app.ui.adapter.AdapterConfig
import com.galmevex.views.PHEProfileItem

/** The profile list's rows: the same row by title, unchanged when equal. */
object ProfileItemBinder : AdapterConfig() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = (oldItem as PHEProfileItem).title == (newItem as PHEProfileItem).title

    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}
