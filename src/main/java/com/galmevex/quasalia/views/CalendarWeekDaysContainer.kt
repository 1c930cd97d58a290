/*
 * Fills a week header row: after inflating widget_calendar_week_header into itself, it writes a
 * day label and a content description from json_days_names into each TextView child of
 * week_days_container, in order.
 */
package com.galmevex.quasalia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.galmevex.quasalia.R

class CalendarWeekDaysContainer(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, DEFAULT_VALUE) {

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_calendar_week_header, this, true)
        // Above 1.5 (e.g. 2.0) the lowercase labels are chosen; 1.5 or below gets the uppercase
        // ones.
        val textArray = if (resources.configuration.fontScale > 1.5) {
            resources.getTextArray(R.array.lowercaseDays)
        } else {
            resources.getTextArray(R.array.uppercaseDays)
        }.map {
            it.toString()
        }

        val rowContainer = findViewById<ViewGroup>(R.id.week_days_container)
        val daysTags = resources.getTextArray(R.array.json_days_names)

        // Non-TextView children are skipped, so the i-th TextView takes entry i of both arrays.
        rowContainer.children.mapNotNull { it as? TextView }.forEachIndexed { index, view ->
            view.apply {
                text = textArray[index]
                contentDescription = daysTags[index]
            }
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }


}
