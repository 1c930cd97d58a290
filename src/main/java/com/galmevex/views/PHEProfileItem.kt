package com.galmevex.views

import java.io.Serializable

/**
 * Data-class equality also compares the callback fields, so items with equal text but different
 * callback instances may not be equal.
 */
data class PHEProfileItem(
    val title: String?,
    val subtitle: String? = null,
    val description: String? = null,
    val onClickCallback: () -> Unit = {}, // store button clicked callback here
    val hasChevron: Boolean = false,
    val onSwitchCallback: (Boolean) -> Unit = {}, // handle switch changes here
    val hasSwitch: Boolean = false,
    val hasSwitchTurnOn: Boolean? = false,
    val subtitleArray: Int? = null,
    val subtitleArrayPosition: Int? = null
) : Serializable, app.model.MenuItemModel {
    /**
     * The seven-value form the profile screen builds its rows with: title, subtitle, click action,
     * chevron, switch action, switch shown, switch on. A null action does nothing.
     */
    constructor(
        title: String?, description: String?, action: (() -> Unit)?, showCheckBox: Boolean,
        onCheckedChange: ((Boolean) -> Unit)?, enabled: Boolean, checked: Boolean?,
    ) : this(title, description, null, action ?: {}, showCheckBox, onCheckedChange ?: {}, enabled, checked)

    companion object {
        /**
         * Callers need the companion in scope to call this extension. It changes only
         * hasSwitchTurnOn; the other arguments repeat the current values.
         */
        fun PHEProfileItem.withSwitchOff(): PHEProfileItem {
            return this.copy(
                title = this.title,
                subtitle = this.subtitle,
                description = this.description,
                onClickCallback = this.onClickCallback,
                hasChevron = this.hasChevron,
                onSwitchCallback = this.onSwitchCallback,
                hasSwitch = this.hasSwitch,
                hasSwitchTurnOn = false,
                subtitleArray = this.subtitleArray,
                subtitleArrayPosition = this.subtitleArrayPosition
            )
        }
    }
}
