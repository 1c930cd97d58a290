package carousel

import android.os.Parcelable

/** Where a carousel was: its page, and for a list its layout manager's saved state. */
data class CarouselState(val position: Int, val layoutState: Parcelable? = null)
