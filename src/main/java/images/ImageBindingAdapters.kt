package images

import android.widget.ImageView
import coil.load

/**
 * Loads a screen's image with Coil: from its URL, or else from the app's drawable that the content names.
 * The bindings also name this under app.bindingadapters and app.binding.
 */
object ImageBindingAdapters {
    @JvmStatic
    fun loadImage(view: ImageView, resourceName: String?, url: String?) {
        val source = url?.takeIf { it.isNotBlank() }
            ?: resourceName?.takeIf { it.isNotBlank() }?.let { "android.resource://${view.context.packageName}/drawable/$it" }
        view.load(source)
    }

    @JvmStatic
    fun loadImage(view: ImageView, url: String?) = loadImage(view, null, url)
}
