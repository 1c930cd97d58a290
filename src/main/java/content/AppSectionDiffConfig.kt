package content

import androidx.recyclerview.widget.AsyncDifferConfig
import app.ui.adapter.AdapterConfig

/** The about screen's list (app sections, WeeklyItemAdapter's type 1): a section is the same row while equal. */
object AppSectionDiffConfig {
    val converter: AsyncDifferConfig<Any> = AsyncDifferConfig.Builder<Any>(object : AdapterConfig() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }).build()
}
