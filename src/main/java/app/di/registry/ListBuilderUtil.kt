package app.di.registry

import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter

/** The bindings' adapters for CMS texts that carry HTML (bold, links, line breaks). */
object ListBuilderUtil {
    @JvmStatic
    @BindingAdapter("html")
    fun setHtml(view: TextView, html: String?) {
        view.text = html?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT) }
    }

    @JvmStatic
    @BindingAdapter("formattedText")
    fun bindFormattedText(view: TextView, text: String?) = setHtml(view, text)
}
