package com.galmevex.betterhealth.widgets.carousel

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import carousel.CarouselState
import com.galmevex.betterhealth.widgets.R
import mediator.CarouselMediator

/**
 * A carousel's page indicator: one dot a page, the current one filled. A tap on a dot asks the selection
 * listeners to show that page; each page shown is reported to the state listeners, which keep it.
 */
open class BHCarouselIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** Keeps the state a carousel reports, to restore it later. */
    interface StateListener {
        fun saveState(state: CarouselState)
    }

    /** Shows the page the user picked on the indicator. */
    interface SelectionListener {
        fun onSelected(position: Int)
    }

    val stateListeners = mutableListOf<StateListener>()
    val selectionListeners = mutableListOf<SelectionListener>()
    var currentState: CarouselState? = null
    var restoredState: CarouselState? = null
    var mediator: CarouselMediator? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /** One dot for each of [count] pages, [selected] current. */
    fun setup(count: Int, selected: Int) {
        removeAllViews()
        val size = (8 * resources.displayMetrics.density).toInt()
        for (page in 0 until count) {
            addView(ImageView(context).apply {
                setImageResource(R.drawable.bh_carousel_dot)
                contentDescription = "Page ${page + 1} of $count"
                setOnClickListener { selectionListeners.forEach { it.onSelected(page) } }
            }, LayoutParams(size, size).apply { marginStart = size / 2; marginEnd = size / 2 })
        }
        showSelected(selected)
    }

    /** The carousel shows [position]: the dot follows and the state listeners keep it. */
    fun select(position: Int, layoutState: Parcelable? = null) {
        showSelected(position)
        val state = CarouselState(position, layoutState)
        currentState = state
        stateListeners.forEach { it.saveState(state) }
    }

    private fun showSelected(position: Int) {
        for (i in 0 until childCount) getChildAt(i).isSelected = i == position
    }
}
