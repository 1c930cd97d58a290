package app.screens

import android.content.ActivityNotFoundException
import android.content.Intent
import android.support.v4.media.session.a_2
import app.component.ArticleDetailsAction
import app.util.cursor.CursorQueryHelper
import com.galmevex.quasalia.data.models.ArticleV2
import ui.related.RelatedArticleDialog

class OpenArticleAction(private val article: ArticleV2?, private val dialog: RelatedArticleDialog) : () -> Unit {
    override fun invoke() {
        if (article == null) {
            return
        }
        if (article.isLink) {
            val context = dialog.requireContext()
            val intent = Intent.parseUri(article.destination, 0)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
        } else {
            CursorQueryHelper.navigate(a_2.n(dialog), ArticleDetailsAction(article.slug, "greenDark", false, false))
        }
        dialog.dismiss()
    }
}
