/*
 * Extends TextInputEditText so that, while empty and unfocused, its bottom padding grows by its
 * distance from the enclosing TextInputLayout's top, and shrinks back on focus or input. Attaching
 * installs a focus listener and a one-shot pre-draw listener, and both feed updatePadding.
 */
package com.galmevex.views

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

open class PHEFormsInputEditText constructor(context: Context, attrs: AttributeSet): TextInputEditText(context, attrs) {

    private var basePaddingBottom: Int? = null

    private fun getTextInputLayout(): TextInputLayout? {
        return if (parent is TextInputLayout) parent as TextInputLayout
        else parent?.parent as? TextInputLayout
    }

    private fun getTextInputEditText(): TextInputEditText {
        return this
    }

    /**
     * Adds up each view's top from this edit text to the TextInputLayout, e.g. 0 here plus 48 for
     * a frame in between gives 48. Without a TextInputLayout above, the walk reaches a parent that
     * is not a View and the cast throws.
     */
    private fun getTextInputLayoutTopSpace(): Int {
        var top = 0
        var container: View = getTextInputEditText()
        do {
            top += container.top
            container = container.parent as View
        } while (container !is TextInputLayout)
        return top
    }

    fun setPaddingDp(left: Float, top: Float, right: Float, bottom: Float) {
        // toInt truncates, so at density 2.75, 16 dp becomes 44 px and 12.5 dp becomes 34.
        setPadding(
            (left * Resources.getSystem().displayMetrics.density).toInt(),
            (top * Resources.getSystem().displayMetrics.density).toInt(),
            (right * Resources.getSystem().displayMetrics.density).toInt(),
            (bottom * Resources.getSystem().displayMetrics.density).toInt())
    }

    fun updatePadding(
        hasFocus: Boolean,
        hasValue: Boolean,
    ){
        // The first call fixes the base bottom padding, so the extra space never stacks on an
        // already enlarged value. For example, a base of 33 and a top space of 48 give 81 when the
        // field is empty and unfocused, and 33 otherwise.
        if (basePaddingBottom == null) basePaddingBottom = paddingBottom

        if (hasFocus || hasValue) getTextInputEditText().setPadding(paddingLeft, paddingTop, paddingRight, basePaddingBottom!!)
        else getTextInputEditText().setPadding(paddingLeft, paddingTop, paddingRight, basePaddingBottom!! + getTextInputLayoutTopSpace())
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Replaces any focus listener set earlier on this view.
        getTextInputEditText().onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            val hasValue = !getTextInputEditText().text.isNullOrEmpty()
            updatePadding(hasFocus, hasValue)
        }
        // Applies the bottom padding once, right before the first draw
        getTextInputEditText().viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                getTextInputEditText().viewTreeObserver.removeOnPreDrawListener(this)
                updatePadding(getTextInputEditText().hasFocus(), !getTextInputEditText().text.isNullOrEmpty())
                return true
            }
        })
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        background = if (enabled) null else context.getDrawable(R.drawable.phe_input_disabled_bottom_line)
    }
}
