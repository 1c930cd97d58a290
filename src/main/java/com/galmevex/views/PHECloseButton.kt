/*
 * Sets up a button labelled "Close" with a fixed text appearance and an 18 dp close icon at its
 * start, sized with the system display density; the constructor reads no attributes of its own.
 */
package com.galmevex.views

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

open class PHECloseButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs, 0) {

    init {
        val resources = Resources.getSystem()

        text = "Close"
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_PHE_CloseButton)

        // At density 2.0 this gives 36 px.
        val iconSize = (18 * resources.displayMetrics.density).toInt() // Convert dp to pixels
        val drawable = ContextCompat.getDrawable(context, R.drawable.phe_close_icon)
        drawable?.apply {
            setBounds(0, 0, iconSize, iconSize)
            setCompoundDrawables(this, null, null, null)
        }
    }
}
