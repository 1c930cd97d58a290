/*
 * Tells ListAdapter how to diff diary days. The date identifies a day, and a day counts as
 * unchanged only when its date, drinkFree flag and status all match.
 */
package app.dashboard.thisweek

import androidx.recyclerview.widget.DiffUtil

object DiaryDayDiffCallback : DiffUtil.ItemCallback<DiaryDayItem>() {
    override fun areItemsTheSame(oldItem: DiaryDayItem, newItem: DiaryDayItem): Boolean {
        return oldItem.date == newItem.date
    }

    /**
     * A day whose status or flag changes is rebound in place rather than removed and inserted,
     * since areItemsTheSame still matches on its date.
     */
    override fun areContentsTheSame(oldItem: DiaryDayItem, newItem: DiaryDayItem): Boolean {
        val old = oldItem
        val new = newItem
        return old.date == new.date &&
            old.drinkFree == new.drinkFree &&
            old.dayStatus == new.dayStatus
    }
}
