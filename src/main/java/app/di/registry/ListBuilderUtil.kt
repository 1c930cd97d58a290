package app.di.registry

import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter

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

    /** Sets the text only when it differs from the shown one (data binding's own text adapter). */
    @JvmStatic
    fun setTextIfChanged(view: TextView, text: CharSequence?) = TextViewBindingAdapter.setText(view, text)
}
