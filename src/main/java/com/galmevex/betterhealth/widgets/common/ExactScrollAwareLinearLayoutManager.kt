package com.galmevex.betterhealth.widgets.common

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A linear layout manager that reports the exact vertical scroll offset of rows of different heights: it keeps
 * each laid-out row's height by position in [scrollPositionMap] and adds up the heights above the first row shown.
 */
class ExactScrollAwareLinearLayoutManager(orientation: Int) : LinearLayoutManager(null, orientation, false) {

    var scrollPositionMap: MutableMap<Int, Int> = HashMap()

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            scrollPositionMap[getPosition(child)] = child.height
        }
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        val first = findFirstVisibleItemPosition()
        val firstView = findViewByPosition(first) ?: return 0
        var offset = -firstView.top
        for (position in 0 until first) offset += scrollPositionMap[position] ?: 0
        return offset
    }
}
