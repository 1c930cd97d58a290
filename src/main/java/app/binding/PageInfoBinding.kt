/*
 * Fills a PageInfoView from a ScreenViewModel's screen content. setViewModel() marks bit 0x2 and
 * notifies property 66, and invalidateAll() marks 0x4. A change in the observed LiveData marks 0x1
 * through onFieldChange(). executeBindings() copies and clears the flags under the lock,
 * re-registers the LiveData in slot 0 and passes the title, description, button and icon values to
 * pageInfo. Any of the three bits leads to the same full update.
 */
package app.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import app.adapters.TextBindingAdapter
import app.screen.ScreenViewModel
import com.galmevex.quasalia.data.models.ScreenContent
import com.galmevex.quasalia.views.PageInfoView
import androidx.databinding.ViewDataBinding

class PageInfoBinding(
    bindingComponent: Any?,
    root: View?,
    @JvmField val container: ConstraintLayout,
    @JvmField val pageInfo: PageInfoView
) : ViewDataBinding(bindingComponent, root, 1) {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * Assign through setViewModel(); writing this field directly sets no bit and requests no
     * rebind.
     */
    @JvmField
    var viewModel: ScreenViewModel? = null
    @JvmField var dirtyFlags: Long = 0L

    override fun hasPendingBindings(): Boolean = synchronized(this) {
        dirtyFlags != 0L
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Only slot 0, the screen content LiveData, counts. Index 0 sets 0x1 and returns true, and
     * anything else returns false.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, index: Int): Boolean = when (localFieldId) {
        0 -> {
            obj as LiveData<*>?
            if (index == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                true
            } else {
                false
            }
        }
        else -> false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val model = this.viewModel
        val l = dirtyFlags and 0x7L
        var text: String? = null
        var buttonTitle: String? = null
        var title: String? = null
        var buttonStyle: String? = null
        var bottomImageResource: String? = null
        var bottomImageUrl: String? = null
        if (l != 0L) {
            // Re-registering on each pass follows the current model's LiveData and unregisters it
            // when the model is null.
            val screenContent = model?.screenContentLiveData
            this.updateLiveDataRegistration(0, screenContent)
            val content = screenContent?.value as ScreenContent?
            if (content != null) {
                // With no content all values stay null and pageInfo receives nulls. The icon's url
                // and resourceId are read only when the "icon" media exists.
                val icon = content.getMedia("icon")
                text = content.description
                buttonTitle = content.buttonTitle
                title = content.title
                buttonStyle = content.buttonStyle
                if (icon != null) {
                    bottomImageUrl = icon.url
                    bottomImageResource = icon.resourceId
                }
            }
        }
        if (l != 0L) {
            this.pageInfo.setDescription(text)
            this.pageInfo.setTitle(title)
            TextBindingAdapter.setButton(this.pageInfo, buttonTitle, buttonStyle)
            TextBindingAdapter.setImage(this.pageInfo, bottomImageResource, bottomImageUrl)
        }
    }

    fun setViewModel(viewModel: ScreenViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(66)
        requestRebind()
    }

}
