/*
 * Lays out one checkbox-style cell per diary day and diffs new lists through DiaryDayDiffCallback,
 * so only changed days rebind. Each cell is forced to the itemWidth given at construction and gets
 * an icon from its day's status. Clicks are passed to onDayClick with both the day and the clicked
 * container view.
 */
package app.dashboard.thisweek

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.DayItemBinding
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.DiaryDailyStatus

class DiaryDayAdapter(
    private val itemWidth: Int,
    val onDayClick: (DiaryDayItem, View) -> Unit
) : ListAdapter<DiaryDayItem, BindingViewHolder>(DiaryDayDiffCallback) {

    /** With a day's press alone (the this-week screen's days). */
    constructor(itemWidth: Int, onDayPress: (DiaryDayItem) -> Unit) : this(itemWidth, { day, _ -> onDayPress(day) })

    /** Set by the this-week screen: the week's days, shown as a new list. */
    var days: List<DiaryDayItem>
        get() = currentList
        set(value) = submitList(value)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // The view is inflated without attaching it to the parent, because RecyclerView attaches
        // holder views itself.
        val binding = DayItemBinding(LayoutInflater.from(parent.context).inflate(R.layout.item_day_checkbox, parent, false))
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val diaryDay = getItem(position) as DiaryDayItem
        val binding = holder.binding
        binding.item = diaryDay
        // The width is set on every bind, because the layout's own width knows nothing of the
        // computed cell width. Assigning layoutParams back makes the view lay out again.
        val lp = binding.container.layoutParams
        lp.width = itemWidth
        binding.container.layoutParams = lp
        // The when covers all three statuses, so each cell gets an icon and no stale icon is left
        // from a recycled holder.
        when (diaryDay.dayStatus) {
            DiaryDailyStatus.NOT_ENTERED -> {
                binding.icon.setImageResource(R.drawable.ic_calendar_not_booked_icon)
            }

            DiaryDailyStatus.HAD_A_DRINK -> {
                binding.icon.setImageResource(R.drawable.ic_had_a_drink)
            }

            DiaryDailyStatus.DRINK_FREE_DAY -> binding.icon.setImageResource(R.drawable.ic_day_free_icon)
        }

        // The listener is replaced on each bind, so a recycled holder reports its current day, not
        // the one it showed before.
        binding.container.setOnClickListener {
            onDayClick.invoke(diaryDay, binding.container)
        }
        // The pending data binding is applied now, so the cell shows its new item before it is
        // drawn.
        binding.executePendingBindings()
    }
}
