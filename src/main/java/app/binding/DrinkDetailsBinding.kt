/*
 * Binds a drink details screen: the day name and a subtitle go to a card, section labels and a
 * button title come from screen content, and an amount goes to a stepper. It also sends three
 * clicks back to the view model. Setters and live data callbacks only OR bits into dirtyFlags
 * under a lock and request a rebind. executeBindings later takes and clears those bits,
 * re-registers observers for the live data it reads, and updates only the views whose mask
 * matches. Observer slots 0, 1 and 2 (amount, screen content, day name) tie each
 * updateLiveDataRegistration call to one case of onFieldChange.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.galmevex.betterhealth.widgets.common.BottomFadingEdgeNestedScrollView
import com.galmevex.quasalia.data.models.ScreenContent
import com.galmevex.quasalia.ui.modules.typicalweek.drinkdetails.DrinkDetailsViewModel
import com.galmevex.quasalia.views.CardPageLightLayout
import com.galmevex.views.PHEButton
import com.galmevex.views.PHEStepper
import app.callback.ClickHandler
import app.callback.ClickListener
import app.screen.ScreenViewModel
import app.ui.typicalweek.DrinkSaver
import accessibility.AccessibilityUtils
import app.adapters.ScreenContentUtils
import app.adapters.TextBindingAdapter
import app.di.registry.ListBuilderUtil
import androidx.databinding.ViewDataBinding
import android.widget.LinearLayout
import android.widget.Spinner

// The view model's live data, the screen content's button title and the card's adapters under the names the
// generated code below reads them by; LiveData there is the raw type.
private typealias LiveData = androidx.lifecycle.LiveData<*>
private val DrinkDetailsViewModel.amountLiveData get() = amount
private val DrinkDetailsViewModel.dayNameLiveData get() = dayName
private fun ScreenContent.getButtonTitle() = buttonTitle

private object CardBindingAdapter {
	fun bindSubtitle(card: CardPageLightLayout, subtitle: String?) = card.setDescription(subtitle)
	fun bindTitle(card: CardPageLightLayout, title: String?) = card.setTitle(title)
}

/**
 * Bits in dirtyFlags: 1 amount changed, 2 screen content changed, 4 day name changed, 16 subtitle
 * set, 32 full rebind from invalidateAll(). Masks in D() combine these, e.g. 41 = 32|8|1 and 48 = 32|16.
 */
class DrinkDetailsBinding : DrinkDetailsBindingBase, ClickHandler {
	/**
	 * Starts with every bit set, and the constructor then replaces it with 32 through
	 * invalidateAll(). Since 32 is part of every mask in executeBindings (47, 41, 42, 44 and 48),
	 * a full rebind runs every section even though invalidateAll() drops any other pending bits.
	 */
	var dirtyFlags: Long = -1
	// The view model and the dirty flags under the names the drink details fragment sets them by, and the rebind
	// it requests.
	var mViewModel: DrinkDetailsViewModel?
		get() = viewModel
		set(value) { viewModel = value }
	var mDirtyFlags: Long
		get() = dirtyFlags
		set(value) { dirtyFlags = value }
	public override fun requestRebind() = super.requestRebind()
	val mboundView4: TextView
	val mboundView5: TextView
	val resetListener: ClickListener
	val strengthHelpListener: ClickListener
	val sizeHelpListener: ClickListener
	// The base class's views and subtitle under the names this class uses for them: the strength section's label
	// and find-out-more link (slots 3, 4) and layout (5), then the size section's layout (6), label and link (7, 8).
	private val mboundView7 get() = label4
	private val mboundView1 get() = label3
	private val mboundView2Layout get() = layout2
	private val mboundView1Layout get() = layout1
	private val mboundView6 get() = label2
	private val mboundView2 get() = label1
	private val txtNum get() = stepper
	private var mSubtitle: String?
		get() = subtitle
		set(value) { subtitle = value }
	/**
	 * The numbers match those the constructor gives the three listeners: 1 for strength help, 2
	 * for size help and 3 for the main button. Each case does nothing when the view model is null,
	 * and cases 1 and 2 also do nothing when the current screen content is null.
	 */
	override fun _internalCallbackOnClick(number: Int) {
		val screenViewModel: ScreenViewModel?
		when (number) {
			1 -> {
				screenViewModel = viewModel
				if (screenViewModel != null) {
					val screenContent: ScreenContent? = screenViewModel.screenContentLiveData.value as ScreenContent?
					if (screenContent != null) {
						screenViewModel.navigate(ScreenContentUtils.dialogDirections(screenContent.getPropValue("why_asking_dialog_strength_title"), screenContent.getPropValue("why_asking_dialog_strength_description")))
						return
					}
					return
				}
				return
			}
			2 -> {
				screenViewModel = viewModel
				if (screenViewModel != null) {
					val screenContent2: ScreenContent? = screenViewModel.screenContentLiveData.value as ScreenContent?
					if (screenContent2 != null) {
						screenViewModel.navigate(ScreenContentUtils.dialogDirections(screenContent2.getPropValue("why_asking_dialog_size_title"), screenContent2.getPropValue("why_asking_dialog_size_description")))
						return
					}
					return
				}
				return
			}
			3 -> {
				val drinkDetailsViewModel: DrinkDetailsViewModel? = viewModel
				if (drinkDetailsViewModel != null) {
					// Saving is handed to the view model's launch instead of running inline in the
					// click.
					drinkDetailsViewModel.launch { DrinkSaver.save(drinkDetailsViewModel) }
					return
				}
				return
			}
			else -> return
		}
	}

