/*
 * Binds a get ready screen's texts from screen content and handles three clicks: terms, privacy
 * policy and the continue button. Live data changes set bit 1, and invalidateAll() sets bit 4.
 * executeBindings takes and clears the flags, re-reads screen content when any of bits 1, 2 or 4
 * is set, and attaches the listeners only on the full pass. The single observed live data is
 * registered as slot 0, the only slot onFieldChange accepts.
 */
package app.binding

import android.view.View
import android.util.SparseIntArray
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import com.galmevex.betterhealth.widgets.common.BottomFadingEdgeNestedScrollView
import com.galmevex.quasalia.data.models.ScreenContent
import com.galmevex.quasalia.ui.modules.onboarding.getready.GetReadyViewModel
import com.galmevex.quasalia.views.CardPageLayout
import com.galmevex.views.PHEButton
import com.galmevex.views.PHECheckbox
import app.callback.ClickHandler
import app.callback.ClickListener
import app.screen.ScreenViewModel
import app.getready.agreeTerms
import app.navigation.actions.ActionToLegal
import app.di.registry.ListBuilderUtil
import app.adapters.TextBindingAdapter
import androidx.databinding.ViewDataBinding

/**
 * Bits in dirtyFlags: 1 screen content changed, 4 full rebind from invalidateAll(). Mask 7 in D() also accepts
 * bit 2.
 */
