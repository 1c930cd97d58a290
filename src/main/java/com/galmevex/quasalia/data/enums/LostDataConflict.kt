/*
 * Lists the kinds of lost-data conflict as a Parcelable enum. A value goes into a Parcel as its
 * constant name and is rebuilt from that name with valueOf when read back.
 */
package com.galmevex.quasalia.data.enums

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class LostDataConflict : Parcelable {
    DIFFERENT_USER_DETAILS_20X,
    DIFFERENT_GOALS_20X,
    DIFFERENT_PLEDGE_20X,
    DIFFERENT_WEEK_20X,
    DIFFERENT_USER_DETAILS_302,
    DIFFERENT_GOALS_302,
    DIFFERENT_PLEDGE_302,
    DIFFERENT_WEEK_302,
    DRINK_FREE_DAYS_AVAILABLE;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<LostDataConflict> {
        /**
         * This throws IllegalArgumentException for a name that matches no constant, and the !!
         * throws on a null string.
         */
        override fun createFromParcel(dest: Parcel): LostDataConflict = valueOf(dest.readString()!!)
        override fun newArray(size: Int): Array<LostDataConflict?> = arrayOfNulls(size)
    }
}