	/**
	 * Bit 16 is only in mask 48, so a subtitle change rebinds just the card subtitle; the 47
	 * block, and with it every live data read, is skipped. requestRebind() then schedules
	 * executeBindings.
	 */
	override fun setSubtitle(string: String?) {
		this.mSubtitle = string
		synchronized(this) {
			this.dirtyFlags = this.dirtyFlags or 0x10
		}
		notifyPropertyChanged(17)
		requestRebind()
	}

	/**
	 * The slots come from mapBindings: 0 to 11 are tagged views and 12 to 15 come from
	 * viewsWithIds. Each bound view's tag is cleared once it has been found. mboundView4 and
	 * mboundView5 (slots 2 and 9) are held by this class instead of the base class.
	 */
	private constructor(view: View, array: Array<Any?>) : super(null as Any?, view, array[11] as PHEButton, array[1] as CardPageLightLayout, array[0] as ConstraintLayout, array[13] as RecyclerView, array[8] as TextView, array[7] as TextView, array[12] as BottomFadingEdgeNestedScrollView, array[4] as TextView, array[15] as Spinner, array[6] as LinearLayout, array[14] as Spinner, array[5] as LinearLayout, array[10] as PHEStepper, array[3] as TextView) {
		dirtyFlags = -1
		this.button.setTag(null as Any?)
		this.card.setTag(null as Any?)
		this.container.setTag(null as Any?)
		this.mboundView2.setTag(null as Any?)
		this.mboundView1.setTag(null as Any?)
		mboundView4 = array[2] as TextView
		mboundView4.setTag(null as Any?)
		mboundView5 = array[9] as TextView
		mboundView5.setTag(null as Any?)
		mboundView6.setTag(null as Any?)
		mboundView1Layout.setTag(null as Any?)
		mboundView2Layout.setTag(null as Any?)
		txtNum.setTag(null as Any?)
		mboundView7.setTag(null as Any?)
		setRootTag(view)
		// The listeners must exist before invalidateAll(), because the first pass under flag 32 attaches them.
		resetListener = ClickListener(this, 3)
		strengthHelpListener = ClickListener(this, 1)
		sizeHelpListener = ClickListener(this, 2)
		invalidateAll()
	}

