package extensions

import android.content.Context
import android.util.TypedValue

/** This many dp in pixels on the context's screen. */
fun Float.dpToPx(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics)

/** [dp] dp in pixels on this context's screen (RiskMeterView and ThisWeekFragment call it this way). */
fun Context.dpToPx(dp: Float): Float = dp.dpToPx(this)
