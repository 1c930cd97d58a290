/*
 * Builds a menu row from an inflated layout that holds a title, subtitle, description, chevron and
 * switch. The row is set up from XML attributes at construction, or later from a PHEProfileItem
 * through setItem. Every child lookup goes through findCachedView, so each id is searched once and
 * then served from viewCache. The subtitle view doubles as a switch-state label: updateSwitchLabel
 * writes the state there in transparent text, and setOnSwitchItemClick announces it together with
 * the title for accessibility.
 */
package com.galmevex.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Locale

open class PHEVerticalMenuItem(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Child views keyed by id; entries are added on first lookup and never removed.
     */
    private val viewCache = mutableMapOf<Int, View>()

    init {
        // Inflation must come first, since every setter below reads children of this layout;
        // attachToRoot true places them directly under this ConstraintLayout.
        LayoutInflater.from(context)
            .inflate(
                R.layout.phe_profile_item,
                this,
                true
            )

        // Without attrs, the layout's own defaults stay until the setters or setItem run.
        attrs?.let { safeAttrs ->
            val typedArray = context.obtainStyledAttributes(
                safeAttrs,
                R.styleable.PHEVerticalMenuItem,
                0,
                0
            )
            val title = typedArray.getString(R.styleable.PHEVerticalMenuItem_pheItemTitle)
            // setTitle ignores null, so a missing attribute leaves the layout's text in place.
            setTitle(
                title
            )

            val subtitle = typedArray.getString(R.styleable.PHEVerticalMenuItem_pheItemSubtitle)
            setSubtitle(
                subtitle
            )

            val description = typedArray.getString(R.styleable.PHEVerticalMenuItem_pheItemDescription)
            // A non-null description also makes its view visible; with none, that view keeps its
            // inflated visibility.
            setDescription(
                description
            )

            if (
                typedArray.getBoolean(
                    R.styleable.PHEVerticalMenuItem_pheItemShowChevron,
                    false
                )
            )
                findCachedView<ImageView>(R.id.iv_expand_chevron).visibility =
                    View.VISIBLE
            else
                findCachedView<ImageView>(R.id.iv_expand_chevron).visibility =
                    View.GONE


            // State 0 (the default) picks navchevron and 1 picks chevrondown; any other value
            // keeps the layout's drawable. Visibility was set separately above.
            when (typedArray.getInt(R.styleable.PHEVerticalMenuItem_pheItemChevronState, DEFAULT_STATE)) {
                0 -> findCachedView<ImageView>(R.id.iv_expand_chevron).setImageResource(
                    R.drawable.navchevron
                )

                1 -> findCachedView<ImageView>(R.id.iv_expand_chevron).setImageResource(
                    R.drawable.chevrondown
                )
            }

            val viewSwitch =
                typedArray.getBoolean(R.styleable.PHEVerticalMenuItem_pheItemShowSwitch, false)
            findCachedView<Switch>(R.id.sw_item_switch).visibility =
                if (viewSwitch) View.VISIBLE else View.GONE

            // Recycling comes after every read, because the TypedArray cannot be read once
            // recycled.
            typedArray.recycle()
        }
    }

    /**
     * Looks up the id once through findViewById and reuses the result; T is only cast, not
     * checked, so the caller's type must match the view.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCachedView(id: Int): T =
        viewCache.getOrPut(id) { findViewById<T>(id) } as T

    fun setTitle(newTitle: String?) {
        newTitle?.let { findCachedView<TextView>(R.id.tv_pheItemTitle).text = it }
    }

    fun setSubtitle(newSubtitle: String?) {
        newSubtitle?.let { findCachedView<TextView>(R.id.tv_pheItemSubtitle).text = it }
    }

    /**
     * Writes the label into the subtitle view, replacing any subtitle, and returns it so callers
     * can announce it; for example, true gives "switch, checked".
     */
    fun updateSwitchLabel(isChecked: Boolean): String {
        val stateText = if (isChecked) "checked" else "unchecked"
        val announcement = "switch, $stateText"
        findCachedView<TextView>(R.id.tv_pheItemSubtitle).apply {
            text = announcement
            // Transparent: the label is kept for accessibility only
            setTextColor(Color.TRANSPARENT)
        }
        return announcement
    }

    fun setDescription(newDescription: String?) {
        newDescription?.let {
            findCachedView<TextView>(R.id.tv_pheItemSubtitelDescription).text = it
            findCachedView<TextView>(R.id.tv_pheItemSubtitelDescription).visibility = View.VISIBLE
        }
    }

    /**
     * Uppercases with the default locale, so the result follows the device language.
     */
    fun setTitleToUpperCase(newTitle: String?) {
        newTitle?.let {
            findCachedView<TextView>(R.id.tv_pheItemTitle).text = it.uppercase(Locale.getDefault())
        }
    }

    fun setSwitchChecked(value: Boolean) {
        findCachedView<Switch>(R.id.sw_item_switch).isChecked = value
    }

    /** The profile screen's binding hands its rows over as their model type. */
    fun setItem(item: app.model.MenuItemModel?) = setItem(item as PHEProfileItem?)

    /**
     * Null data leaves the row unchanged.
     */
    fun setItem(data: PHEProfileItem?) {
        data ?: return

        findCachedView<TextView>(R.id.tv_pheItemTitle).text = data.title
        data.subtitle?.let { sub ->
            findCachedView<TextView>(R.id.tv_pheItemSubtitle).text = sub
        }
        // Visibility follows data.subtitle only; for example, a null subtitle hides the view even
        // if subtitleArray sets its text below.
        findCachedView<TextView>(R.id.tv_pheItemSubtitle).visibility =
            if (data.subtitle?.isNotBlank() == true) View.VISIBLE else View.GONE

        findCachedView<ImageView>(R.id.iv_expand_chevron).visibility =
            if (data.hasChevron) View.VISIBLE else View.GONE

        findCachedView<LinearLayout>(R.id.kv_item_container).setOnClickListener {
            data.onClickCallback()
        }

        // The checked state is applied before the new listener is attached, so that initial value
        // does not reach data.onSwitchCallback.
        findCachedView<Switch>(R.id.sw_item_switch).apply {
            // Visible only when needed
            visibility = if (data.hasSwitch) View.VISIBLE else View.GONE
            // Initial checked state
            data.hasSwitchTurnOn?.let { isChecked = it }
            // Dynamic action on toggle
            setOnCheckedChangeListener { _, isChecked ->
                data.onSwitchCallback(isChecked)
            }
        }

        // Both the array id and the position are needed; the array entry replaces the subtitle
        // text, and a position outside the array throws.
        data.subtitleArray?.let { arrayResId ->
            data.subtitleArrayPosition?.let { pos ->
                findCachedView<TextView>(R.id.tv_pheItemSubtitle).text =
                    resources.getStringArray(arrayResId)[pos]
            }
        }

        // Runs last, so for switch rows the subtitle text becomes the transparent state label,
        // replacing any text set above.
        if (data.hasSwitch) {
            updateSwitchLabel(findCachedView<Switch>(R.id.sw_item_switch).isChecked)
        }
    }

    fun setOnItemClick(onClickCallback: OnClickListener?) {
        findCachedView<LinearLayout>(R.id.kv_item_container).setOnClickListener(onClickCallback)
    }


    /**
     * Flips the switch before attaching onSwitchCallback, so the flip reaches only a listener set
     * earlier, not the new one.
     */
    fun setOnSwitchItemClick(onSwitchCallback: CompoundButton.OnCheckedChangeListener?) {
        setSwitchChecked(!findCachedView<Switch>(R.id.sw_item_switch).isChecked)
        findCachedView<Switch>(R.id.sw_item_switch).setOnCheckedChangeListener(onSwitchCallback)

        val container = findCachedView<LinearLayout>(R.id.kv_item_container)
        val title = findCachedView<TextView>(R.id.tv_pheItemTitle).text
        // The label reflects the state after the flip; for example, a row titled "Alerts" that is
        // turned on is announced as "Alerts, switch, checked".
        val newState = updateSwitchLabel(
            findCachedView<Switch>(R.id.sw_item_switch).isChecked
        )
        // Single announcement: "<title>, switch, checked"
        container.announceForAccessibility("$title, $newState")
    }
}
