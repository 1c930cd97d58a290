package app.adapters

import android.content.res.Resources
import app.action.ActionToWhyAsking
import android.view.View
import android.widget.ImageView
import buttons.ButtonType
import coil.load
import com.galmevex.betterhealth.widgets.card.BHCardView
import com.galmevex.betterhealth.widgets.checkbox.BHCheckBox
import com.galmevex.views.PHEButton
import com.galmevex.views.PHECard
import com.galmevex.views.PHEModal
import com.galmevex.views.R
import images.ImageBindingAdapters
import androidx.databinding.BindingAdapter
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/**
 * Helpers and binding adapters for the screens' content on the app's views. The bindings name this class under
 * several import paths (adapters, app.binding.adapters, app.screen, screenutils) and its card and button adapters
 * also as app.util.ViewBindingAdapters, setVisible as app.view.ViewBindingAdapters: this is the one class.
 */
object ScreenContentUtils {
    /** dp to whole pixels at the system density, truncated. */
    @JvmStatic
    fun dp(value: Float): Int = (value * Resources.getSystem().displayMetrics.density).toInt()

    /** An article element's HTML body, parsed. */
    @JvmStatic
    fun parse(html: String): Document = Jsoup.parse(html)

    /** The why-we-ask dialog with a help link's title and description, shown under the title bar. */
    @JvmStatic
    fun dialogDirections(title: String, description: String) = ActionToWhyAsking(title, description, null, true)

    @JvmStatic
    @BindingAdapter("cardTitle")
    fun setTitle(card: PHECard, title: String?) {
        card.pheCardTitle?.text = title
        card.pheCardTitle?.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("cardDescription")
    fun setDescription(card: PHECard, description: String?) {
        card.setDescriptionText(description.orEmpty())
    }

    /** The card's large image from a URL; shown once there is one. */
    @JvmStatic
    fun setImageUrl(card: PHECard, url: String?) {
        if (url.isNullOrBlank()) return
        card.pheCardImageLarge?.let { ImageBindingAdapters.loadImage(it, url); it.visibility = View.VISIBLE }
    }

    /** The card's small image from the app's drawable that the content names. */
    @JvmStatic
    fun setImageId(card: PHECard, imageId: String?) {
        if (imageId.isNullOrBlank()) return
        card.pheCardImageSmall?.let { ImageBindingAdapters.loadImage(it, imageId, null); it.visibility = View.VISIBLE }
    }

    /** The content's button style ("primary", "secondary", ...) picks the button's type; others keep it. */
    @JvmStatic
    fun setButtonStyle(button: PHEButton, style: String?) {
        ButtonType.values().firstOrNull { it.name.equals(style, ignoreCase = true) }?.let { button.buttonType = it }
    }

    @JvmStatic
    fun setChecked(checkBox: BHCheckBox, checked: Boolean) {
        checkBox.isChecked = checked
    }

    /** The modal's image: from its URL, or the app's drawable a dialog names by itself (the info dialog's "icon_info_sm"). */
    @JvmStatic
    fun setModalImage(modal: PHEModal, image: String?) {
        val view = modal.findViewById<ImageView>(R.id.pheModalImage)
        if (image != null && ':' !in image) ImageBindingAdapters.loadImage(view, image, null) else view.load(image)
    }

    /** The card's elevation, in dp. */
    @JvmStatic
    fun setElevation(card: BHCardView, elevation: Float) {
        card.cardElevation = elevation * card.resources.displayMetrics.density
    }

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
