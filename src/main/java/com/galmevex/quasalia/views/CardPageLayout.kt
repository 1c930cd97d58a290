/*
 * Card that shows a title and an HTML-formatted description. It inflates into itself the layout
 * returned by getLayoutId, so subclasses can swap the layout while keeping the same view ids. The
 * setters parse text with HtmlCompat and switch accessibility flags by whether the text is
 * meaningful.
 */
package com.galmevex.quasalia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import com.galmevex.quasalia.R

open class CardPageLayout : ConstraintLayout {

    val titleTextView: TextView
        get() = titleCard
    private val titleCard: TextView
    private val descriptionCard: TextView

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_VALUE)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        // getLayoutId runs during construction, before any subclass fields are initialized, so
        // overrides must not depend on them.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true)

        titleCard = findViewById(R.id.title_card)
        descriptionCard = findViewById(R.id.description_card)
    }

    open fun getLayoutId(): Int {
        return R.layout.widget_card_page_layout
    }

    fun setDescription(descriptionText: String?) {
        // A null or empty description, or one that is only "&nbsp;", is made unfocusable and
        // hidden from accessibility.
        if (descriptionText.isNullOrEmpty() || descriptionText.trim() == "&nbsp;") {
            descriptionCard.isFocusable = false
            descriptionCard.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        } else {
            descriptionCard.isFocusable = true
            descriptionCard.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        }
        // A null argument leaves the old text and content description in place, though the flags
        // above still change.
        descriptionText?.let {
            descriptionCard.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // Uses the unparsed string plus a fixed suffix, e.g. "Age" reads as "Age Mandatory
            // Fields".
            descriptionCard.contentDescription = it + " Mandatory Fields"
        }

    }

    /**
     * Unlike setDescription, focusability is left untouched, and the heading flag is set only for
     * non-null text.
     */
    fun setTitle(titleText: String?) {
        if (titleText.isNullOrEmpty() || titleText.trim() == "&nbsp;") {
            titleCard.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        } else {
            titleCard.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        }
        titleText?.let {
            titleCard.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            ViewCompat.setAccessibilityHeading(titleCard, true)
            titleCard.contentDescription = it + " Mandatory Fields"
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