	/**
	 * mapBindings fills an array of 16 slots, which the private constructor casts into the views.
	 */
	constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 16, null, viewsWithIds))

	override fun executeBindings() {
		val flags: Long
		val drinkDetailsViewModel: DrinkDetailsViewModel?
		val subtitle: String?
		var dayName: String? = null
		var buttonTitle: String? = null
		var strengthLabel: String? = null
		var amountLabel: String? = null
		var sizeLabel: String? = null
		var kindLabel: String? = null
		var findOutMoreLabel: String? = null
		var num: Int? = null
		// Copying and clearing the flags in one locked step means a change that arrives while
		// views update sets fresh bits for the next pass instead of being lost.
		synchronized(this) {
			flags = this.dirtyFlags
			this.dirtyFlags = 0
		}
		drinkDetailsViewModel = viewModel

		subtitle = mSubtitle
		// Mask 47 covers bits 1, 2, 4, 8 and 32, so bit 16 on its own reaches none of the live
		// data reads.
		if (flags and 47 != 0L) {
			if (flags and 41 != 0L) {
				val amountLiveData: LiveData? = drinkDetailsViewModel?.amountLiveData
				// Registering under slot 0 makes a later amount change arrive as onFieldChange(0,
				// ...), which sets bit 1. For example, when the amount emits, flags become 1, so
				// 47 and 41 match and only the stepper is rebound; 42, 44, 48 and 32 are skipped.
				updateLiveDataRegistration(0, amountLiveData)
				if (amountLiveData != null) {
					num = amountLiveData.value as Int?
				}
			}
			if (flags and 42 != 0L) {
				val screenContentLiveData: LiveData? = drinkDetailsViewModel?.screenContentLiveData
				updateLiveDataRegistration(1, screenContentLiveData)
				val value: ScreenContent? = screenContentLiveData?.value as ScreenContent?
				if (value != null) {
					strengthLabel = value.getPropValue("strength_section_label")
					amountLabel = value.getPropValue("amount_section_label")
					sizeLabel = value.getPropValue("size_section_label")
					buttonTitle = value.getButtonTitle()
					kindLabel = value.getPropValue("kind_section_label")
					findOutMoreLabel = value.getPropValue("find_out_more_button_label")
				}
			}
			if (flags and 44 != 0L) {
				val dayNameLiveData: LiveData? = drinkDetailsViewModel?.dayNameLiveData
				updateLiveDataRegistration(2, dayNameLiveData)
				if (dayNameLiveData != null) {
					dayName = dayNameLiveData.value as String?
				}
			}
		}
		// Only invalidateAll() sets flag 32, so listeners and accessibility setup are applied on that pass,
		// not on every data change.
		if (flags and 32 != 0L) {
			this.button.setOnClickListener(resetListener)
			this.mboundView2.setOnClickListener(sizeHelpListener)
			this.mboundView1.setOnClickListener(strengthHelpListener)
			AccessibilityUtils.setAccessibilityFocus(this.mboundView4)
			AccessibilityUtils.setAccessibilityFocus(this.mboundView5)
		}
		if (flags and 42 != 0L) {
			TextBindingAdapter.bindText(this.button, buttonTitle)
			ListBuilderUtil.bindFormattedText(this.mboundView2, findOutMoreLabel)
			ListBuilderUtil.bindFormattedText(this.mboundView1, findOutMoreLabel)
			TextBindingAdapter.bindText(this.mboundView4, kindLabel)
			TextBindingAdapter.bindText(this.mboundView5, amountLabel)
			TextBindingAdapter.bindText(this.mboundView6, sizeLabel)
			TextBindingAdapter.bindText(this.mboundView7, strengthLabel)
			// Each section layout gets its section label as its content description, but only when
			// the build SDK is at least 4.
			if (ViewDataBinding.getBuildSdkInt() >= 4) {
				this.mboundView1Layout.setContentDescription(sizeLabel)
				this.mboundView2Layout.setContentDescription(strengthLabel)
			}
		}
		if (flags and 48 != 0L) {
			CardBindingAdapter.bindSubtitle(this.card, subtitle)
		}
		if (flags and 44 != 0L) {
			CardBindingAdapter.bindTitle(this.card, dayName)
		}
		if (flags and 41 != 0L) {
			val phEStepper = this.txtNum
			// A null amount leaves the stepper as it was. Otherwise the start value is set, the
			// cached text view inside the stepper shows the same number (for 3, the text "3"), and
			// updateState() runs after both.
			num?.let {
				phEStepper.setStartValue(it)
				val newValue = it.toString()
				(phEStepper.findCachedViewById(2131362847) as TextView).setText(newValue)
				phEStepper.updateState()
			}
		}
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			return this.dirtyFlags != 0L
		}
	}

	override fun invalidateAll() {
		synchronized(this) {
			this.dirtyFlags = 32
		}
		requestRebind()
	}

	/**
	 * Only fieldId 0 marks anything dirty. Any other id, or an unknown slot, returns false, and a
	 * false return requests no rebind for that change.
	 */
	override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
		// the observed object must be a live data holder
		when (localFieldId) {
			0 -> {
				obj as LiveData?
				return onChangeAmount(fieldId)
			}
			1 -> {
				obj as LiveData?
				return onChangeContent(fieldId)
			}
			// Slot 2, the day name, is handled inline and sets bit 4, which feeds only mask 44
			// (the card title).
			2 -> {
				obj as LiveData?
				if (fieldId == 0) {
					synchronized(this) {
						this.dirtyFlags = this.dirtyFlags or 4
					}
					return true
				}
				return false
			}
			else -> return false
		}
	}

	/**
	 * Called for observer slot 0; bit 1 makes the next pass re-read the amount and update the
	 * stepper.
	 */
	fun onChangeAmount(i: Int): Boolean {
		if (i != 0) {
			return false
		}
		synchronized(this) {
			this.dirtyFlags = this.dirtyFlags or 1
		}
		return true
	}

	/**
	 * Called for observer slot 1; bit 2 makes the next pass re-read screen content and rebind
	 * every label and the button text.
	 */
	fun onChangeContent(i: Int): Boolean {
		if (i != 0) {
			return false
		}
		synchronized(this) {
			this.dirtyFlags = this.dirtyFlags or 2
		}
		return true
	}

	companion object {
		/**
		 * Views found by resource id instead of by tag go into slots 12 to 15: the scroll view,
		 * the recycler view and two spinners. This binding writes no data to any of them.
		 */
		val viewsWithIds: SparseIntArray?

		init {
			val sparseIntArray = SparseIntArray()
			viewsWithIds = sparseIntArray
			sparseIntArray.put(2131362650, 12)
			sparseIntArray.put(2131362237, 13)
			sparseIntArray.put(2131362708, 14)
			sparseIntArray.put(2131362706, 15)
		}
	}
}
