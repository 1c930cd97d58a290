/*
 * Rebuilds the article details fragment's navigation arguments from a Bundle, or from a
 * SavedStateHandle by copying every key and value into a new Bundle and applying the same rules.
 * The two title bar flags default to false when absent, and the color name defaults to
 * "greenDark". The slug is required. A missing slug, or a slug or color key that holds a null
 * string, throws IllegalArgumentException.
 */
package app.articledetails

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.navigation.NavArgHelper

/**
 * Navigation arguments for ArticleDetailsFragment.
 */
public data class ArticleDetailsFragmentArgs(
  /**
   * Slug identifying the article.
   */
  public val slug: String,
  /**
   * Whether to show the back action on the title bar.
   */
  public val StringNavShowTitleBarBackAction: Boolean,
  /**
   * Whether to show the title bar.
   */
  public val StringNavShowTitleBar: Boolean,
  /**
   * Name of the title bar color; "greenDark" when the argument is absent.
   */
  public val StringNavTitleBarColor: String,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ArticleDetailsFragmentArgs {
      val __showTitleBarBackAction : Boolean
      // The back-action flag is read only when NavArgHelper.hasValue reports the key for this
      // bundle; otherwise it falls back to false.
      if (NavArgHelper.hasValue(bundle,"bundle",ArticleDetailsFragmentArgs::class.java,"@string/nav_show_title_bar_back_action")) {
        __showTitleBarBackAction = bundle.getBoolean("@string/nav_show_title_bar_back_action")
               } else {
        __showTitleBarBackAction = false
      }
      val __showTitleBar : Boolean
      // A missing key gives false, so an empty bundle leaves both flags false and then fails at
      // the slug check below.
      if (bundle.containsKey("@string/nav_show_title_bar")) {
        __showTitleBar = bundle.getBoolean("@string/nav_show_title_bar")
               } else {
        __showTitleBar = false
      }
      // The flags are read before this check, so a bundle without "slug" throws here whatever
      // flags it carries.
      if (bundle.containsKey("slug")) {
        val __slug : String?
        __slug = bundle.getString("slug")
        // containsKey is also true for a key mapped to null, so that case has to be rejected
        // separately.
        if (__slug == null) {
          throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
        }
        val __titleBarColor : String?
        if (bundle.containsKey("@string/nav_title_bar_color")) {
          __titleBarColor = bundle.getString("@string/nav_title_bar_color")
          if (__titleBarColor == null) {
            throw IllegalArgumentException("Argument \"@string/nav_title_bar_color\" is marked as non-null but was passed a null value.")
          }
                  } else {
          // The default applies only when the key is absent; a key that is present but null throws
          // above instead.
          __titleBarColor = "greenDark"
        }
        return ArticleDetailsFragmentArgs(__slug, __showTitleBarBackAction, __showTitleBar,
            __titleBarColor)
      } else {
        throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
      }
    }

    /** The same rules as fromBundle, over the view model's saved state. */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ArticleDetailsFragmentArgs =
      fromBundle(bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray()))
  }
}
