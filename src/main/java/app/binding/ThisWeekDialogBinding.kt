/*
 * Fills the this-week dialog from one ScreenContent LiveData: buttonTitle goes to the modal's link
 * button, description to its message view, and the resource id of the "icon" media to
 * ScreenContentUtils.setModalImage. The LiveData is observed in slot 0, so its changes reach
 * onFieldChange and set 0x1; setting viewModel sets 0x2 and invalidateAll sets 0x4.
 * executeBindings takes and clears the flags under the lock, and any of the three bits triggers
 * the whole read and update.
 */
package app.binding

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import app.adapters.ScreenContentUtils
import com.galmevex.quasalia.data.models.Media
import com.galmevex.quasalia.data.models.ScreenContent
import com.galmevex.quasalia.ui.modules.dashboard.thisweek.dialogs.ThisWeekDialogViewModel
import com.galmevex.views.PHEButton
import com.galmevex.views.PHEModal
import com.galmevex.views.R
import androidx.databinding.ViewDataBinding

class ThisWeekDialogBinding private constructor(
    root: View,
    bindings: Array<Any?>
) :
    ViewDataBinding(null, root, 1) {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false


    /**
     * mapBindings fills two slots from the layout: index 0 is the root ScrollView and index 1 the
     * PHEModal.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 2, null, null))

    var viewModel: ThisWeekDialogViewModel? = null
        set(value) {
            field = value
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            requestRebind()
        }
    val modal: PHEModal = bindings[1] as PHEModal
    /**
     * The -1 is replaced by 0x4 when init calls invalidateAll.
     */
    var dirtyFlags: Long = -1L

    init {
        (bindings[0] as ScrollView).tag = null
        modal.tag = null
        setRootTag(root)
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

    private fun onChangeViewModelScreenContentLiveData(fieldId: Int): Boolean {
        when (fieldId) {
            // Only fieldId 0 sets 0x1; other ids return false.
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
        var screenContentButtonTitle: String? = null
        var viewModelScreenContentLiveDataDataMediaIcon: Media? = null
        var screenContentDescription: String? = null
        var screenContentMediaIconResourceId: String? = null
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        // Example: a new content value sets 0x1, and 0x1 and 0x7 is 0x1, so the LiveData is
        // re-registered and all three values re-read. With no viewModel, null is registered and
        // every value stays null.
        if ((dirtyFlags and 0x7L) != 0L) {

            // read viewModel.screenContentLiveData
            val viewModelScreenContentLiveData = viewModel?.screenContentLiveData
            updateLiveDataRegistration(0, viewModelScreenContentLiveData)

            // read viewModel.screenContentLiveData.value
            val viewModelScreenContentLiveDataData =
                viewModelScreenContentLiveData?.value as ScreenContent?

            if (viewModelScreenContentLiveDataData != null) {
                // read viewModel.screenContentLiveData.value.buttonTitle
                screenContentButtonTitle = viewModelScreenContentLiveDataData.buttonTitle
                // read viewModel.screenContentLiveData.value.getMedia("icon")
                viewModelScreenContentLiveDataDataMediaIcon =
                    viewModelScreenContentLiveDataData.getMedia("icon")
                // read viewModel.screenContentLiveData.value.description
                screenContentDescription = viewModelScreenContentLiveDataData.description
            }

            // The icon media is looked up only when content exists, and its resourceId only when
            // getMedia returned one; either gap leaves the resource id null.
            if (viewModelScreenContentLiveDataDataMediaIcon != null) {
                // read viewModel.screenContentLiveData.value.getMedia("icon").resourceId
                screenContentMediaIconResourceId =
                    viewModelScreenContentLiveDataDataMediaIcon.resourceId
            }
        }
        if ((dirtyFlags and 0x7L) != 0L) {

            // A null button title or description keeps the view's earlier text, but the image call
            // runs regardless, so a null resource id is passed on as is.
            if (screenContentButtonTitle != null)
                modal.findViewById<PHEButton>(R.id.modalLinkButton).text = screenContentButtonTitle
            if (screenContentDescription != null)
                modal.findViewById<TextView>(R.id.modalMessage).text = screenContentDescription
            ScreenContentUtils.setModalImage(modal, screenContentMediaIconResourceId)
        }
    }

}
