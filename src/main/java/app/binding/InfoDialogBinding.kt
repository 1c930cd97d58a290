/*
 * Shows an info dialog from three LiveData on InfoDialogViewModel: headerData's value goes to
 * ScreenContentUtils.setModalImage, messageData's to the modal's message view and footerData's to
 * its link button. Each LiveData is registered under a local slot (0, 1, 2). A change comes back
 * through onFieldChange, which sets that slot's dirty bit. requestRebind later runs
 * executeBindings, which clears the flags under the lock and refreshes only the views whose mask
 * matches. Setting viewModel or calling invalidateAll sets a bit shared by all three masks.
 */
package app.binding

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import app.adapters.ScreenContentUtils
import com.galmevex.quasalia.ui.modules.dialog.info.InfoDialogViewModel
import com.galmevex.views.PHEButton
import com.galmevex.views.PHEModal
import com.galmevex.views.R
import androidx.databinding.ViewDataBinding

class InfoDialogBinding private constructor(
    root: View,
    bindings: Array<Any?>
) :
    ViewDataBinding(null, root, 3) {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false


    /**
     * mapBindings fills two slots from the layout: index 0 is the root ScrollView and index 1 the
     * PHEModal.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 2, null, null))

    var viewModel: InfoDialogViewModel? = null
        set(value) {
            field = value
            synchronized(this) {
                // 0x8 lies in all three masks (0x19, 0x1a and 0x1c), so every LiveData is re-read
                // and re-registered against the new view model.
                dirtyFlags = dirtyFlags or 0x8L
            }
            requestRebind()
        }
    val modal: PHEModal = bindings[1] as PHEModal

    // one bit per observed LiveData; all bits set until the first binding pass
    var dirtyFlags: Long = -1L

    init {
        (bindings[0] as ScrollView).tag = null
        modal.tag = null
        setRootTag(root)
        // Replaces the initial -1 with 0x10, which also lies in all three masks, so the first pass
        // binds everything.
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
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, hanger: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Slot numbers match the ids given to updateLiveDataRegistration in executeBindings;
            // any other slot reports no change.
            0 -> return onChangeViewModelTitle(fieldId)
            1 -> return onChangeViewModelMessage(fieldId)
            2 -> return onChangeViewModelFooter(fieldId)
        }
        return false
    }

    fun onChangeViewModelTitle(fieldId: Int): Boolean {
        when (fieldId) {
            // Only fieldId 0 marks the header dirty; any other id returns false and leaves the
            // flags alone.
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    fun onChangeViewModelMessage(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelFooter(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var viewModelFooterGet: String? = null
        var viewModelMessageGet: String? = null
        var viewModelTitleGet: String? = null
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        // Example: a new message fires onFieldChange(1, _, 0), which sets 0x2. Then 0x2 and 0x19
        // is 0, 0x2 and 0x1a is 0x2, and 0x2 and 0x1c is 0, so only the message is read and set.
        if ((dirtyFlags and 0x1fL) != 0L) {

            if ((dirtyFlags and 0x19L) != 0L) {
                //read viewModel.headerData
                val viewModelHeaderData = viewModel?.headerData
                updateLiveDataRegistration(0, viewModelHeaderData)

                //read viewModel.headerData.value
                viewModelTitleGet = viewModelHeaderData?.value as String?
            }
            if ((dirtyFlags and 0x1aL) != 0L) {

                //read viewModel.messageData
                val viewModelMessageData = viewModel?.messageData
                updateLiveDataRegistration(1, viewModelMessageData)

                //read viewModel.messageData.value
                viewModelMessageGet = viewModelMessageData?.value as String?
            }
            if ((dirtyFlags and 0x1cL) != 0L) {

                //read viewModel.footerData
                val viewModelFooterData = viewModel?.footerData
                updateLiveDataRegistration(2, viewModelFooterData)

                //read viewModel.footerData.value
                viewModelFooterGet = viewModelFooterData?.value as String?
            }
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            // A null footer or message leaves the view's previous text, while the header value
            // reaches setModalImage even when it is null.
            if(viewModelFooterGet != null)
                modal.findViewById<PHEButton>(R.id.modalLinkButton).text = viewModelFooterGet
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
            if(viewModelMessageGet != null)
                modal.findViewById<TextView>(R.id.modalMessage).text = viewModelMessageGet
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            ScreenContentUtils.setModalImage(modal, viewModelTitleGet)
        }
    }

}
