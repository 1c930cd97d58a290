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
import d0.g_2

/**
 * Binds screenContentLiveData into a PHEModal: the button title, the description and the
 * resourceId of the "icon" media. Bits: 0x1 when the content changes and 0x4 for a full rebind set
 * by J. The 0x7 mask also covers 0x2.
 */
class ThisWeekDialogBinding private constructor(
    root: View,
    bindings: Array<Any?>
) :
    g_2(1, root, null) {

    constructor(root: View) : this(root, g_2.L(root, 2, null, null))

    var viewModel: ThisWeekDialogViewModel? = null
    val modal: PHEModal = bindings[1] as PHEModal
    var dirtyFlags: Long = -1L

    init {
        (bindings[0] as ScrollView).tag = null
        modal.tag = null
        R(root)
        // Replaces the initial -1 with 0x4, which lies inside the 0x7 mask, so the first pass
        // binds all three values.
        J()
    }

    override fun H(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false
    }

    override fun J() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        O()
    }

    override fun M(localFieldId: Int, fieldId: Int, hanger: Any?): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelScreenContentLiveData(fieldId)
        }
        return false
    }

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

    override fun D() {
        var screenContentButtonTitle: String? = null
        var viewModelScreenContentLiveDataDataMediaIcon: Media? = null
        var screenContentDescription: String? = null
        var screenContentMediaIconResourceId: String? = null
        var dirtyFlags: Long
        // Snapshot and clear under the lock, so a change during the pass sets a bit for the next
        // one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        if ((dirtyFlags and 0x7L) != 0L) {

            // read viewModel.screenContentLiveData
            val viewModelScreenContentLiveData = viewModel?.screenContentLiveData
            // Index 0 is the localFieldId that M routes to onChangeViewModelScreenContentLiveData.
            S(0, viewModelScreenContentLiveData)

            // read viewModel.screenContentLiveData.d()
            val viewModelScreenContentLiveDataData =
                viewModelScreenContentLiveData?.d() as ScreenContent?

            if (viewModelScreenContentLiveDataData != null) {
                // read viewModel.screenContentLiveData.d().buttonTitle
                screenContentButtonTitle = viewModelScreenContentLiveDataData.buttonTitle
                // read viewModel.screenContentLiveData.d().getMedia("icon")
                viewModelScreenContentLiveDataDataMediaIcon =
                    viewModelScreenContentLiveDataData.getMedia("icon")
                // read viewModel.screenContentLiveData.d().description
                screenContentDescription = viewModelScreenContentLiveDataData.description
            }

            // resourceId stays null when there is no content or no "icon" media.
            if (viewModelScreenContentLiveDataDataMediaIcon != null) {
                // read viewModel.screenContentLiveData.d().getMedia("icon").resourceId
                screenContentMediaIconResourceId =
                    viewModelScreenContentLiveDataDataMediaIcon.resourceId
            }
        }
        if ((dirtyFlags and 0x7L) != 0L) {

            // A null title or description leaves the modal's current text. The image call below
            // runs even when resourceId is null.
            if (screenContentButtonTitle != null)
                (modal.findViewCached(R.id.pheModalButton) as PHEButton).text = screenContentButtonTitle
            if (screenContentDescription != null)
                (modal.findViewCached(R.id.pheModalDescription) as TextView).text = screenContentDescription
            ScreenContentUtils.setModalImage(modal, screenContentMediaIconResourceId)
        }
    }

}
