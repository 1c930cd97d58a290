/*
 * Configures a material bottom navigation bar while it is being constructed. It reads tinted
 * styled attributes for horizontal item translation and minimum height. It then registers an
 * insets listener that grows the bottom padding by the system window inset. Finally it gives each
 * menu item that exists at construction a content description, built by formatting a string
 * resource with the item's title. Everything runs in the constructor, so items added to the menu
 * later get no description from this class.
 */
package com.galmevex.views

import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.core.internal.view.SupportMenuItem
import com.google.android.material.internal.ThemeEnforcement
import androidx.core.view.MenuItemCompat
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import com.google.android.material.internal.ViewUtils
import com.google.android.material.R

open class PHEBottomNavigationView(
    context: Context,
    attrs: AttributeSet?
) : BottomNavigationView(context, attrs, 0) {

    init {
        // The styleable is material's; aapt v1 orders its attributes by its own ids, so they are read by name.
        // The final argument is the default style, used for any attribute the layout and theme
        // leave unset.
        val attributes = ThemeEnforcement.obtainTintedStyledAttributes(
            getContext(),
            attrs,
            R.styleable.BottomNavigationView,
            0,
            2132083726
        )
        // wrappedTypeArray is the underlying TypedArray; the wrapper, not this array, is what gets
        // recycled below.
        val a = attributes.wrappedTypeArray

        // Defaults to true when neither the layout nor the default style sets the attribute.
        isItemHorizontalTranslationEnabled =
            a.getBoolean(R.styleable.BottomNavigationView_itemHorizontalTranslationEnabled, true)

        // minimumHeight is overwritten only when the attribute is present, so an absent value
        // keeps the view's current minimum instead of forcing 0.
        if (a.hasValue(R.styleable.BottomNavigationView_android_minHeight)) {
            minimumHeight =
                a.getDimensionPixelSize(R.styleable.BottomNavigationView_android_minHeight, 0)
        }

        // Read but not applied.
        a.getBoolean(R.styleable.BottomNavigationView_compatShadowEnabled, true)

        // Every read has to happen before this call, since the array must not be used once it is
        // recycled.
        attributes.recycle()

        // The bottom padding follows the system navigation bar.
        ViewUtils.doOnApplyWindowInsets(this) { view, insets, padding ->
            padding.bottom += insets.systemWindowInsetBottom
            // applyToView writes the adjusted padding back onto the view.
            padding.applyToView(view)
            // The insets are returned unchanged, so they stay available to the rest of the
            // hierarchy.
            insets
        }

        val menu = menu

        for (menuIndex in 0 until menu.size()) {
            val menuItem = menu.getItem(menuIndex)

            // The title is passed as the format argument; a null title becomes the text "null"
            // through Kotlin's toString on a nullable value.
            val contentDescription =
                resources.getString(
                    2132017441,
                    menuItem.title.toString()
                )

            // SupportMenuItem accepts a description directly. Other items get one through
            // MenuItemCompat only on API 26 and above, so below that they keep none.
            when (menuItem) {
                is SupportMenuItem ->
                    menuItem.setContentDescription(
                        contentDescription
                    )
                else ->
                    if (Build.VERSION.SDK_INT
                        >= Build.VERSION_CODES.O
                    ) {
                        MenuItemCompat.setContentDescription(
                            menuItem,
                            contentDescription
                        )
                    }
            }
        }
    }
}