class GetReadyBinding2 : GetReadyBinding, ClickHandler {
	/**
	 * The value -1 marks everything pending until the constructor's invalidateAll() replaces it
	 * with 4.
	 */
	var dirtyFlags: Long = -1L
	val toggleListener: ClickListener
	val privacyListener: ClickListener
	val termsListener: ClickListener
	// The base class's views under the names this class uses for them.
	private val mboundView0 get() = contentLayout
	private val mboundView1 get() = titleView
	private val mboundView3 get() = footerView
	private val mboundView5 get() = bodyView
	private val mboundView6 get() = agreeCheckbox
	/**
	 * The cases match the constructor's listener numbers: 1 for terms, 2 for privacy and 3 for
	 * continue. For 1 and 2, a null view model or a null root context ends the click without
	 * navigating.
	 */
	override fun _internalCallbackOnClick(number: Int) {
		val d = this.root
		when (number) {
			1 -> {
				val screenViewModel: ScreenViewModel? = viewModel
				if (screenViewModel != null) {
					val context = root.context ?: return
					val frameworkActionBuilder = ActionToLegal("terms_and_conditions", true, true)
					screenViewModel.navigate(frameworkActionBuilder)
					// The screen name is set after navigating and only for terms. It is read from
					// a string resource through the root view's context.
					screenViewModel.setScreenName(context.getString(2132017219))
				}
			}
			2 -> {
				val screenViewModel2: ScreenViewModel? = viewModel
				if (screenViewModel2 != null) {
					root.context ?: return
					screenViewModel2.navigate(ActionToLegal("privacy_policy", true, true))
				}
			}
			3 -> {
				val getReadyViewModel: GetReadyViewModel? = viewModel
				if (getReadyViewModel != null) {
					// The posted value is the negation of initialized, and agreeTerms is launched
					// only when initialized is true. For example, if initialized is true, false is
					// posted and agreeTerms starts; if it is false, true is posted and the click
					// returns.
					getReadyViewModel.contentLiveData.postValue(getReadyViewModel.initialized.xor(true))
					if (getReadyViewModel.initialized) {
						getReadyViewModel.launch { agreeTerms(getReadyViewModel) }
						return
					}
					return
				}
			}
		}
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			return this.dirtyFlags != 0L
		}
	}

	/**
	 * Only slot 0 with fieldId 0 sets bit 1, and returning true lets the base class request a
	 * rebind.
	 */
	override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
		if (localFieldId != 0) {
			return false
		}
		// the observed object must be a live data holder
		obj as LiveData<*>?
		if (fieldId != 0) {
			return false
		}
		synchronized(this) {
			this.dirtyFlags = this.dirtyFlags or 1
		}
		return true
	}

	/**
	 * mapBindings returns nine slots, and slots 7 and 8 come from viewsWithIds. Each bound view's
	 * tag is cleared after it has been found.
	 */
	private constructor(view: View, array: Array<Any?>) : super(null as Any?, view, array[6] as PHEButton, array[1] as CardPageLayout, array[5] as PHECheckbox, array[3] as TextView, array[0] as ConstraintLayout, array[2] as TextView, array[4] as TextView, array[7] as BottomFadingEdgeNestedScrollView) {
		array[8] as ConstraintLayout
		this.continueButton.setTag(null as Any?)
		this.contentLayout.setTag(null as Any?)
		this.mboundView6.setTag(null as Any?)
		this.mboundView1.setTag(null as Any?)
		this.mboundView0.setTag(null as Any?)
		this.mboundView5.setTag(null as Any?)
		this.mboundView3.setTag(null as Any?)
		setRootTag(view)
		toggleListener = ClickListener(this, 3)
		privacyListener = ClickListener(this, 2)
		termsListener = ClickListener(this, 1)
		invalidateAll()
	}

	constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 9, null, viewsWithIds))

	override fun executeBindings() {
		val flags: Long
		var buttonTitle: String? = null
		var title: String? = null
		var termsLabel: String? = null
		var description: String? = null
		var checkboxLabel: String? = null
		var privacyLabel: String? = null
		var header: String? = null
		synchronized(this) {
			flags = this.dirtyFlags
			this.dirtyFlags = 0
		}
		val screenViewModel: ScreenViewModel? = viewModel
		// Mask 7 holds bits 1, 2 and 4, so both a content change and a full rebind re-read the
		// screen content.
		val contentFlags = flags and 7L
		if (contentFlags != 0L) {
			val screenContentLiveData: LiveData<*>? = screenViewModel?.screenContentLiveData
			updateLiveDataRegistration(0, screenContentLiveData)
			val screenContent = screenContentLiveData?.value as ScreenContent?
			if (screenContent != null) {
				termsLabel = screenContent.getPropValue("terms_button_label")
				description = screenContent.description
				checkboxLabel = screenContent.getPropValue("checkbox_label")
				buttonTitle = screenContent.buttonTitle
				privacyLabel = screenContent.getPropValue("privacy_button_label")
				header = screenContent.header
				title = screenContent.title
			}
		}
		// Only invalidateAll() sets flag 4, so listeners are attached on that pass and not on content changes.
		if (flags and 4 != 0L) {
			this.continueButton.setOnClickListener(toggleListener)
			this.mboundView1.setOnClickListener(termsListener)
			this.mboundView3.setOnClickListener(privacyListener)
		}
		// With no screen content every value below is null. The checkbox text is set only for a
		// non-null label, so it keeps its old text, while the other views receive null.
		if (contentFlags != 0L) {
			TextBindingAdapter.bindText(this.continueButton, buttonTitle)
			// The page layout's description shows the content title, and its title shows the
			// content header.
			this.pageLayout.setDescription(title)
			this.pageLayout.setTitle(header)
			if (checkboxLabel != null) {
				this.mboundView6.setText(checkboxLabel)
			}
			ListBuilderUtil.bindFormattedText(this.mboundView1, termsLabel)
			ListBuilderUtil.bindFormattedText(this.mboundView5, description)
			ListBuilderUtil.bindFormattedText(this.mboundView3, privacyLabel)
		}
	}

	/**
	 * This assigns instead of OR-ing, so earlier bits are replaced; mask 7 still includes 4, so no
	 * section is skipped.
	 */
	override fun invalidateAll() {
		synchronized(this) {
			dirtyFlags = 4
		}
		requestRebind()
	}

	companion object {
		val viewsWithIds: SparseIntArray?

		init {
			val sparseIntArray = SparseIntArray()
			viewsWithIds = sparseIntArray
			sparseIntArray.put(2131362649, 7)
			sparseIntArray.put(2131362078, 8)
		}
	}
}
