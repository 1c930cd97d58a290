/*
 * Builds a title bar by inflating phe_title_bar and setting its title, back button, step header,
 * two action buttons and colors from the PHETitleBar attributes, which are read by raw index.
 * Colors come from a TitleBarColor chosen by ordinal in setTitleBarColor, which passes a
 * background and a foreground color resource to applyTitleBarColors. The public setters later
 * change texts, icons and click listeners on the same child views.
 */
package com.galmevex.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import enums.TitleBarColor

open class PHETitleBar constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    init {
        LayoutInflater.from(context).inflate(R.layout.phe_title_bar, this, true)

        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.PHETitleBar, 0, 0)
            // Indices are positions in the R.styleable.PHETitleBar array, so reordering or adding
            // attributes there changes which value each read returns.
            findViewById<TextView>(R.id.titleText).text = ta.getString(6)

            if (ta.getBoolean(3, false)) {
                findViewById<AppCompatButton>(R.id.backButton).isVisible = true
            } else {
                findViewById<AppCompatButton>(R.id.backButton).isVisible = false
            }

            // When enabled, the header shows the two counts, each defaulting to 0, formatted into
            // the phe_ui_title_bar_stepper string.
            if (ta.getBoolean(4, false)) {
                findViewById<TextView>(R.id.headerText).isVisible = true
                val currentCount = ta.getInt(0, 0)
                val totalCount = ta.getInt(5, 0)
                findViewById<TextView>(R.id.headerText).text = String.format(resources.getString(R.string.phe_ui_title_bar_stepper), currentCount, totalCount)
            } else {
                findViewById<TextView>(R.id.headerText).isVisible = false
            }

            // Each action button starts hidden and is shown only for a non-empty text; a missing
            // attribute or an empty string keeps it hidden.
            findViewById<AppCompatButton>(R.id.leftActionButton).isVisible = false
            ta.getString(1)?.let { text ->
                findViewById<AppCompatButton>(R.id.leftActionButton).text = text
                if (text.isNotEmpty()) findViewById<AppCompatButton>(R.id.leftActionButton).isVisible = true
            }

            findViewById<AppCompatButton>(R.id.rightActionButton).isVisible = false
            ta.getString(2)?.let { text ->
                findViewById<AppCompatButton>(R.id.rightActionButton).text = text
                if (text.isNotEmpty()) findViewById<AppCompatButton>(R.id.rightActionButton).isVisible = true
            }

            // The stored integer indexes TitleBarColor.values() and is 0 when unset; a value
            // outside the enum's range throws ArrayIndexOutOfBoundsException during inflation.
            setTitleBarColor(TitleBarColor.values()[ta.getInt(7, 0)])
            ta.recycle()
        }
    }

    fun findCachedViewById(id: Int): android.view.View? = findViewById(id)

    fun setTitleText(title: String) {
        findViewById<TextView>(R.id.titleText).text = title
    }

    /**
     * One foreground color goes to the text of the title, the header, the back button and both
     * action buttons. The background color goes to the inner toolbar view rather than to this
     * layout.
     */
    fun applyTitleBarColors(
        @ColorRes backgroundColor: Int,
        @ColorRes iconColor: Int,
    ) {
        val iconColorInt = ContextCompat.getColor(context, iconColor)
        findViewById<TextView>(R.id.titleText).setTextColor(iconColorInt)
        findViewById<TextView>(R.id.headerText).setTextColor(iconColorInt)
        findViewById<AppCompatButton>(R.id.leftActionButton).setTextColor(iconColorInt)
        findViewById<AppCompatButton>(R.id.rightActionButton).setTextColor(iconColorInt)
        findViewById<AppCompatButton>(R.id.backButton).setTextColor(iconColorInt)
        // Compound drawable tint lists need API 23, so on older devices the icons keep their own
        // colors while the texts still change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            findViewById<AppCompatButton>(R.id.backButton).compoundDrawableTintList = ColorStateList.valueOf(iconColorInt)
            findViewById<AppCompatButton>(R.id.leftActionButton).compoundDrawableTintList = ColorStateList.valueOf(iconColorInt)
            findViewById<AppCompatButton>(R.id.rightActionButton).compoundDrawableTintList = ColorStateList.valueOf(iconColorInt)
        }
        findViewById<ConstraintLayout>(R.id.toolbar).setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
    }

    fun setLeftActionLeftIcon(icon: Drawable?) {
        // Each icon setter replaces all four compound drawables of its button, so setting a left
        // icon clears a right icon set earlier, and passing null removes the icon.
        findViewById<AppCompatButton>(R.id.leftActionButton).setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
    }

    fun setLeftActionRightIcon(icon: Drawable?) {
        findViewById<AppCompatButton>(R.id.leftActionButton).setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
    }

    fun setRightActionLeftIcon(icon: Drawable?) {
        findViewById<AppCompatButton>(R.id.rightActionButton).setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
    }

    fun setRightActionRightIcon(icon: Drawable?) {
        findViewById<AppCompatButton>(R.id.rightActionButton).setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
    }

    fun setOnBackActionClickListener(listener: OnClickListener?) {
        findViewById<AppCompatButton>(R.id.backButton).setOnClickListener(listener)
    }

    fun setOnLeftActionClickListener(listener: OnClickListener?) {
        findViewById<AppCompatButton>(R.id.leftActionButton).setOnClickListener(listener)
    }

    fun setOnRightActionClickListener(listener: OnClickListener?) {
        findViewById<AppCompatButton>(R.id.rightActionButton).setOnClickListener(listener)
    }

    fun setTitleBarColor(titleBarColor: TitleBarColor){
        // Ordinals 0 and 2 give the same scheme, and any ordinal above 3 leaves the current colors
        // untouched.
        when (titleBarColor.ordinal) {
            0 -> applyTitleBarColors(R.color.scroll_view_background_color, R.color.black)
            1 -> applyTitleBarColors(R.color.yellow_2, R.color.pink)
            2 -> applyTitleBarColors(R.color.scroll_view_background_color, R.color.black)
            3 -> applyTitleBarColors(R.color.white, R.color.pink)
        }
    }
}
