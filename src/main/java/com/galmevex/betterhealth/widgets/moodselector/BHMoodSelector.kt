/*
 * Inflates the mood question layout into itself and wires each of its six buttons to a nullable
 * listener property, so callers can assign or clear handlers at any time after construction. The
 * setters write text straight into views found by id in that layout.
 */
package com.galmevex.betterhealth.widgets.moodselector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galmevex.betterhealth.widgets.R
import com.galmevex.betterhealth.widgets.button.BHButton
import com.galmevex.betterhealth.widgets.common.HeadingTextView

/**
 * The mood question: a title, a subtitle, four answer buttons, a second action button and a back button. Each
 * button runs its listener, when one is set, with the button.
 */
open class BHMoodSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Each listener is read at click time, so a null one makes its button's tap do nothing.
     */
    var onFirstAnswerClickListener: ((View) -> Unit)? = null
    var onSecondAnswerClickListener: ((View) -> Unit)? = null
    var onThirdAnswerClickListener: ((View) -> Unit)? = null
    var onFourthAnswerClickListener: ((View) -> Unit)? = null
    var onSecondButtonClickListener: ((View) -> Unit)? = null
    var onBackButtonClickListener: ((View) -> Unit)? = null

    /**
     * Looked up on every access rather than stored; null when no such view is found, and
     * setTitleText then does nothing.
     */
    val titleComponent: HeadingTextView?
        get() = findViewById(R.id.text1)

    init {
        LayoutInflater.from(context).inflate(R.layout.bh_mood_selector, this, true)
        // The view ids pair with roles only through these lines and the setters below: info1 is
        // the first answer, info2 the second action button, infoViewEnd the back button.
        findViewById<View>(R.id.info1).setOnClickListener { onFirstAnswerClickListener?.invoke(it) }
        findViewById<View>(R.id.radioButton2).setOnClickListener { onSecondAnswerClickListener?.invoke(it) }
        findViewById<View>(R.id.text2).setOnClickListener { onThirdAnswerClickListener?.invoke(it) }
        findViewById<View>(R.id.containerClickable2).setOnClickListener { onFourthAnswerClickListener?.invoke(it) }
        findViewById<View>(R.id.info2).setOnClickListener { onSecondButtonClickListener?.invoke(it) }
        findViewById<View>(R.id.infoViewEnd).setOnClickListener { onBackButtonClickListener?.invoke(it) }
    }

    fun setTitleText(text: String?) { titleComponent?.text = text }

    fun setSubtitleText(text: String?) { findViewById<TextView>(R.id.containerClickable1).text = text }

    fun setAnswerFirstText(text: String?) { findViewById<BHButton>(R.id.info1).text = text }

    fun setAnswerSecondText(text: String?) { findViewById<BHButton>(R.id.radioButton2).text = text }

    fun setAnswerThirdText(text: String?) { findViewById<BHButton>(R.id.text2).text = text }

    fun setAnswerFourthText(text: String?) { findViewById<BHButton>(R.id.containerClickable2).text = text }

    fun setSecondButtonText(text: String?) { findViewById<BHButton>(R.id.info2).text = text }

    /** The back button's distance from the top, in dp. */
    fun setBackButtonTopMargin(dp: Float) {
        val back = findViewById<View>(R.id.infoViewEnd)
        val params = back.layoutParams as ViewGroup.MarginLayoutParams
        // Converts dp to pixels by display density and truncates, e.g. 10 dp at density 2.75 gives
        // 27 px; reassigning layoutParams makes the view apply the margin.
        params.topMargin = (dp * resources.displayMetrics.density).toInt()
        back.layoutParams = params
    }
}
