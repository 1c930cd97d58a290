/*
 * Feeds the progress screen's RecyclerView list, turning each ProgressItem into a holder chosen by
 * the item's kind and binding every holder to the one shared ProgressViewModel. Calendar holders
 * also read monthState, which the adapter's owner assigns, to limit their calendar to a single
 * month. Partial updates arrive as payloads: a CalendarData scrolls the calendars, a
 * CalendarDiffData refreshes the listed dates, and a full rebind follows either way. The other
 * bind helpers attach a lifecycle owner, set the view model and force the data binding to
 * re-evaluate.
 */
package app.progress.calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractProgressCalendarBinding
import app.binding.AbstractProgressCountBinding
import app.binding.AbstractProgressStatsBinding
import app.binding.CalendarBinding
import app.binding.PriceBinding
import app.binding.ProgressCalendarBindingImpl
import app.binding.ProgressCaloriesBinding
import app.binding.ProgressCountBinding
import app.binding.ProgressCountBindingImpl
import app.binding.ProgressSummaryBaseBinding
import app.binding.ProgressSummaryBinding
import app.util.unwrapContext
import calendar.ProgressMenuItem
import calendar.ProgressMenuType
import com.kizitonwose.calendar.core.CalendarDay
import com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressViewModel
import java.time.DayOfWeek
import java.time.LocalDate

/**
 * Each list item kind has its own layout and holder. The view type is the ordinal of the item's
 * kind, and onCreateViewHolder turns it back with ProgressMenuType.entries. Both sides use the same
 * enum order, so reordering entries stays consistent.
 */
