/*
 * Information page with a title, description, image and two PHEButton actions, inflated from
 * general_page_layout into itself. The text and label setters ignore null and leave the view
 * unchanged, and the click setters wrap the given callback in a listener. The second button is
 * also exposed directly, while the first is reachable only through its setter.
 */
package com.galmevex.quasalia.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.galmevex.quasalia.R
import com.galmevex.views.PHEButton

class PageInfoView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, DEFAULT_VALUE) {

    private val description: TextView
    private val title: TextView
    private val image: ImageView

        /**
         * Title and image are exposed only as plain View, so callers can position or animate them
         * but not change their content.
         */
        val imageView: View
        get() = image

    val titleView: View
        get() = title

    private val firstButton: PHEButton
    val secondButton: PHEButton

    init {
        LayoutInflater.from(context).inflate(R.layout.general_page_layout, this, true)
        title = findViewById(R.id.title)
        description = findViewById(R.id.description)
        image = findViewById(R.id.page_image)
        firstButton = findViewById(R.id.action_1_button)
        secondButton = findViewById(R.id.action_2_button)
    }

    /**
     * Replaces any color state list from the layout with one fixed primaryText color for all
     * states.
     */
    fun applyTextColors() {
        title.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.primaryText)))
        description.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.primaryText)))
    }

    fun setDescription(descriptionText: String?) {
        descriptionText?.let {
            description.text = it
        }
    }

    fun setImageLabel(imageLabel: String?) {
        imageLabel?.let {
            image.contentDescription = it
        }
    }

    /**
     * Each call replaces the button's previous listener.
     */
    fun setOnFirstButtonActionClickListener(callback: () -> Unit) {
        firstButton.setOnClickListener { callback() }
    }

    fun setOnSecondButtonActionClickListener(callback: () -> Unit) {
        secondButton.setOnClickListener { callback() }
    }

    fun setTitle(titleText: String?) {
        titleText?.let {
            title.text = it
            ViewCompat.setAccessibilityHeading(title, true)
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
