/*
 * Describes one navigation to the article-details destination. The slug and three title-bar
 * settings travel as a Bundle from arguments, and actionId names the destination. equals, hashCode
 * and toString give it value semantics over all four fields.
 */
package app.component

import android.os.Bundle
import com.galmevex.quasalia.R
import androidx.navigation.NavDirections

/**
 * Used for navigating to the specific screen with context.
 *
 */
public class ArticleDetailsAction(


    public val slug: String,
    public val StringNavTitleBarColor: String,
    public val StringNavShowTitleBarBackAction: Boolean,
    public val StringNavShowTitleBar: Boolean) : NavDirections {
    override val actionId: Int get() = R.id.actionGlobalToArticleDetailsFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // These keys are stored as the literal text beginning with @string/, not as resolved
        // resource values, so the receiving screen must read exactly these strings.
        result.putBoolean("@string/nav_show_title_bar_back_action",
                this.StringNavShowTitleBarBackAction)
        result.putBoolean("@string/nav_show_title_bar", this.StringNavShowTitleBar)
        result.putString("slug", this.slug)
        result.putString("@string/nav_title_bar_color", this.StringNavTitleBarColor)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleDetailsAction) return false
        if (this.slug != other.slug) return false
        if (this.StringNavShowTitleBarBackAction !=
                other.StringNavShowTitleBarBackAction) return false
        if (this.StringNavShowTitleBar != other.StringNavShowTitleBar) return false
        if (this.StringNavTitleBarColor != other.StringNavTitleBarColor) return false
        return true
    }

    override fun hashCode(): Int {
        var result = slug.hashCode()
        // 1231 and 1237 are the constants java.lang.Boolean.hashCode uses for true and false,
        // folded in with the usual factor 31. With slug hash s, flags true then false and color
        // hash c, the result is ((s*31+1231)*31+1237)*31+c.
        result = 31 * result + (if (StringNavShowTitleBarBackAction) 1231 else 1237)
        result = 31 * result + (if (StringNavShowTitleBar) 1231 else 1237)
        result = 31 * result + StringNavTitleBarColor.hashCode()
        return result
    }

    override fun toString(): String =
            "ActionGlobalToArticleDetailsFragment(slug=${this.slug}, " +
                    "StringNavShowTitleBarBackAction=${this.StringNavShowTitleBarBackAction}, " +
                    "StringNavShowTitleBar=${this.StringNavShowTitleBar}, " +
                    "StringNavTitleBarColor=${this.StringNavTitleBarColor})"
}
