package com.galmevex.quasalia.data.models

import java.io.Serializable

/** A reason to cut down, stored in the Goal table; [mode] marks the list's trailing input row. */
data class Goal(
    val id: Int = 0,
    val title: String? = null,
    var isChecked: Boolean = false,
    val isCustom: Boolean = false
) : Serializable {
    @Transient
    var mode: GoalType = GoalType.GOAL
}
