/*
 * Holds one screen's record (an id, a title, a description, an optional image, and an optional
 * button with its action and style) and lets it travel as JSON through Moshi or inside an Android
 * Parcel. Moshi maps the snake_case keys to the properties. The Parcel path writes the fields in
 * one fixed order, and the nested Creator rebuilds the object by reading them back in that same
 * order.
 */
package com.galmevex.quasalia.data.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OnboardScreen(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "image_id") val imageId: String?,
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "image_label") val imageLabel: String?,
    @Json(name = "button_title") val buttonTitle: String?,
    @Json(name = "button_action") val buttonAction: String? = "",
    @Json(name = "button_style") val buttonStyle: String? = "",
) : Serializable, Parcelable {

    /**
     * Field order here is the contract with createFromParcel. Any property that is added, removed
     * or reordered must be changed identically in both places, or the values come back shifted
     * into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(imageId)
        dest.writeString(imageUrl)
        dest.writeString(imageLabel)
        dest.writeString(buttonTitle)
        dest.writeString(buttonAction)
        dest.writeString(buttonStyle)
    }

    /**
     * Zero declares that the parcel contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OnboardScreen> {
        override fun createFromParcel(parcel: Parcel): OnboardScreen {
            // Title and description are forced non-null with !!. Parcels written by writeToParcel
            // always hold Strings there, but a parcel with a null in either slot throws
            // NullPointerException.
            return OnboardScreen(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OnboardScreen?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardScreen> = Creator()
    }
}
