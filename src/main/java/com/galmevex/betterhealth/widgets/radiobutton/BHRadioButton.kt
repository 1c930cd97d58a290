/*
 * A Material radio button that takes its default style from the bhRadioButtonStyle theme
 * attribute.
 */
package com.galmevex.betterhealth.widgets.radiobutton

import com.galmevex.betterhealth.widgets.R
import util.dpToPx

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.radiobutton.MaterialRadioButton

class BHRadioButton(context: Context, attrs: AttributeSet?) :
    MaterialRadioButton(context, attrs, R.attr.bhRadioButtonStyle) {
    init {
        // Keeps the touch target at least 48 dp tall.
        minimumHeight = 48.dpToPx(context).toInt()
    }
}
