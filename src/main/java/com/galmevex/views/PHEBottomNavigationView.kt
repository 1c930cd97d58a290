package com.galmevex.views

import navigation.BaseBottomNavigationView
import menuitems.ContentDescribable
import viewutils.ViewAttributes
import menus.MenuItemDescriptions
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import insets.WindowInsetsListener
import app.resources.StyleableIds

/**
 * Icon and translation settings come from the styled attributes. Every menu item gets a content
 * description built from its title.
 */
open class PHEBottomNavigationView(
    context: Context,
    attrs: AttributeSet?
) : BaseBottomNavigationView(context, attrs, 0) {

    init {
        // The final argument is the default style, used for any attribute the layout and theme
        // leave unset.
        val attributes = ViewAttributes.obtainTintedStyledAttributes(
            getContext(),
            attrs,
            StyleableIds.badgeAttrs,
            0,
            2132083726
        )
        val a = attributes.typedArray

        itemHorizontalTranslationEnabled =
            a.getBoolean(2, true)

        // Only overrides the minimum height when the attribute is present; otherwise the base
        // view's value stays.
        if (a.hasValue(0)) {
            minimumHeight =
                a.getDimensionPixelSize(0, 0)
        }

        // Read but not applied.
        a.getBoolean(1, true)

        attributes.recycle()

        ViewAttributes.attach(this, WindowInsetsListener(3))

        val menu = menu

        for (menuIndex in 0 until menu.size()) {
            val menuItem = menu.getItem(menuIndex)

            val contentDescription =
                resources.getString(
                    2132017441,
                    menuItem.title.toString()
                )

            // ContentDescribable items take the description directly. Others get it only on API 26
            // (O) and up; below that they are left without one.
            when (menuItem) {
                is ContentDescribable ->
                    menuItem.setContentDescription(
                        contentDescription
                    )
                else ->
                    if (Build.VERSION.SDK_INT
                        >= Build.VERSION_CODES.O
                    ) {
                        MenuItemDescriptions.setContentDescription(
                            menuItem,
                            contentDescription
                        )
                    }
            }
        }
    }
}
