/*
 * Builds a button whose text appearance, icon size, icon side and color scheme come from custom
 * XML attributes. The constructor reads the type and size enums, then sets the matching text
 * appearance and a pixel icon size. When an icon resource is given, it sizes the icon and places
 * it at the start or the end with extra padding. Colors and background are applied each time the
 * view is attached, based on the stored button type, so they replace anything set on them between
 * construction and attachment.
 */
package com.galmevex.views

import enumutils.IconSizeHelper
import androidx.core.content.ContextCompat
import buttons.ButtonType
import accessibility.AccessibilityUtils
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.TextViewCompat

open class PHEButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs, 0) {

    /**
     * Assigned only when attrs is non-null. onAttachedToWindow reads it, so a button built without
     * attributes needs it assigned before it is attached.
     */
    lateinit var buttonType : ButtonType
    /**
     * Icon edge length in pixels. It stays 0 when attrs is null or the size index matches no
     * branch.
     */
    var iconSize : Int = 0

    init {
        attrs?.let {
            var typedArray = context.obtainStyledAttributes(attrs, R.styleable.PHEButton, 0, 0)
            // The stored integer indexes ButtonType.values() directly, so the XML enum order must
            // match the declaration order of ButtonType; 0 is the default.
            buttonType = ButtonType.values()[typedArray.getInt(R.styleable.PHEButton_pheButtonType, 0)]

            // The raw size attribute selects an entry from the helper's options, and toIndex turns
            // that entry into the branch index used by the when below.
            var iconSizeTypedArray = IconSizeHelper.options(3)
            var iconSizeTypedArrayValue = iconSizeTypedArray[typedArray.getInt(R.styleable.PHEButton_pheButtonSize, 0)]
            var iconSizeIndex = IconSizeHelper.toIndex(iconSizeTypedArrayValue)
            // Indexes 0, 1 and 2 give icon sizes of 20, 16 and 12 dp, converted with the system
            // display density; at density 2.0, index 1 gives 32 px. Any other index leaves
            // iconSize at 0 and the text appearance unchanged.
            when (iconSizeIndex) {
                0 -> {
                    TextViewCompat.setTextAppearance(this, 2132083013)
                    iconSize = (20 * Resources.getSystem().displayMetrics.density).toInt()
                }
                1 -> {
                    TextViewCompat.setTextAppearance(this, 2132083014)
                    iconSize = (16 * Resources.getSystem().displayMetrics.density).toInt()
                }
                2 -> {
                    TextViewCompat.setTextAppearance(this, 2132083015)
                    iconSize = (12 * Resources.getSystem().displayMetrics.density).toInt()
                }
            }

            val drawableId = typedArray.getResourceId(R.styleable.PHEButton_pheButtonIcon, 0)
            // A resource id of 0 means no icon attribute was set, so no drawable is attached.
            if (drawableId != 0) {
                val drawable = ContextCompat.getDrawable(getContext(), drawableId)
                drawable?.apply {
                    // setCompoundDrawables uses the drawable's bounds as they are, so the bounds
                    // must be set before the drawable is attached.
                    setBounds(0, 0, iconSize, iconSize)

                    var iconPositionTypedArray = IconSizeHelper.options(2)
                    var iconPositionTypedArrayValue = iconPositionTypedArray[typedArray.getInt(R.styleable.PHEButton_pheButtonIconPosition, 0)]
                    var iconPositionIndex = IconSizeHelper.toIndex(iconPositionTypedArrayValue)
                    // Inside apply, this is the drawable, so the button is reached through
                    // this@PHEButton. Position 0 puts the icon at the start and 1 at the end, each
                    // with 12 dp of added padding on that side; other values attach no drawable.
                    when (iconPositionIndex) {
                        0 -> {
                            val paddingStartToAdd = (12 * Resources.getSystem().displayMetrics.density).toInt()
                            AccessibilityUtils.setDrawablePaddingStart(this@PHEButton, paddingStartToAdd)
                            setCompoundDrawables(this, null, null, null)
                        }
                        1 -> {
                            val paddingEndToAdd = (12 * Resources.getSystem().displayMetrics.density).toInt()
                            AccessibilityUtils.setDrawablePaddingEnd(this@PHEButton, paddingEndToAdd)
                            setCompoundDrawables(null, null, this, null)
                        }
                    }
                }

            }
            // Recycled only after the icon-position read inside the drawable block, which still
            // uses the array.
            typedArray.recycle()

        }

    }

    /**
     * Text color and, on API 23 and above, the compound drawable tint come from the same color
     * state list, so icon and text change together; below API 23 the icon keeps its own colors.
     */
    fun applyColorStyle(colorStyle: Int) {
        if  (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            compoundDrawableTintList = ContextCompat.getColorStateList(context, colorStyle)
        }
        setTextColor(ContextCompat.getColorStateList(context, colorStyle))
    }

    /**
     * Runs on every attach, so the color and background for buttonType replace values set from
     * code beforehand; ordinals outside 0..3 apply nothing. Being final, subclasses cannot
     * override this styling.
     */
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        when (buttonType.ordinal){
            0 -> {
                applyColorStyle(2131100531)
                background = context.getDrawable(2131231116)
            }
            1 -> {
                applyColorStyle(2131100532)
                background = context.getDrawable(2131231117)
            }
            2 -> {
                applyColorStyle(2131100533)
                background = context.getDrawable(2131231118)
            }
            3 -> {
                applyColorStyle(2131100530)
                background = context.getDrawable(2131231114)
            }
        }
    }
}
