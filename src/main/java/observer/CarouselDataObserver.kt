/*
 * Turns every kind of adapter change into one call that carries no positions, so the listener
 * redraws from the whole adapter. Changes with a payload reach the two-argument range overload
 * through RecyclerView's default.
 */
package observer

import androidx.recyclerview.widget.RecyclerView

/** Runs [onChange] on every change of a carousel adapter's data. */
class CarouselDataObserver(private val onChange: () -> Unit, val mode: Int) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() = onChange()
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChange()
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChange()
    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChange()
    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onChange()
}
