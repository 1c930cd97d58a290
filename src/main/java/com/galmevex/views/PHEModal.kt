/*
 * Inflates phe_modal into this ConstraintLayout and fills its button text, message, title and
 * image from the PHEModal XML attributes; the one runtime hook attaches a click listener to that
 * same button.
 */
package com.galmevex.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load

open class PHEModal constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    init {
        LayoutInflater.from(context).inflate(R.layout.phe_modal, this, true)
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.PHEModal, 0, 0)
            findViewById<PHEButton>(R.id.modalLinkButton).text = ta.getString(R.styleable.PHEModal_pheModalButtonText)
            findViewById<TextView>(R.id.modalMessage).text = ta.getString(R.styleable.PHEModal_pheModalMessage)
            findViewById<TextView>(R.id.modalTitle).text = ta.getString(R.styleable.PHEModal_pheModalTitle)

            // The image attribute is read as a string and handed to Coil's load extension, which
            // fetches and sets the image asynchronously rather than during construction.
            findViewById<ImageView>(R.id.pheModalImage).load(ta.getString(R.styleable.PHEModal_pheModalImage))
            ta.recycle()
        }
    }
    fun setOnModalButtonClickListener(listener: OnClickListener?) {
        findViewById<PHEButton>(R.id.modalLinkButton).setOnClickListener(listener)
    }
}
