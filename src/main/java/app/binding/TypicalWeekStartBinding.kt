/*
 * Binds a start page's PageInfoView to the screen content LiveData of TypicalWeekStartViewModel.
 * The content is observed as local field 0, and a change to it sets bit 0x1 through onFieldChange;
 * invalidateAll sets 0x4. executeBindings clears the mask under a lock and, when any bit in 0x7 is
 * set, reads the content and pushes its title, description, button and icon to the view.
 */
package app.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.adapters.TextBindingAdapter
import com.galmevex.quasalia.data.models.Media
import com.galmevex.quasalia.data.models.ScreenContent
import com.galmevex.quasalia.ui.modules.typicalweek.start.TypicalWeekStartViewModel
import com.galmevex.quasalia.views.PageInfoView

/**
 * Declares one observable slot to the base binding, the screen content LiveData.
 */
class TypicalWeekStartBinding(bindingComponent: Any?, view: View, val container: ConstraintLayout, val pageInfoView: PageInfoView) : ViewDataBinding(bindingComponent, view, 1) {

    /**
     * Starts at 0, so nothing is pending until invalidateAll or a content change sets a bit.
     */
    var mDirtyFlags: Long = 0

    /**
     * Assigning it sets no dirty bit, so the view picks up a new view model only on a pass started
     * by invalidateAll or a content change; setVariable returns false, so it cannot be set by
     * variable id.
     */
    var typicalWeekStartViewModel: TypicalWeekStartViewModel? = null

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x4
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeContent(`object` as LiveData<*>, fieldId)
        }
        return false
    }

    private fun onChangeContent(content: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var description: String? = null
        var title: String? = null
        var buttonTitle: String? = null
        var resourceId: String? = null
        var buttonStyle: String? = null
        var sourceUrl: String? = null
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val typicalWeekStartViewModel = this.typicalWeekStartViewModel
        // 0x7 covers both the content bit 0x1 and the invalidate bit 0x4, so either one leads to a
        // reread and a re-registration of the observer.
        if (dirtyFlags and 0x7L != 0L) {
            val screenContent = typicalWeekStartViewModel?.screenContentLiveData
            this.updateLiveDataRegistration(0, screenContent)
            val content: ScreenContent? = screenContent?.value
            var icon: Media? = null
            if (content != null) {
                icon = content.getMedia("icon")
                description = content.description
                buttonTitle = content.buttonTitle
                title = content.title
                buttonStyle = content.buttonStyle
            }
            // The icon fields stay null when there is no content or no media under the "icon" key.
            if (icon != null) {
                sourceUrl = icon.url
                resourceId = icon.resourceId
            }
        }

        // The views are set even when every value is null, which clears any earlier content.
        if (dirtyFlags and 0x7L != 0L) {
            this.pageInfoView.setDescription(description)
            this.pageInfoView.setTitle(title)
            TextBindingAdapter.setButton(this.pageInfoView, buttonTitle, buttonStyle)
            TextBindingAdapter.setImage(this.pageInfoView, resourceId, sourceUrl)
        }
    }
}
