package app.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galmevex.quasalia.R
import com.galmevex.quasalia.views.PageInfoView
import com.galmevex.views.PHEButton
import images.ImageBindingAdapters

/**
 * The app's own text and page binding adapters (the library's setText is TextViewBindingAdapter's). The bindings
 * also call setButton as bindPageButton or setButtonTitleAndStyle, setImage as bindPageImage or setImageSource.
 */
object TextBindingAdapter {
    /** A null text leaves the view's text as it is. */
    @JvmStatic
    fun bindText(view: TextView, text: String?) {
        text?.let { view.text = it }
    }

    /** The page's first button: its title and style; no title hides it. */
    @JvmStatic
    fun setButton(page: PageInfoView, title: String?, style: String?) {
        val button = page.findViewById<PHEButton>(R.id.action_1_button)
        button.text = title
        button.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        ScreenContentUtils.setButtonStyle(button, style)
    }

    /** The page's image from its URL or the app's drawable the content names. */
    @JvmStatic
    fun setImage(page: PageInfoView, resourceName: String?, url: String?) {
        ImageBindingAdapters.loadImage(page.findViewById<ImageView>(R.id.page_image), resourceName, url)
    }
}
