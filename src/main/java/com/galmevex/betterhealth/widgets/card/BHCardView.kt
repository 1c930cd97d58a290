/*
 * Builds a card whose one direct child is a vertical column holding, in order, the header title,
 * the header description, any added content and the footer button. Children added to the card are
 * routed into that column by the addView override.
 */
package com.galmevex.betterhealth.widgets.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.galmevex.betterhealth.widgets.button.BHButton
import com.galmevex.betterhealth.widgets.common.HeadingTextView
import com.google.android.material.card.MaterialCardView

/**
 * A card with an optional header (title and description) above its content and an optional footer button below
 * it. The layout's children become the content; each header or footer part shows only while it has text.
 */
open class BHCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialCardView(context, attrs) {

    private val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    val headerTitleView = HeadingTextView(context).apply { textSize = 18f; visibility = GONE }
    val headerDescriptionView = TextView(context).apply { textSize = 14f; visibility = GONE }
    val footerButtonView = BHButton(context).apply { visibility = GONE }

    init {
        // Calls super.addView because the override below would try to add the column to itself.
        super.addView(column, -1, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        column.addView(headerTitleView)
        column.addView(headerDescriptionView)
        column.addView(footerButtonView)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // Params without margins are wrapped so their width and height carry over into the
        // LinearLayout params.
        val margins = params as? MarginLayoutParams ?: MarginLayoutParams(params)
        // Inserting at childCount - 1 keeps the footer last: with the three built-in views
        // present, the first added child goes to index 2, just before the footer.
        column.addView(child, column.childCount - 1, LinearLayout.LayoutParams(margins))
    }

    fun setCardHeaderTitle(title: String?) = show(headerTitleView, title)

    fun setCardHeaderDescription(description: String?) = show(headerDescriptionView, description)

    fun setCardFooterButtonText(text: String?) = show(footerButtonView, text)

    fun setCardFooterButtonContentDescription(description: String?) {
        footerButtonView.contentDescription = description
    }

    private fun show(view: TextView, text: String?) {
        view.text = text
        // Null or blank text hides the part entirely, so it takes no space.
        view.visibility = if (text.isNullOrBlank()) GONE else VISIBLE
    }
}
