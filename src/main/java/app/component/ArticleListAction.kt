/*
 * Describes one navigation to the article-list destination, optionally rooted at a page slug. It
 * carries the same three title-bar settings as a Bundle from arguments and has value equality over
 * all four fields.
 */
package app.component

import android.os.Bundle
import com.galmevex.quasalia.R
import androidx.navigation.NavDirections

/**
 * Used for navigating to the specific screen with context.
 *
 */
public class ArticleListAction(


    public val rootPageSlug: String?,
    public val StringNavTitleBarColor: String,
    public val StringNavShowTitleBar: Boolean,
    public val StringNavShowTitleBarBackAction: Boolean) : NavDirections {
    override val actionId: Int get() = R.id.actionGlobalArticleList

    override val arguments: Bundle get() {
        val result = Bundle()
        // A null rootPageSlug is still put under this key, as a null value.
        result.putString("rootPageSlug", this.rootPageSlug)
        result.putBoolean("@string/nav_show_title_bar",
                this.StringNavShowTitleBar)
        result.putBoolean("@string/nav_show_title_bar_back_action",
                this.StringNavShowTitleBarBackAction)
        result.putString("@string/nav_title_bar_color", this.StringNavTitleBarColor)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleListAction) return false
        // The nullable slug is compared with Kotlin's ==, so two actions with null slugs and equal
        // other fields are equal. This matches hashCode, which maps a null slug to 0.
        if (this.rootPageSlug != other.rootPageSlug) return false
        if (this.StringNavShowTitleBar != other.StringNavShowTitleBar) return false
        if (this.StringNavShowTitleBarBackAction !=
                other.StringNavShowTitleBarBackAction) return false
        if (this.StringNavTitleBarColor != other.StringNavTitleBarColor) return false
        return true
    }

    override fun hashCode(): Int {
        var result = rootPageSlug?.hashCode() ?: 0
        // Here the show-title-bar flag is hashed before the back-action flag, the reverse of
        // ArticleDetailsAction; each class only has to agree with its own equals.
        result = 31 * result + (if (StringNavShowTitleBar) 1231 else 1237)
        result = 31 * result + (if (StringNavShowTitleBarBackAction) 1231 else 1237)
        result = 31 * result + StringNavTitleBarColor.hashCode()
        return result
    }

    override fun toString(): String =
            "ActionGlobalArticleList(rootPageSlug=${this.rootPageSlug}, " +
                    "StringNavShowTitleBar=${this.StringNavShowTitleBar}, " +
                    "StringNavShowTitleBarBackAction=${this.StringNavShowTitleBarBackAction}, " +
                    "StringNavTitleBarColor=${this.StringNavTitleBarColor})"
}
