/*
 * Drives the terms-update dialog in two ways. A binding pass copies text from the ScreenContent in
 * screenContentLiveData into the title, description, link, checkbox and button views. Click
 * listeners send taps back into this binding: each ClickListener is built with this as handler
 * plus an id. _internalCallbackOnClick branches on that id and reads viewModel at tap time, then
 * either navigates to a legal screen or, for the accept button, checks termsAccepted before
 * saving. Dirty bits follow the usual cycle: a setter or LiveData change ORs in a bit and requests
 * a rebind, and executeBindings swaps the flags to 0 under the lock before reading.
 */
package app.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.navigation.actions.ActionToLegal
import app.callback.ClickHandler
import app.callback.ClickListener
import app.legal.saveTermsAgreeVersion
import com.galmevex.quasalia.data.models.ScreenContent
import com.galmevex.quasalia.ui.modules.dialog.terms.TermsUpdateDialogViewModel
import com.galmevex.views.PHEButton
import com.galmevex.views.PHECheckbox
import androidx.databinding.ViewDataBinding

/**
 * Binds screenContentLiveData text into the terms dialog and routes clicks from three views to
 * onClick. Bits: 0x1 when the content changes, 0x2 when viewModel is set and 0x4 for a full rebind
 * set by J.
 */
class TermsUpdateDialogBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : ViewDataBinding(null, view, 1), ClickHandler {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false


    /**
     * mapBindings fills seven slots: 0 is the root ConstraintLayout, and slots 1 to 6 hold the
     * title, description, terms link, privacy link, checkbox and accept button.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 7, null, null))

    var viewModel: TermsUpdateDialogViewModel? = null
        set(value) {
            field = value
            synchronized(this) {
                // 0x2 is inside the 0x7 text mask but not the 0x4 listener mask.
                dirtyFlags = dirtyFlags or 0x2L
            }
            requestRebind()
        }
    /**
     * Views are taken from the mapped array by index, so these indexes must match the slot order
     * filled by mapBindings.
     */
    val checkbox: PHECheckbox = bindings[5] as PHECheckbox
    val acceptButton: PHEButton = bindings[6] as PHEButton
    val descriptionView: TextView = bindings[2] as TextView
    val privacyLink: TextView = bindings[4] as TextView
    val termsLink: TextView = bindings[3] as TextView
    val titleView: TextView = bindings[1] as TextView
    /**
     * Holds -1 until the second init block's invalidateAll narrows it to 0x4.
     */
    var dirtyFlags: Long = -1L;

    init {
        checkbox.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        acceptButton.tag = null
        descriptionView.tag = null
        privacyLink.tag = null
        termsLink.tag = null
        titleView.tag = null
        setRootTag(view)
    }

    // the id passed to each listener selects the branch in onClick
    val privacyClickListener: ClickListener = ClickListener(this, 2)

    val acceptClickListener: ClickListener = ClickListener(this, 3)

    val termsClickListener: ClickListener = ClickListener(this, 1)

