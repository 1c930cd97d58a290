/*
 * One adapter instance shows only one kind of row, fixed by the constructor's viewType. The
 * per-item type that RecyclerView passes in is ignored. onCreateViewHolder inflates the matching
 * binding. onBindViewHolder casts each item to YourDay, AppSection or FreeDay and hands this
 * adapter to the click or checkbox helpers. Any list submitted must therefore hold only the class
 * matching viewType, or the casts throw ClassCastException.
 */
package app.ui.weekly

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galmevex.quasalia.data.models.AppSection
import com.galmevex.quasalia.data.models.FreeDay
import com.galmevex.quasalia.data.models.YourDay
import app.binding.AppSectionBinding
import app.binding.FreeDayItemBinding
import app.binding.YourDayBinding
import listeners.DayCheckedListener
import pledge.selectday.FreeDayViewHolder
import sections.SectionViewHolder

/** Lists days, app sections or free days, as [viewType] selects. */
class WeeklyItemAdapter(
    config: AsyncDifferConfig<Any>,
    val viewType: Int,
) : ListAdapter<Any, RecyclerView.ViewHolder>(config) {
    /** Days (the weekly summary), told apart by [callback]. */
    constructor(callback: DiffUtil.ItemCallback<Any>) : this(AsyncDifferConfig.Builder(callback).build(), 0)

    var listener: ((Any?) -> Unit)? = null
    /** Free days (the pledge screen): the whole list after a day was toggled. */
    var onDaysUpdated: ((List<FreeDay>) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // This switches on the field this.viewType, not the parameter: 0 gives days, 1 gives
        // sections, and any other value gives free days.
        return when (this.viewType) {
            0 -> {
                val binding = YourDayBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                YourDayViewHolder(binding)
            }
            1 -> {
                val binding = AppSectionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                SectionViewHolder(binding)
            }
            else -> {
                val binding = FreeDayItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                FreeDayViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (this.viewType) {
            0 -> bindDayHolder(holder, position)
            1 -> bindSectionHolder(holder, position)
            else -> {
                holder as FreeDayViewHolder
                val item = getItem(position) as FreeDay
                holder.binding.freedayItem = item
                // The old listener is removed before setChecked, so restoring a recycled row's
                // checked state does not fire the listener left over from the item it last showed.
                holder.binding.checkbox.setOnCheckedChangeListener(null)
                holder.binding.checkbox.setChecked(item.isChecked)
                // The listener captures the position at bind time. It is not updated if items
                // shift without the row being rebound.
                holder.binding.checkbox.setOnCheckedChangeListener(
                    DayCheckedListener(this, position, 1)
                )
                // executePendingBindings applies the new variable at once instead of on the next
                // frame, so the row is correct before it is laid out.
                holder.binding.executePendingBindings()
            }
        }
    }

    private fun bindDayHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        holder as YourDayViewHolder
        val item = getItem(position) as YourDay
        holder.binding.apply {
            dayItem = item
            // The click handler is rebuilt on every bind so it holds the item this row currently
            // shows.
            subtitleView.setOnClickListener(WeeklyRowClick(this@WeeklyItemAdapter, 2, item))
        }.executePendingBindings()
    }

    private fun bindSectionHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        holder as SectionViewHolder
        val item = getItem(position) as AppSection
        holder.binding.apply {
            sectionItem = item
            // Clips the container's drawing to its outline, which by default follows its
            // background shape.
            container.clipToOutline = true
            button.setOnClickListener(WeeklyRowClick(this@WeeklyItemAdapter, 3, item))
        }.executePendingBindings()
    }
}