class ProgressAdapter(
    val viewModel: ProgressViewModel,
    dayBinder: (CalendarDay, View) -> Unit,
    monthClickListener: MonthNavClickListener
) : ListAdapter<ProgressItem, RecyclerView.ViewHolder>(ProgressItemDiff.callback) {

    /**
     * Shared calendar state read on every calendar bind and scroll; while it is null, calendar
     * holders are bound without calling setup.
     */
    var monthState: CalendarData? = null

    val dayBinder: (CalendarDay, View) -> Unit = dayBinder

    /**
     * Stored under the plain View.OnClickListener type and passed to each calendar summary holder
     * this adapter creates.
     */
    val monthClickListener: View.OnClickListener = monthClickListener

    /**
     * RecyclerView pools holders by this value, so a holder is reused only between items of the
     * same kind.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).kind.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // This when is used as a value, so it must cover every ProgressMenuType; a new entry will not
        // compile until it gets a branch here.
        val holder: RecyclerView.ViewHolder = when (ProgressMenuType.entries[viewType]) {
            // Create date holder
            ProgressMenuType.DRINK_FREE_DAYS -> {
                // Each branch pairs a layout resource with the binding type declared for it; if
                // the inflated layout's binding is another class, the assignment fails with
                // ClassCastException.
                val binding: AbstractProgressCountBinding =
                    DataBindingUtil.inflate(layoutInflater, 2131558609, parent, false)
                val summaryTableHolder = ProgressDayHolder(binding)
                summaryTableHolder
            }

            ProgressMenuType.SAVINGS_CASH -> {
                val binding: PriceBinding =
                    DataBindingUtil.inflate(layoutInflater, 2131558612, parent, false)
                val summaryTableHolder = ProgressSummaryHolder(binding)
                summaryTableHolder
            }

            ProgressMenuType.SAVINGS -> {
                val binding: ProgressSummaryBaseBinding =
                    DataBindingUtil.inflate(layoutInflater, 2131558611, parent, false)
                ProgressTotalsHolder(binding)
            }

            ProgressMenuType.SAVINGS_CHOCOLATE -> {
                val binding: ProgressCaloriesBinding =
                    DataBindingUtil.inflate(layoutInflater, 2131558613, parent, false)
                ProgressStatsHolder(binding)
            }

            
            ProgressMenuType.PLEDGES -> {
                val binding: AbstractProgressStatsBinding =
                    DataBindingUtil.inflate(layoutInflater, 2131558610, parent, false)
                ProgressWeekHolder(binding)
            }
            ProgressMenuType.CALENDAR_EDIT -> {
                val binding: AbstractProgressCalendarBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    2131558608,
                    parent,
                    false
                )
                // The edit calendar gets its own data provider and day listener, and both are
                // given this adapter as a reference.
                CalendarMonthViewHolder(
                    binding,
                    CalendarDataProvider(true, this),
                    CalendarDayListener(false, this)
                )
            }
            // Create calendar holder
            ProgressMenuType.CALENDAR -> {
                val calendarBinding: CalendarBinding =
                    DataBindingUtil.inflate(layoutInflater, 2131558607, parent, false)

                // Summary calendars share the listener and day binder handed to the adapter, with
                // a provider built from false and this adapter.
                CalendarSummaryViewHolder(
                    calendarBinding,
                    monthClickListener,
                    dayBinder,
                    CalendarDataProvider(false, this)
                )
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's class, so a holder type not listed here is left unbound.
        when (holder) {
            is CalendarSummaryViewHolder -> {
                val binding = holder.binding
                // The month calendar value is cast to String?, so it must be a String or null or
                // the cast throws.
                binding.setSelectedDate(viewModel.monthCalendar.value as String?)
                monthState?.apply {
                    // Start and end month are the same, so the calendar shows only the current
                    // month, with weeks starting on Monday.
                    binding.calendar.setup(
                        currentMonth,
                        currentMonth,
                        DayOfWeek.MONDAY
                    )
                }
            }
            is CalendarMonthViewHolder -> {
                val item: ProgressItem = getItem(position)
                val binding = holder.binding
                // The safe cast leaves lifecycleOwner null when the unwrapped context is not a
                // LifecycleOwner.
                binding.lifecycleOwner = unwrapContext(binding.root.context) as? LifecycleOwner
                // The generated implementation class is needed to reach mDirtyFlags, and a binding
                // of another class makes this cast throw.
                val bindingImpl = binding as ProgressCalendarBindingImpl
                bindingImpl.viewModel = viewModel
                // The dirty flag bit is set under the binding's monitor. A property change is then
                // signalled, and invalidateAll schedules a full rebind.
                synchronized(bindingImpl) {
                    bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 4L
                }
                bindingImpl.notifyPropertyChanged(66)
                bindingImpl.invalidateAll()
                monthState?.apply {
                    binding.calendar.setup(
                        currentMonth,
                        currentMonth,
                        DayOfWeek.MONDAY
                    )
                }
            }
            is ProgressDayHolder -> {
                // Each remaining holder type is routed to its own bind helper below.
                bindDay(holder, position)
            }
            is ProgressWeekHolder -> {
                bindWeek(holder, position)
            }
            is ProgressTotalsHolder -> {
                bindTotals(holder, position)
            }
            is ProgressStatsHolder -> {
                bindStats(holder, position)
            }
            is ProgressSummaryHolder -> {
                bindSummary(holder, position)
            }
        }
    }

    /**
     * RecyclerView calls this overload for each bind; an empty payload list skips the loop and
     * goes straight to the full rebind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Iterates through all the payloads.
        payloads.forEach {
            // A CalendarData payload scrolls either calendar holder to its currentMonth, and other
            // holder types ignore it.
            if (it is CalendarData) {
                when (holder) {
                    is CalendarSummaryViewHolder -> {
                        holder.binding.calendar.scrollToMonth(it.currentMonth)
                    }
                    is CalendarMonthViewHolder -> {
                        holder.binding.calendar.scrollToMonth(it.currentMonth)
                    }
                }
            }

            // Added and removed dates each go through notifyDateChanged one at a time; empty lists
            // do nothing.
            if (it is CalendarDiffData) {
                when (holder) {
                    is CalendarMonthViewHolder -> {
                        it.addedDays.forEach { date ->
                            holder.binding.calendar.notifyDateChanged(date)
                        }
                        it.removedDays.forEach { date ->
                            holder.binding.calendar.notifyDateChanged(date)
                        }
                    }
                    is CalendarSummaryViewHolder -> {
                        it.addedDays.forEach { date ->
                            holder.binding.calendar.notifyDateChanged(date)
                        }
                        it.removedDays.forEach { date ->
                            holder.binding.calendar.notifyDateChanged(date)
                        }
                    }
                }
            }
        }
        // Rebinds the whole item after the payload updates.
        onBindViewHolder(holder, position)
    }

    /** The edit calendar's days picked at once (CalendarDayListener in edit mode). */
    fun setSelectedDays(days: List<LocalDate>) {
        // Replaces the whole displayState value with the given list rather than merging it.
        viewModel.displayState.value = days
    }

    /**
     * The binding is declared as AbstractProgressCountBinding and cast to ProgressCountBindingImpl
     * so its dirty flags can be set before the forced rebind.
     */
    fun bindDay(holder: ProgressDayHolder, position: Int) {
        val item: ProgressItem = getItem(position)
        val binding = holder.binding
        binding.lifecycleOwner = unwrapContext(binding.root.context) as? LifecycleOwner
        val bindingImpl = binding as ProgressCountBindingImpl
        bindingImpl.viewModel = viewModel
        synchronized(bindingImpl) {
            bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 2L
        }
        bindingImpl.notifyPropertyChanged(66)
        bindingImpl.invalidateAll()
    }

    /**
     * The week holder's binding is cast to ProgressSummaryBinding, and a different binding class
     * makes the cast throw ClassCastException.
     */
    fun bindWeek(holder: ProgressWeekHolder, position: Int) {
        val item: ProgressItem = getItem(position)
        val binding = holder.binding
        binding.lifecycleOwner = unwrapContext(binding.root.context) as? LifecycleOwner
        val bindingImpl = binding as ProgressSummaryBinding
        bindingImpl.viewModel = viewModel
        synchronized(bindingImpl) {
            bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 4L
        }
        bindingImpl.notifyPropertyChanged(66)
        bindingImpl.invalidateAll()
    }

    /**
     * The summary holder's binding is used without a cast, with the same dirty-flag,
     * property-change and invalidateAll steps as the other helpers.
     */
    fun bindSummary(holder: ProgressSummaryHolder, position: Int) {
        val item: ProgressItem = getItem(position)
        val binding = holder.binding
        binding.lifecycleOwner = unwrapContext(binding.root.context) as? LifecycleOwner
        binding.viewModel = viewModel
        synchronized(binding) {
            binding.mDirtyFlags = binding.mDirtyFlags or 2L
        }
        binding.notifyPropertyChanged(66)
        binding.invalidateAll()
    }

    /**
     * Unlike the other helpers, this sets no dirty flag and signals no property change before
     * invalidateAll.
     */
    fun bindStats(holder: ProgressStatsHolder, position: Int) {
        val item: ProgressItem = getItem(position)
        val binding = holder.binding
        binding.lifecycleOwner = unwrapContext(binding.root.context) as? LifecycleOwner
        val bindingImpl = binding as ProgressCaloriesBinding
        bindingImpl.viewModel = viewModel
        bindingImpl.invalidateAll()
    }

    /**
     * Totals holders are created with ProgressSummaryBaseBinding, and this casts it to
     * ProgressCountBinding; any other binding class throws ClassCastException.
     */
    fun bindTotals(holder: ProgressTotalsHolder, position: Int) {
        val item: ProgressItem = getItem(position)
        val binding = holder.binding
        binding.lifecycleOwner = unwrapContext(binding.root.context) as? LifecycleOwner
        val bindingImpl = binding as ProgressCountBinding
        bindingImpl.viewModel = viewModel
        synchronized(bindingImpl) {
            bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 2L
        }
        bindingImpl.notifyPropertyChanged(66)
        bindingImpl.invalidateAll()
    }
}
