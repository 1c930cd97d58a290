package app.binding

import android.view.View
import com.galmevex.quasalia.data.models.YourDay
import com.galmevex.views.PHECheckbox
import d0.g_2

class YourDayItemBinding : g_2 {
	val checkbox: PHECheckbox
	var day: YourDay? = null
	/**
	 * J() sets bit 2. The mask 3 in D() also accepts bit 1.
	 */
	var dirtyFlags: Long = 0L

	constructor(o: Any?, view: View, checkbox: PHECheckbox) : super(0, view, o) {
		this.checkbox = checkbox
	}

	override fun D() {
		val flags: Long
		val yourDay: YourDay?
		var name: String? = null
		var selected = false
		synchronized(this) {
			flags = this.dirtyFlags
			this.dirtyFlags = 0
		}
		yourDay = this.day

		// A null day unchecks the box and leaves its text unchanged.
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

	override fun H(): Boolean {
		synchronized(this) {
			return this.dirtyFlags != 0L
		}
	}

	/**
	 * Nothing is observed, so no field change triggers a rebind.
	 */
	override fun M(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
		return false
	}

	override fun J() {
		synchronized(this) {
			this.dirtyFlags = 2
		}
		O()
	}

	companion object {
		const val sDefaultFlags = 0
	}

}
