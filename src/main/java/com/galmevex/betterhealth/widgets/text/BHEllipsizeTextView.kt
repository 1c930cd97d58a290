/*
 * Text view that limits its visible lines to the space it is given and flattens line breaks in
 * styled text. The constructor reads android:maxLines once into maxLinesLimit; each pre-draw pass
 * then derives maxLines from the current height under that cap, and each setText with a Spanned
 * goes through collapseLineBreaks before the base class stores it.
 */
package com.galmevex.betterhealth.widgets.text

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import java.util.regex.Pattern
import kotlin.math.max
import kotlin.math.min

class BHEllipsizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {

    /**
     * Upper bound from android:maxLines; it stays Int.MAX_VALUE when the attribute is absent, so
     * only the height then limits the line count.
     */
    @JvmField
    var maxLinesLimit: Int

    init {
        maxLinesLimit = Int.MAX_VALUE
        // The attribute array holds a single entry, so index 0 below is maxLines.
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxLines), 0, 0)
        maxLinesLimit = typedArray.getInt(0, Int.MAX_VALUE)
        typedArray.recycle()
    }

    // Shows only as many lines as fit into the current height, capped by the maxLines attribute
    override fun onPreDraw(): Boolean {
        // Integer division rounds down to whole lines, e.g. height 100 and lineHeight 30 give 3;
        // max keeps at least one line when the view is shorter than a line or has height 0 before
        // layout.
        var maxLinesToSet = max(height / lineHeight, 1)
        maxLinesToSet = min(maxLinesLimit, maxLinesToSet)
        maxLines = maxLinesToSet
        return super.onPreDraw()
    }

    // Styled text has its line breaks collapsed into single spaces
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        var textToSet = text
        if (text is Spanned) {
            textToSet = collapseLineBreaks(text)
        }
        super.setText(textToSet, type)
        // Asks for a new measure and layout pass for the replaced text.
        requestLayout()
    }

    private fun collapseLineBreaks(text: Spanned): CharSequence {
        val builder = SpannableStringBuilder(text)
        val matcher = PATTERN.matcher(text)
        val ranges = ArrayList<IntArray>()
        while (matcher.find()) ranges.add(intArrayOf(matcher.start(), matcher.end()))
        // Replacing from the last match backwards keeps the stored offsets of earlier matches
        // valid while each run shrinks to one character, e.g. "a\n\nb" becomes "a b".
        for (i in ranges.indices.reversed()) builder.replace(ranges[i][0], ranges[i][1], " ")
        return builder
    }

    companion object {
        private val PATTERN = Pattern.compile("\n+")
    }
}
