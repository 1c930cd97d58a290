/*
 * Sets this TextInputLayout's error text color to system_pink_d on every attach; the single empty
 * state set matches any state, so that color applies in all of them.
 */
package com.galmevex.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout

open class PHEFormsInput constructor(context: Context, attrs: AttributeSet): TextInputLayout(context, attrs) {

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val states = arrayOf(intArrayOf())
        val colors = intArrayOf(ContextCompat.getColor(context, R.color.system_pink_d))
        setErrorTextColor(ColorStateList(states, colors))
    }
}
