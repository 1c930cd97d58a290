/*
 * Runs when a related article is picked. A link article's destination is parsed as an intent URI
 * and started; any other article opens article details for its slug through the dialog's nav
 * controller. The dialog is then dismissed either way.
 */
package app.screens

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import app.component.ArticleDetailsAction
import com.galmevex.quasalia.data.models.ArticleV2
import ui.related.RelatedArticleDialog

class OpenArticleAction(private val article: ArticleV2?, private val dialog: RelatedArticleDialog) : () -> Unit {
    override fun invoke() {
        // A null article returns at once, without dismissing the dialog.
        if (article == null) {
            return
        }
        if (article.isLink) {
            val context = dialog.requireContext()
            val intent = Intent.parseUri(article.destination, 0)
            // If no activity can handle the intent, the exception is ignored and the dialog still
            // closes.
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
        } else {
            NavHostFragment.findNavController(dialog).navigate(ArticleDetailsAction(article.slug, "greenDark", false, false))
        }
        dialog.dismiss()
    }
}
