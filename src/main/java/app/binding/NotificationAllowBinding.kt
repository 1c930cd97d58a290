/*
 * Fills a PageInfoView from a view model's screen content. Setting viewModel marks bit 0x2 and
 * invalidateAll() marks 0x4. A change in the observed content LiveData marks 0x1 through
 * onFieldChange(). executeBindings() copies and clears the flags under the lock, re-registers the
 * LiveData in slot 0 and copies the title, description, main button and icon into pageInfo. A
 * second button is shown and styled from two named properties of the content.
 */
package app.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import app.adapters.TextBindingAdapter
import buttons.ButtonType
import com.galmevex.quasalia.data.models.ScreenContent
import com.galmevex.quasalia.ui.modules.onboarding.allow.NotificationAllowViewModel
import com.galmevex.quasalia.views.PageInfoView
import androidx.databinding.ViewDataBinding
import java.util.Locale

class NotificationAllowBinding(
    obj: Any?,
    view: View?,
    val container: ConstraintLayout,
    val pageInfo: PageInfoView
) : ViewDataBinding(obj, view, 1) {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * 0x1 means the content LiveData changed, 0x2 means the view model was replaced and 0x4 means
     * a full pass.
     */
    var dirtyFlags: Long = 0L

    var viewModel: NotificationAllowViewModel? = null
        set(value) {
            field = value
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            requestRebind()
        }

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
     * Only slot 0, the screen content LiveData, is observed. Index 0 sets 0x1 and returns true so
     * a rebind follows; any other slot or index returns false.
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
        var description: String? = null
        var secondButtonStyle: String? = null
        var buttonTitle: String? = null
        var title: String? = null
        var buttonStyle: String? = null
        var secondButtonLabel: String? = null
        var imageUrl: String? = null
        var imageLabel: String? = null
        var imageResource: String? = null
        // 0x7 spans content changes (0x1), the 0x2 bit and the initial pass (0x4) that invalidateAll() sets.
        val l = dirtyFlags and 0x7L
        if (0L != l) {
            // Registering on every pass moves the observer to the current model's LiveData, or
            // drops it when the model is null.
            val screenContent = model?.screenContentLiveData
            this.updateLiveDataRegistration(0, screenContent)
            val content = screenContent?.value as ScreenContent?
            if (content != null) {
                // Without content every value stays null and each pageInfo setter receives null.
                // The icon's url, label and resourceId are used only when the "icon" media exists.
                val icon = content.getMedia("icon")
                description = content.description
                secondButtonStyle = content.getPropValue("second_button_style")
                buttonTitle = content.buttonTitle
                title = content.title
                buttonStyle = content.buttonStyle
                secondButtonLabel = content.getPropValue("second_button_label")
                if (icon != null) {
                    imageUrl = icon.url
                    imageLabel = icon.label
                    imageResource = icon.resourceId
                }
            }
        }

        if (l != 0L) {
            this.pageInfo.setDescription(description)
            this.pageInfo.setImageLabel(imageLabel)
            this.pageInfo.setTitle(title)
            TextBindingAdapter.setButton(this.pageInfo, buttonTitle, buttonStyle)
            TextBindingAdapter.setImage(this.pageInfo, imageResource, imageUrl)
            // A label makes the second button visible. A null label leaves its visibility
            // unchanged, so it is never hidden here.
            secondButtonLabel?.let {
                this.pageInfo.secondButton.text = it
                this.pageInfo.secondButton.visibility = View.VISIBLE
            }
            secondButtonStyle?.let {
                val button = this.pageInfo.secondButton
                // Unknown style names fall back to the primary look
                button.buttonType = try {
                    // Whitespace and case are ignored, so " primary " resolves to PRIMARY.
                    ButtonType.valueOf(it.trim().uppercase(Locale.ROOT))
                } catch (exc: Throwable) {
                    ButtonType.PRIMARY
                }
            }
        }
    }
}