    /**
     * invalidateAll() sits below the listener properties because Kotlin runs property initializers and init
     * blocks in declaration order. A pass reading the listeners before this point would find them
     * unassigned.
     */
    init {
        invalidateAll()
    }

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
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, hanger: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelScreenContentLiveData(fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0 counts; other ids return false without touching the flags.
     */
    private fun onChangeViewModelScreenContentLiveData(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var screenContentGetPropValuePopupCheckboxLabel: String? = null
        var screenContentGetPropValuePopupPrivacyButtonLabel: String? = null
        var screenContentGetPropValuePopupTermsButtonLabel: String? = null
        var screenContentButtonTitle: String? = null
        var screenContentDescription: String? = null
        var screenContentTitle: String? = null
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        // Example: a new content value sets 0x1. Since 0x1 and 0x7 is 0x1, all six strings are
        // re-read and set; since 0x1 and 0x4 is 0, the listeners stay as they are.
        if ((dirtyFlags and 0x7L) != 0L) {

            // read viewModel.screenContentLiveData
            val viewModelScreenContentLiveData = viewModel?.screenContentLiveData
            // Slot 0 is the id that onFieldChange routes to
            // onChangeViewModelScreenContentLiveData, so later content changes set 0x1.
            updateLiveDataRegistration(0, viewModelScreenContentLiveData)

            // read viewModel.screenContentLiveData.value
            val viewModelScreenContentLiveDataData = viewModelScreenContentLiveData?.value as ScreenContent?

            if (viewModelScreenContentLiveDataData != null) {
                // read viewModel.screenContentLiveData.value.getPropValue("popup_checkbox_label")
                screenContentGetPropValuePopupCheckboxLabel = viewModelScreenContentLiveDataData.getPropValue("popup_checkbox_label")
                // read viewModel.screenContentLiveData.value.getPropValue("popup_privacy_button_label")
                screenContentGetPropValuePopupPrivacyButtonLabel = viewModelScreenContentLiveDataData.getPropValue("popup_privacy_button_label")
                // read viewModel.screenContentLiveData.value.description
                screenContentDescription = viewModelScreenContentLiveDataData.description
                // read viewModel.screenContentLiveData.value.buttonTitle
                screenContentButtonTitle = viewModelScreenContentLiveDataData.buttonTitle
                // read viewModel.screenContentLiveData.value.title
                screenContentTitle = viewModelScreenContentLiveDataData.title
                // read viewModel.screenContentLiveData.value.getPropValue("popup_terms_button_label")
                screenContentGetPropValuePopupTermsButtonLabel = viewModelScreenContentLiveDataData.getPropValue("popup_terms_button_label")
            }
        }
        if ((dirtyFlags and 0x7L) != 0L) {

            // Only the checkbox label is skipped when null. The other five views go through
            // TextViewBindingAdapter.setText, which accepts null, so missing content clears them
            // instead of keeping old text.
            if(screenContentGetPropValuePopupCheckboxLabel != null)
                this.checkbox.setText(screenContentGetPropValuePopupCheckboxLabel)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acceptButton, screenContentButtonTitle)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, screenContentDescription)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.privacyLink, screenContentGetPropValuePopupPrivacyButtonLabel)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termsLink, screenContentGetPropValuePopupTermsButtonLabel)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, screenContentTitle)
        }
        // Listeners are attached only on a pass carrying 0x4, which invalidateAll sets. Changes to
        // viewModel or content alone do not re-attach them, and none is needed, because each
        // branch reads viewModel when tapped.
        if ((dirtyFlags and 0x4L) != 0L) {

            this.acceptButton.setOnClickListener(this.acceptClickListener)
            this.privacyLink.setOnClickListener(this.privacyClickListener)
            this.termsLink.setOnClickListener(this.termsClickListener)
        }
    }

    /**
     * A tap while viewModel is null does nothing in every branch.
     */
    override fun _internalCallbackOnClick(sourceA: Int) {
        when (sourceA) {
            1 -> {
                // read viewModel
                val viewModel = viewModel
                if (viewModel != null) {

                    // Ids 1 and 2 differ only in the legal key passed to ActionToLegal; both pass
                    // the same two true flags.
                    viewModel.navigate(ActionToLegal("terms_and_conditions", true, true));
                }
            }
            2 -> {
                // read viewModel
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.navigate(ActionToLegal("privacy_policy", true, true));
                }
            }
            3 -> {
                // read viewModel
                val viewModel = viewModel
                if (viewModel != null) {
                    // When termsAccepted is false, a fixed message is set on errorEvent and
                    // nothing is saved; otherwise saveTermsAgreeVersion is handed to
                    // viewModel.launch as a lambda.
                    if (!viewModel.termsAccepted) {
                        viewModel.errorEvent.setValue("We need you to accept our terms and conditions to use this app.")
                    } else {
                        viewModel.launch { viewModel.saveTermsAgreeVersion() }
                    }
                }
            }
        }
    }

}
