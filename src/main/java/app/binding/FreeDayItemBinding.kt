/*
 * Binds one FreeDay into a row whose only bound view is the caller-supplied checkbox, using the
 * day string as the checkbox text. No LiveData is observed, since the base class is given 0 local
 * fields, so a pass only does work after a bit lands in dirtyFlags, as invalidateAll arranges.
 */
package app.binding

import android.view.View
import com.galmevex.quasalia.data.models.FreeDay
import com.galmevex.views.PHECheckbox
import androidx.databinding.ViewDataBinding

class FreeDayItemBinding(
        bindingComponent: Any?, root: View, @JvmField val checkbox: PHECheckbox
) : ViewDataBinding(bindingComponent, root, 0) {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false


    /**
     * Assigning this sets no dirty bit and requests no rebind, so a new value reaches the checkbox
     * only on a pass made after invalidateAll, or after a caller puts 0x1 or 0x2 into dirtyFlags.
     */
    var freeDay: FreeDay? = null
    @JvmField var dirtyFlags: Long = 0L

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L

        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, hanger: Any?, fieldId: Int): Boolean {
        return false
    }


    override fun executeBindings() {
        var freeDayGetDay: String? = null
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val freeDay = this.freeDay
        // Example: invalidateAll leaves 0x2, and 0x2 and 0x3 is 0x2, which is non-zero, so the day
        // is read.
        if ((dirtyFlags and 0x3L) != 0L) {

            if (freeDay != null) {
                // read freeDay.day
                freeDayGetDay = freeDay.day
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {

            // A null freeDay or a null day leaves the checkbox's current text in place.
            if (freeDayGetDay != null)
                checkbox.setText(freeDayGetDay)
        }
    }

    companion object {
        val defaultFlag: Int = 0

        /** Inflates the item_free_day row through the app's binder mapper. */
        fun inflate(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup?, attachToParent: Boolean): FreeDayItemBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, com.galmevex.quasalia.R.layout.item_free_day, parent, attachToParent)
    }
}
