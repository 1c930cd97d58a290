/*
 * Binds an onboarding goals page: the page title and description come from screen content, the
 * save button's text comes from a separate live data, and one click is handled on that button.
 * Slot 0 observes screen content (bit 1) and slot 1 observes the button title (bit 2).
 * executeBindings clears the flags and re-reads only the live data whose mask matches, while
 * invalidateAll()'s bit 8 runs every block and attaches the listener.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.galmevex.quasalia.data.models.ScreenContent
import com.galmevex.quasalia.ui.modules.onboarding.goals.GoalsViewModel
import com.galmevex.quasalia.views.CardPageLayout
import com.galmevex.views.PHEButton
import app.callback.ClickHandler
import app.callback.ClickListener
import app.onboarding.goals.checkGoalsCoroutine
import app.adapters.TextBindingAdapter
import androidx.databinding.ViewDataBinding

/**
 * Bits in dirtyFlags: 1 screen content changed, 2 button title changed, 8 full rebind from invalidateAll().
 * Masks in D(): 13 = 8|4|1, 14 = 8|4|2, 15 = all four.
 */
class GoalsBinding2 : GoalsBinding, ClickHandler {
	/**
	 * The value -1 keeps bindings pending until the constructor's invalidateAll() sets 8.
	 */
	var dirtyFlags: Long = -1
	val ctaListener: ClickListener
	// The root view, the base class's contentLayout, under the name this class uses for it.
	private val mboundView0 get() = contentLayout

	override fun invalidateAll() {
		synchronized(this) {
			this.dirtyFlags = 8
		}
		requestRebind()
	}

	private constructor(view: View, array: Array<Any?>) : super(null as Any?, view, array[2] as PHEButton, array[1] as CardPageLayout, array[0] as ConstraintLayout, array[3] as RecyclerView) {
		dirtyFlags = -1
		this.saveButton.setTag(null as Any?)
		this.pageLayout.setTag(null as Any?)
		this.contentLayout.setTag(null as Any?)
		setRootTag(view)
		this.ctaListener = ClickListener(this, 1)
		invalidateAll()
	}

	constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewsWithIds))

	override fun executeBindings() {
		val flags: Long
		val goalsViewModel: GoalsViewModel?
		val value: ScreenContent?
        var title : String? = null
        var mDescription: String? = null
        var buttonTitle: String? = null

		synchronized(this) {
			flags = this.dirtyFlags
			this.dirtyFlags = 0
		}
		goalsViewModel = mViewModel
		if (flags and 15 != 0L) {
			if (flags and 13 != 0L) {
				val screenContentLiveData: LiveData<*>? = goalsViewModel?.screenContentLiveData
				updateLiveDataRegistration(0, screenContentLiveData)
				value = screenContentLiveData?.value as ScreenContent?
				if (value != null) {
					// The assignments below swap the two values back. For description "D" and
					// title "T": title becomes "D" and mDescription "T", then pageTitle takes "T",
					// mDescription "D" and title "T". The page therefore gets the content's own
					// description and title.
					title = value.description
					mDescription = value.title
					val pageTitle: String? = mDescription
					mDescription = title
					title = pageTitle
				}
			}
			// A button title change alone (bit 2) skips the screen content read, and a content
			// change alone (bit 1) skips this read.
			if (flags and 14 != 0L) {
				val buttonTitleLiveData: LiveData<*>? = goalsViewModel?.buttonTitleLiveData
				updateLiveDataRegistration(1, buttonTitleLiveData)
				buttonTitle = buttonTitleLiveData?.value as String?
			}
		}
		// Only invalidateAll() sets flag 8, so the listener is attached on that pass and not on data changes.
		if (flags and 8 != 0L) {
			this.saveButton.setOnClickListener(ctaListener)
		}
		if (flags and 14 != 0L) {
			TextBindingAdapter.bindText(this.saveButton, buttonTitle)
		}
		if (flags and 13 != 0L) {
			this.pageLayout.setDescription(mDescription)
			this.pageLayout.setTitle(title)
		}
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (this.dirtyFlags != 0L) {
			} else {
				return false
			}
		}
		return true
	}

	/**
	 * Slot 1 is the button title and sets bit 2 inline, while slot 0 goes through onChangeContent.
	 * Any other slot, or a fieldId other than 0, returns false and triggers no rebind.
	 */
	override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
		// the observed object must be a live data holder
		if (localFieldId != 0) {
			if (localFieldId != 1) {
				return false
			}
			obj as LiveData<*>?
			if (fieldId != 0) {
				return false
			}
			synchronized(this) {
				this.dirtyFlags = this.dirtyFlags or 2
			}
			return true
		}
		obj as LiveData<*>?
		return onChangeContent(fieldId)
	}

	fun onChangeContent(i: Int): Boolean {
		if (i != 0) {
			return false
		}
		synchronized(this) {
			this.dirtyFlags = this.dirtyFlags or 1
		}
		return true
	}

	/**
	 * The number is ignored because only the save button uses this callback. With an empty or null
	 * new goal text, goals are checked through checkGoalsCoroutine using the root context;
	 * otherwise the typed text is inserted as a new goal. Nothing happens without a view model.
	 */
	override fun _internalCallbackOnClick(i: Int) {
		val goalsViewModel = mViewModel
		if (goalsViewModel != null) {
			val context = root.context
			val mNewGoalText = goalsViewModel.newGoalTextLiveData
			val sequence = mNewGoalText.value as CharSequence?
			if (sequence == null || sequence.length == 0) {
				goalsViewModel.launch { checkGoalsCoroutine(goalsViewModel, context) }
			} else {
				goalsViewModel.onInsertNewGoal(mNewGoalText.value!! as String)
			}

		}
	}


	/**
	 * The one view found by id, the recycler view, goes into slot 3 and is not bound to data here.
	 */
	companion object {
		val viewsWithIds: SparseIntArray?

		init {
			val sparseIntArray = SparseIntArray()
			viewsWithIds = sparseIntArray
			sparseIntArray.put(2131362304, 3)
		}
	}
}
