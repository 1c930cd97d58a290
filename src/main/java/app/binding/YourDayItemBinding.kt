/*
 * Shows one day as a checkbox, checked from the day's selected value and labelled with its name.
 * Nothing is observed, so the checkbox changes only when a rebind runs with a dirty bit set, as it
 * does after invalidateAll().
 */
package app.binding

import android.view.View
import com.galmevex.quasalia.data.models.YourDay
import com.galmevex.views.PHECheckbox
import androidx.databinding.ViewDataBinding

class YourDayItemBinding : ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

	@JvmField val checkbox: PHECheckbox
	var day: YourDay? = null
	/**
	 * invalidateAll() sets bit 2. The mask 3 in D() also accepts bit 1.
	 */
	@JvmField var dirtyFlags: Long = 0L

	constructor(o: Any?, view: View, checkbox: PHECheckbox) : super(o, view, 0) {
		this.checkbox = checkbox
	}

	override fun executeBindings() {
		val flags: Long
		val yourDay: YourDay?
		var name: String? = null
		var selected = false
		synchronized(this) {
			flags = this.dirtyFlags
			this.dirtyFlags = 0
		}
		yourDay = this.day

		// With no day, the checkbox is unchecked and its text is left as it was, because setText
		// runs only for a non-null name.
		if (flags and 3 != 0L && yourDay != null) {
			name = yourDay.name
			selected = yourDay.selected
		}
		if (flags and 3 != 0L) {
			this.checkbox.setChecked(selected)
			if (name != null) {
				this.checkbox.setText(name)
			}
		}
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			return this.dirtyFlags != 0L
		}
	}

	/**
	 * The super call declares zero observed fields, so there is nothing to react to here.
	 */
	override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
		return false
	}

	override fun invalidateAll() {
		synchronized(this) {
			this.dirtyFlags = 2
		}
		requestRebind()
	}

	companion object {
		const val sDefaultFlags = 0
	}

}
