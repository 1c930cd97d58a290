package util

import android.content.Context

/** This many dp in pixels at the context's density. */
fun Number.dpToPx(context: Context): Float = toFloat() * context.resources.displayMetrics.density
