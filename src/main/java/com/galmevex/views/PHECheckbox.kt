/*
 * Wraps a MaterialCheckBox and an error TextView from an inflated layout. XML attributes configure
 * the label, checked state, error text, a card-like style and wrap-content height. A non-empty
 * error attribute shows the error text and, on API 23 and above, also tints the box with the error
 * color; the label color is also applied only on those versions. Children are cached by id, and
 * the public methods forward label, error text, error visibility, checked state and the change
 * listener to the inner views.
 */
package com.galmevex.views

import accessibility.AccessibilityUtils
import androidx.core.content.ContextCompat
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.CompoundButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.checkbox.MaterialCheckBox
import app.adapters.ScreenContentUtils

open class PHECheckbox(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Only successful lookups are stored; an id that is absent is searched again on every call.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    /**
     * Non-null cast, so it throws if the layout has no n_checkbox or that view has another type.
     */
    val checkboxComponent: MaterialCheckBox
        get() = findCachedView(R.id.n_checkbox) as MaterialCheckBox

    val errorTextField : TextView ?
        get() = findCachedView(R.id.n_checkbox_error_text) as TextView?

    open val errorColor : Int
        get() = ContextCompat.getColor(context, 2131100502)

    /**
     * Like errorColor, this is resolved from the color resource on every read, and both are open
     * so a subclass can return other colors.
     */
    open val textColor : Int
        get() = ContextCompat.getColor(context, 2131100508)

    init {
        LayoutInflater.from(context).inflate(2131558697, this, true)

        attrs?.let {
            var typedArray = context.obtainStyledAttributes(attrs, R.styleable.PHECheckbox, 0, 0)

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                (findCachedView(R.id.n_checkbox) as MaterialCheckBox).setTextColor(ColorStateList.valueOf(textColor))
                // The range 1..Int.MAX_VALUE matches any non-empty string. A missing attribute
                // yields a null length and an empty one yields 0, and both leave the tint
                // unchanged.
                when(typedArray.getString(R.styleable.PHECheckbox_pheCheckboxErrorText)?.length){
                    in 1..Int.MAX_VALUE -> (findCachedView(R.id.n_checkbox) as MaterialCheckBox).compoundDrawableTintList = ColorStateList.valueOf(
                        errorColor
                    )
                }
            }
            (findCachedView(R.id.n_checkbox_error_text) as TextView).visibility = View.GONE
            // The error view starts hidden and becomes visible only for a non-empty value, which
            // also becomes its text.
            typedArray.getString(R.styleable.PHECheckbox_pheCheckboxErrorText)?.let {
                (findCachedView(R.id.n_checkbox_error_text) as TextView).visibility =
                    if (it.isEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                (findCachedView(R.id.n_checkbox_error_text) as TextView).text = it
            }

            (findCachedView(R.id.n_checkbox) as MaterialCheckBox).text = typedArray.getString(R.styleable.PHECheckbox_pheCheckboxText)
            // Defaults to unchecked when the attribute is missing.
            setChecked(typedArray.getBoolean(R.styleable.PHECheckbox_pheCheckboxChecked, false))


            // Card mode gives the box a background drawable, 20 dp of start and end padding, 2 dp
            // of container padding and 2 dp of elevation; otherwise all of these are cleared to
            // null or 0. The card branch casts cardContainer as non-null, while the other branch
            // tolerates its absence.
            if (typedArray.getBoolean(R.styleable.PHECheckbox_pheCheckboxCard, false)) {
                (findCachedView(R.id.n_checkbox) as MaterialCheckBox).background = context.getDrawable(2131231126)
                AccessibilityUtils.setDrawablePaddingStart(findCachedView(R.id.n_checkbox) as MaterialCheckBox, ScreenContentUtils.dp(20f))
                AccessibilityUtils.setDrawablePaddingEnd(findCachedView(R.id.n_checkbox) as MaterialCheckBox, ScreenContentUtils.dp(20f))
                (findCachedView(R.id.cardContainer) as ConstraintLayout).setPadding(
                    ScreenContentUtils.dp(2f),
                    ScreenContentUtils.dp(2f),
                    ScreenContentUtils.dp(2f),
                    ScreenContentUtils.dp(2f)
                )
                (findCachedView(R.id.n_checkbox) as MaterialCheckBox).elevation = ScreenContentUtils.dp(2f).toFloat()
            } else {
                (findCachedView(R.id.n_checkbox) as MaterialCheckBox).background = null
                AccessibilityUtils.setDrawablePaddingStart(findCachedView(R.id.n_checkbox) as MaterialCheckBox, 0)
                AccessibilityUtils.setDrawablePaddingEnd(findCachedView(R.id.n_checkbox) as MaterialCheckBox, 0)
                (findCachedView(R.id.cardContainer) as ConstraintLayout?)?.setPadding(0, 0, 0, 0)
                (findCachedView(R.id.n_checkbox) as MaterialCheckBox).elevation = 0f
            }

            // Only true changes the height; false keeps the height from the layout.
            val heightParam = typedArray.getBoolean(R.styleable.PHECheckbox_pheCheckboxWrapHeight, false)
            if (heightParam) {
                val layoutParams = (findCachedView(R.id.n_checkbox) as MaterialCheckBox).layoutParams as ViewGroup.LayoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                (findCachedView(R.id.n_checkbox) as MaterialCheckBox).layoutParams = layoutParams
            }

            typedArray.recycle()
        }
    }

    /**
     * Showing the error also sends TYPE_VIEW_FOCUSED from the error view; hiding it sends no
     * event.
     */
    fun setErrorVisible(visible: Boolean){
        if(visible){
            (findCachedView(R.id.n_checkbox_error_text) as TextView).visibility = View.VISIBLE
            (findCachedView(R.id.n_checkbox_error_text) as TextView).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        } else (findCachedView(R.id.n_checkbox_error_text) as TextView).visibility = View.GONE
    }

    fun setText(text: String) {
        (findCachedView(R.id.n_checkbox) as MaterialCheckBox).text = text
    }

    /**
     * Changes only the text. Visibility stays as set by the attributes or setErrorVisible, and the
     * box tint is not updated.
     */
    fun setErrorText(errorText: String) {
        (findCachedView(R.id.n_checkbox_error_text) as TextView).text = errorText
    }

    fun setChecked(checked: Boolean) {
        (findCachedView(R.id.n_checkbox) as MaterialCheckBox).isChecked = checked
    }

    val isChecked: Boolean
        get() = (findCachedView(R.id.n_checkbox) as MaterialCheckBox).isChecked

    /**
     * Passing null removes the current listener from the inner box.
     */
    fun setOnCheckedChangeListener(
        listener: CompoundButton.OnCheckedChangeListener?,
    ) {
        (findCachedView(R.id.n_checkbox) as MaterialCheckBox).setOnCheckedChangeListener(listener)
    }
}
