/*
 * Wraps an ArrayList<Long> of days so it can be passed as a Parcelable navigation argument. The
 * list is written as a length prefix followed by each value, and Creator reads the values back in
 * the same order.
 */
package com.galmevex.quasalia.ui.modules.dialog.loading

import android.os.Parcel
import android.os.Parcelable

/**
 * ArrayList wrapper implements Parcelable.
 */
data class UpdatedDaysList(
    val days: ArrayList<Long>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing the length first lets the reader size the list; for example, [3, 7] is written
        // as 2, 3, 7.
        dest.writeInt(days.size)
        for (day in days) {
            dest.writeLong(day)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UpdatedDaysList> {
        override fun createFromParcel(parcel: Parcel): UpdatedDaysList {
            val size = parcel.readInt()
            val days = ArrayList<Long>(size)
            // Reads must follow the write order exactly, or every later value would be shifted.
            repeat(size) { days.add(parcel.readLong()) }
            return UpdatedDaysList(days)
        }

        override fun newArray(size: Int): Array<UpdatedDaysList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdatedDaysList> = Creator()
    }
}
