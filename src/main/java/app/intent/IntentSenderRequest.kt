package app.intent

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import app.profile.DayStatusCodec

/**
 * A request holding an [IntentSender] to launch, with an optional fill-in [Intent] and flags.
 *
 * @param intentSender an intent sender to launch
 * @param fillInIntent intent to populate the launched intentSender with
 * @param flagsMask Intent flags in the original IntentSender that you would like to change.
 * @param flagsValues desired values for any bits set in flagsMask
 */
class IntentSenderRequest(
    @JvmField val intentSender: IntentSender,
    @JvmField val fillInIntent: Intent?,
    @JvmField val flagsMask: Int,
    @JvmField val flagsValues: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This write order is the parcel format: the reading side must take the sender, fill-in
        // intent, mask and values in exactly this order.
        dest.writeParcelable(intentSender, flags)
        // fillInIntent may be null; writeParcelable records the null so it reads back as null.
        dest.writeParcelable(fillInIntent, flags)
        dest.writeInt(flagsMask)
        dest.writeInt(flagsValues)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<IntentSenderRequest> =
            DayStatusCodec(12) as Parcelable.Creator<IntentSenderRequest>
    }
}
