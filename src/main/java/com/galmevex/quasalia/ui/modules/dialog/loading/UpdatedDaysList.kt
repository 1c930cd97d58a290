package com.galmevex.quasalia.ui.modules.dialog.loading

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * ArrayList wrapper implements Parcelable.
 */
@Parcelize
data class UpdatedDaysList(
    val days: ArrayList<Long>
) : Parcelable
