/*
 * Converts dp to whole pixels and applies them as a view's margins, padding or visibility. Through
 * JvmName, Java code sees these as static AndroidUtils methods, with the view as the first
 * argument. The margin helpers require MarginLayoutParams; any other params type throws
 * ClassCastException.
 */
@file:JvmName("AndroidUtils")

package app.util

import android.view.View
import android.view.ViewGroup
import extensions.dpToPx

// The app's view helpers, moved here from AndroidUtils.kt, whose other parts copy library code.
// Java callers (the binding classes) reach them as AndroidUtils.setViewVisible(view, visible).

internal inline fun View.setBottomMarginDp(dp : Float) {
  val params = this.layoutParams as ViewGroup.MarginLayoutParams
  val px = dp.dpToPx(this.context).toInt()
  val marginStart = params.marginStart
  val topMargin = params.topMargin
  val marginEnd = params.marginEnd
  params.marginStart = marginStart
  params.topMargin = topMargin
  params.marginEnd = marginEnd
  // Only the bottom margin changes; the other margins are written back as read. setLayoutParams
  // makes the view lay out again.
  params.bottomMargin = px
  this.setLayoutParams(params)
}

internal inline fun View.setHorizontalMarginDp(dp : Float) {
  val params = this.layoutParams as ViewGroup.MarginLayoutParams
  val px = dp.dpToPx(this.context).toInt()
  val px2 = dp.dpToPx(this.context).toInt()
  val topMargin = params.topMargin
  val bottomMargin = params.bottomMargin
  // Start and end get the same value; at density 2, 16f dp gives 32 px on each side.
  params.marginStart = px
  params.topMargin = topMargin
  params.marginEnd = px2
  params.bottomMargin = bottomMargin
  this.setLayoutParams(params)
}

internal inline fun View.setStartPaddingDp(dp : Float) {
  val px = dp.dpToPx(this.context).toInt()
  // Relative padding keeps start on the right in right-to-left layouts.
  this.setPaddingRelative(px, this.paddingTop, this.paddingEnd, this.paddingBottom)
}

internal inline fun View.setBottomPaddingDp(dp : Float) {
  val px = dp.dpToPx(this.context).toInt()
  this.setPaddingRelative(this.paddingStart, this.paddingTop, this.paddingEnd, px)
}

/**
 * GONE, not INVISIBLE, so a hidden view takes no space in its layout.
 */
internal inline fun View.setViewVisible(isVisible : Boolean) {
  this.visibility = if (isVisible) View.VISIBLE else View.GONE
}

internal inline fun View.setViewVisibleFlag(isVisible : Boolean) {
  this.visibility = if (isVisible) View.VISIBLE else View.GONE
}
