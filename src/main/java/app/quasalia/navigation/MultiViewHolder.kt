/*
 * One holder class serves four row types, chosen by the kind each constructor fixes: 0 drink card,
 * 1 drink-free-days header, 2 month calendar, 3 week of days. Each constructor does one-time
 * layout work and stores in payload the helper its bind path later casts back: an icon map, a
 * font, the day-click callback or a day adapter. bind dispatches on kind, so a holder must only
 * receive the item type its constructor was built for. Any other pairing fails at a cast.
 */
package app.quasalia.navigation

import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.ViewGroup
import app.binding.CalendarBinding
import app.binding.DrinkCardBinding
import app.binding.HeaderTextBinding
import app.binding.LabelListBinding
import app.binding.ListBinding
import app.binding.SelectDateBindingImpl
import app.dashboard.thisweek.DiaryDayAdapter
import app.diary.DiaryDateFormats
import app.diary.DrinkIconMap
import com.galmevex.quasalia.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.kizitonwose.calendar.view.CalendarView
import java.time.DayOfWeek
import java.time.Year
import java.time.YearMonth

class MultiViewHolder private constructor(
    val kind: Int,
    binding: ViewBinding
) : app.quasalia.navigation.BaseViewHolder(binding) {

    // Per-kind helper: icon map, emphasis font, day click callback or day adapter
    var payload: Any? = null

    /**
     * Clears the card's button image once. It gives the container the same horizontal margin that
     * applyCardMargins uses, but leaves its height alone.
     */
    constructor(binding: DrinkCardBinding) : this(0, binding) {
        payload = DrinkIconMap()
        val card = binding.card
        card.pheCardButtonImage?.setImageDrawable(null)
        val container = binding.container
        val layoutParams = container.getLayoutParams() as ViewGroup.MarginLayoutParams
        val margin = this.context.getResources().getDimensionPixelSize(2131166015)
        layoutParams.marginStart = margin
        layoutParams.marginEnd = margin
        container.setLayoutParams(layoutParams)
    }

    constructor(binding: HeaderTextBinding) : this(1, binding) {
        // checkNotNull throws at creation if the font cannot be loaded, which lets bindDaysSummary
        // cast payload to Typeface.
        payload = checkNotNull(ResourcesCompat.getFont(this.context, R.font.font_bold))
    }

    constructor(binding: CalendarBinding, onDayClick: Function2<Any?, Any?, Any?>) : this(2, binding) {
        payload = onDayClick
        val calendarView = binding.calendar
        val currentMonth = YearMonth.now()
        val nextMonth = YearMonth.now()
        // bindMonth keeps this first day of week.
        val firstDayOfWeek = DayOfWeek.MONDAY
        // Both ends of the range are the current month here. bindMonth later replaces the range
        // with the item's own month.
        calendarView.setup(currentMonth, nextMonth, firstDayOfWeek)
        val selectDateBindingImpl = binding as SelectDateBindingImpl
        selectDateBindingImpl.selectable = true
        selectDateBindingImpl.invalidateAll()
    }

    constructor(
        binding: ListBinding,
        width: Int,
        onDayClick: Function2<Any?, Any?, Any?>
    ) : this(3, binding) {
        // Each day cell is a seventh of the parent width, capped at 50 dp. For example, a 1080 px
        // parent at density 3.0 gives min(154, 150) = 150 px.
        val calendarSize = minOf((width / 7.0f).toInt(), (50 * Resources.getSystem().displayMetrics.density).toInt())
        // The click lambda ignores its second argument and forwards the day's date and dayStatus
        // to onDayClick.
        payload = DiaryDayAdapter(calendarSize) { day, _ -> onDayClick(day.date, day.dayStatus) }
        val flexboxLayoutManager = FlexboxLayoutManager(this.context)
        flexboxLayoutManager.flexDirection = 0
        flexboxLayoutManager.flexWrap = 0
        flexboxLayoutManager.justifyContent = 3
        val recyclerView = binding.recyclerView
        recyclerView.adapter = payload as RecyclerView.Adapter<*>
        // With no item animator, each submitList in bind updates the days without animation.
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = flexboxLayoutManager
    }

    private fun bindDaysSummary(binding: ViewBinding, data: LabeledValue) {
        val headerBinding: HeaderTextBinding = binding as HeaderTextBinding
        val daysData: DrinkFreeDays = data as DrinkFreeDays
        val count = daysData.count
        val countStr = count.toString()
        val baseText: String = daysData.baseText!!
        // For example, count 4 with base text "You had #value Drink Free Days" gives "You had 4
        // Drink Free Days". The span search then looks for "4 Drink Free Days".
        val replaced = baseText.replace("#value", countStr)
        val spannable = SpannableStringBuilder().append(HtmlCompat.fromHtml(replaced, 63))
        val plainText = "$countStr Drink Free Days"
        // The search ignores case and runs on the text after HTML parsing. If the phrase is
        // absent, start is -1 and the text is shown with no span.
        val start = spannable.indexOf(plainText, 0, true)
        if (start >= 0) {
            // TypefaceSpan takes a Typeface only from API 28, so earlier versions fall back to a
            // StyleSpan and leave the loaded font unused.
            val styleSpan = if (Build.VERSION.SDK_INT >= 28) {
                TypefaceSpan(payload as Typeface)
            } else {
                StyleSpan(1)
            }
            spannable.setSpan(styleSpan, start, plainText.length + start, 17)
        }
        headerBinding.mTextValue = SpannedString(spannable)
        headerBinding.invalidateAll()
    }

    private fun bindMonth(binding: ViewBinding, data: LabeledValue) {
        val calendarBinding: CalendarBinding = binding as CalendarBinding
        val monthCalendar: MonthCalendar = data as MonthCalendar

        val selectDateBinding: SelectDateBindingImpl = binding as SelectDateBindingImpl
        selectDateBinding.startDate = monthCalendar.title
        selectDateBinding.invalidateAll()

        val withDayFormat = DiaryDateFormats.weekdayFormat
        val yearMonth = monthCalendar.yearMonth
        val currentYear = Year.now()
        val isSameYear = yearMonth.year == currentYear.value
        // The chosen format depends only on whether the item's year equals the current year.
        val format = if (isSameYear) {
            DiaryDateFormats.monthFormat
        } else {
            DiaryDateFormats.monthYearFormat
        }
        val monthTitle = format.format(yearMonth)
        calendarBinding.setSelectedDate(monthTitle)

        val calendar = calendarBinding.calendar
        val from = monthCalendar.yearMonth
        // The firstDayOfWeek of the existing calendar settings is kept
        // Start and end are both the item's month, so the calendar shows that month alone.
        calendar.updateMonthData(from, from)
        // A new OverviewDayBinder is set on every bind, so the day cells draw from this item's
        // month data and this holder.
        calendarBinding.calendar.dayBinder = OverviewDayBinder(monthCalendar, this)
    }

    override fun bind(binding: ViewBinding, data: LabeledValue) {
        when (this.kind) {
            0 -> {
                val drinkCard = binding as DrinkCardBinding
                val drinkEntry = data as DrinkEntry
                val drink = drinkEntry.drink
                var icon = drink.icon
                // The icon is loaded only while drink.icon is null and is then stored on the
                // drink, so later binds reuse it. A null iconId is looked up as an empty string.
                if (icon == null) {
                    val iconId = drink.iconId
                    val iconStr = iconId ?: ""
                    drink.icon = (payload as DrinkIconMap).loadIcon(this.context, iconStr)
                }
                (this.binding as DrinkCardBinding).setDrink(drink)
            }
            1 -> bindDaysSummary(binding, data)
            2 -> bindMonth(binding, data)
            else -> {
                val listBinding = binding as ListBinding
                val draftEntry = data as WeekCalendar
                val title = draftEntry.title
                val labelListBinding = listBinding as LabelListBinding
                labelListBinding.mSubtitle = title
                labelListBinding.invalidateAll()
                val diaryAdapter = payload as DiaryDayAdapter
                val days = draftEntry.checkboxHandlers
                // The week's days go to the DiaryDayAdapter created in the constructor, which
                // diffs them against what it shows.
                diaryAdapter.submitList(days)
            }
        }
    }
}
