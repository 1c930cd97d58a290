package app.binding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.T_2
import androidx.recyclerview.widget.RecyclerView
import com.galmevex.quasalia.data.models.ScreenContent
import com.galmevex.quasalia.ui.modules.onboarding.goals.GoalsViewModel
import com.galmevex.quasalia.views.CardPageLayout
import com.galmevex.views.PHEButton
import callback.ClickHandler
import callback.ClickListener
import app.onboarding.goals.CheckGoalsCoroutine
import adapters.TextBindingAdapter
import d0.g_2

/**
 * Bits in dirtyFlags: 1 screen content changed, 2 button title changed, 8 full rebind from J().
 * Masks in D(): 13 = 8|4|1, 14 = 8|4|2, 15 = all four.
 */
class GoalsBinding2 : GoalsBinding, ClickHandler {
	var dirtyFlags: Long = -1
	val ctaListener: ClickListener

	override fun J() {
		synchronized(this) {
			this.dirtyFlags = 8
		}
		O()
	}

	private constructor(view: View, array: Array<Any?>) : super(null as Any?, view, array[2] as PHEButton, array[1] as CardPageLayout, array[0] as ConstraintLayout, array[3] as RecyclerView) {
		dirtyFlags = -1
		this.saveButton.setTag(null as Any?)
		this.pageLayout.setTag(null as Any?)
		this.mboundView0.setTag(null as Any?)
		R(view)
		this.ctaListener = ClickListener(this, 1)
		J()
	}

	constructor(view: View) : this(view, g_2.L(view, 4, null, viewsWithIds))

	override fun D() {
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
		goalsViewModel = viewModel
		if (flags and 15 != 0L) {
			if (flags and 13 != 0L) {
				val screenContentLiveData: T_2? = goalsViewModel?.screenContentLiveData
				S(0, screenContentLiveData)
				value = screenContentLiveData?.d() as ScreenContent?
				if (value != null) {
					title = value.getDescription()
					mDescription = value.getTitle()
					// After this swap, title holds getTitle() and mDescription holds
					// getDescription().
					val pageTitle: String? = mDescription
					mDescription = title
					title = pageTitle
				}
			}
			if (flags and 14 != 0L) {
				val buttonTitleLiveData: T_2? = goalsViewModel?.buttonTitleLiveData
				S(1, buttonTitleLiveData)
				buttonTitle = buttonTitleLiveData?.d() as String?
			}
		}
		// Only J() sets flag 8, so the listener is attached on that pass and not on data changes.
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

	override fun H(): Boolean {
		synchronized(this) {
			if (this.dirtyFlags != 0L) {
			} else {
				return false
			}
		}
		return true
	}

	/**
	 * Local field 0 is the screen content (bit 1) and 1 the button title (bit 2), matching the S()
	 * indexes in D().
	 */
	override fun M(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
		// the observed object must be a live data holder
		if (localFieldId != 0) {
			if (localFieldId != 1) {
				return false
			}
			obj as T_2?
			if (fieldId != 0) {
				return false
			}
			synchronized(this) {
				this.dirtyFlags = this.dirtyFlags or 2
			}
			return true
		}
		obj as T_2?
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
	 * Only one listener exists, so the id is ignored.
	 */
	override fun onClick(i: Int) {
		val goalsViewModel = viewModel
		if (goalsViewModel != null) {
			val context = d.context
			val mNewGoalText = goalsViewModel.newGoalTextLiveData
			val sequence = mNewGoalText.d() as CharSequence?
			if (sequence == null || sequence.length == 0) {
				goalsViewModel.launch(CheckGoalsCoroutine(goalsViewModel, context, null))
			} else {
				goalsViewModel.insertNewGoal(mNewGoalText.d()!! as String)
			}

		}
	}


	companion object {
		val viewsWithIds: SparseIntArray?

		init {
			val sparseIntArray = SparseIntArray()
			viewsWithIds = sparseIntArray
			sparseIntArray.put(2131362304, 3)
		}
	}
}
