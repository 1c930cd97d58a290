/*
 * Binds a goals info page to a page info view: title, description, button text and style, and an
 * icon image with its label, all taken from the view model's screen content. Setting viewModel
 * marks bit 2 and requests a rebind, a content change marks bit 1 through observer slot 0, and
 * invalidateAll() sets bit 4. Any of these makes executeBindings re-read the content and refresh
 * the whole view.
 */
package app.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import com.galmevex.quasalia.data.models.Media
import com.galmevex.quasalia.data.models.ScreenContent
import com.galmevex.quasalia.ui.modules.onboarding.goalsinfo.GoalsInfoViewModel
import com.galmevex.quasalia.views.PageInfoView
import app.screen.ScreenViewModel
import androidx.databinding.ViewDataBinding
import app.adapters.TextBindingAdapter

/**
 * Bits in dirtyFlags: 1 screen content changed, 4 full rebind from invalidateAll(). Mask 7 also accepts bit 2.
 */
class GoalsInfoBinding : ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

	val container: ConstraintLayout
	/**
	 * Every assignment, even of a null model, requests a rebind. Bit 2 falls under mask 7, so the
	 * content is read from the new model.
	 */
	var viewModel: GoalsInfoViewModel? = null
		set(value) {
			field = value
			synchronized(this) {
				this.dirtyFlags = this.dirtyFlags or 2
			}
			requestRebind()
		}
	/**
	 * Starts clean, so hasPendingBindings() is false until the setter, a content change or
	 * invalidateAll() sets a bit.
	 */
	var dirtyFlags: Long = 0L
	val pageInfo: PageInfoView

	/**
	 * The 1 passed to super is the number of observed fields, matching the single slot 0 used in
	 * executeBindings.
	 */
	constructor(o: Any?, view: View, container: ConstraintLayout, pageInfo: PageInfoView) : super(o, view, 1) {
		this.container = container
		this.pageInfo = pageInfo
	}

	override fun executeBindings() {
		val flags: Long
		val screenViewModel: ScreenViewModel?
		val value: ScreenContent?
        var description: String? = null
        var buttonTitle: String? = null
        var title: String? = null
        var buttonStyle: String? = null
        var label: String? = null
        var resourceId: String? = null
        var url: String? = null
        var media: Media? = null

		synchronized(this) {
			flags = this.dirtyFlags
			this.dirtyFlags = 0
		}
		screenViewModel = this.viewModel
		if (flags and 7 != 0L) {
			val screenContentLiveData: LiveData<*>? = screenViewModel?.screenContentLiveData
			updateLiveDataRegistration(0, screenContentLiveData)
			value = screenContentLiveData?.value as ScreenContent?
			if (value != null) {
				description = value.description
				// The icon is the media named "icon". Without it, or without content, the url,
				// label and resource id stay null, and setImage receives two nulls.
				media = value.getMedia("icon")
				buttonTitle = value.buttonTitle
				title = value.title
				buttonStyle = value.buttonStyle
			}
			if (media != null) {
				url = media.url
				label = media.label
				resourceId = media.resourceId
			}
		}
		if (flags and 7 != 0L) {
			this.pageInfo.setDescription(description)
			this.pageInfo.setImageLabel(label)
			this.pageInfo.setTitle(title)
			TextBindingAdapter.setButton(this.pageInfo, buttonTitle, buttonStyle)
			TextBindingAdapter.setImage(this.pageInfo, resourceId, url)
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

	override fun invalidateAll() {
		synchronized(this) {
			this.dirtyFlags = 4
		}
		requestRebind()
	}
}
