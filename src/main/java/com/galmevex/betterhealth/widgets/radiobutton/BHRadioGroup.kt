/*
 * A radio group that keeps an error text view after its buttons. Init adds the view first, and the
 * addView override then slots each later child ahead of it. setError updates the stored message,
 * text and visibility together, and the other setters wrap it with change checks and accessibility
 * signals.
 */
package com.galmevex.betterhealth.widgets.radiobutton

import com.galmevex.betterhealth.widgets.R
import util.dpToPx

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.LinearLayout
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatTextView

/**
 * A RadioGroup that displays an error message.
 */
class BHRadioGroup(context: Context, attrs: AttributeSet?) :
    RadioGroup(context, attrs) {
    private var errorMessage: String? = null
    private lateinit var errorView: AppCompatTextView

    // Every child is inserted just before the last child, whatever index is requested
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // Once the error view exists, 3 children give index 2, which keeps it last.
        super.addView(child, maxOf(childCount - 1, 0), params)
    }

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.RadioGroupStyleable, 0, 0
        )
        errorView = AppCompatTextView(this.context, null, R.attr.bhErrorMessageStyle).apply {
            id = R.id.errorMessage
            textAlignment = TEXT_ALIGNMENT_VIEW_START
            visibility = GONE

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val margin = 16.dpToPx(this.context).toInt()
            params.setMargins(margin, margin, margin, 0)
            // Resolves to this group's addView, and childCount is still 0 here, so the error view
            // lands at index 0.
            addView(this, 0, params)
        }
        try {
            setErrorMessage(typedArray.getString(R.styleable.RadioGroupStyleable_errorMessage))
        } finally {
            typedArray.recycle()
        }
    }

    fun getErrorMessage(): String? = errorMessage

    fun setError(msg: String?) {
        errorMessage = msg
        errorView.text = msg
        // Blank or null text hides the view but is still stored.
        errorView.visibility = if (msg.isNullOrBlank()) GONE else VISIBLE
    }

    fun setErrorAndRequestFocus(new: String?) {
        val old = errorMessage
        if (new != old) {
            setError(new)
        }
        // Any non-null value, even an unchanged one, announces focus on the error view.
        if (new != null) {
            errorView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    fun setErrorMessage(msg: String?) {
        val old = errorMessage
        if (msg == old) return
        setError(msg)
        // Set only once a message has actually changed, and polite lets screen readers announce
        // later text changes.
        errorView.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
    }
}
