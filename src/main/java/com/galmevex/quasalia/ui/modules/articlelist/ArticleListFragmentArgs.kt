/*
 * Moves the single nullable rootPageSlug argument between a Bundle or SavedStateHandle and a typed
 * object. The key must be present in either source, even when its value is null. Only a missing
 * key throws.
 */
package com.galmevex.quasalia.ui.modules.articlelist

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for ArticleListFragment (those ArticleListAction sends).
 */
public data class ArticleListFragmentArgs(
  /**
   * Slug of the CMS page whose articles are listed; may be null.
   */
  public val rootPageSlug: String?,
) : NavArgs {
  /**
   * The key is written even when the slug is null, so fromBundle on the resulting Bundle succeeds.
   */
  public fun toBundle(): Bundle = Bundle().apply { putString("rootPageSlug", rootPageSlug) }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ArticleListFragmentArgs {
      if (!bundle.containsKey("rootPageSlug")) {
        throw IllegalArgumentException("Required argument \"rootPageSlug\" is missing and does not have an android:defaultValue")
      }
      // A key that is present but holds null gives a null slug.
      return ArticleListFragmentArgs(bundle.getString("rootPageSlug"))
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ArticleListFragmentArgs {
      if (!savedStateHandle.contains("rootPageSlug")) {
        throw IllegalArgumentException("Required argument \"rootPageSlug\" is missing and does not have an android:defaultValue")
      }
      return ArticleListFragmentArgs(savedStateHandle.get<String>("rootPageSlug"))
    }
  }
}
