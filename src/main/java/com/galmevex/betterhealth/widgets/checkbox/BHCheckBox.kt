package com.galmevex.betterhealth.widgets.checkbox

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.checkbox.MaterialCheckBox

/**
 * The app's Material check box, which the settings layouts use.
 */
open class BHCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialCheckBox(context, attrs)
