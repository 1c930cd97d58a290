/*
 * Builds a bottom sheet from fields that the caller sets before the sheet is created. onCreateView
 * reads them once, so later changes do not reach views already shown. Each text goes to the view
 * with the given id. The article card is found by its layout tag and shows only when an article is
 * set. Clicks go to FragmentClickListener: kind 0 for the card, kind 1 for the button and the info
 * view.
 */
package ui.related

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.galmevex.quasalia.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import images.ImageBindingAdapters

/**
 * The answer to a chosen mood: its title, text and label, the article it suggests (a press opens
 * it through onOpen) and a button that closes the sheet.
 */
class RelatedArticleDialog : BottomSheetDialogFragment() {
    var title: String? = null
    var description: String? = null
    var firstLabel: String? = null
    var firstButtonTitle: String? = null
    var relatedArticle: RelatedArticle? = null
    var mood: MoodType? = null
    var onOpen: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bh_mood_bottom_dialog, container, false)
        view.findViewById<TextView>(R.id.article_group).text = title
        view.findViewById<TextView>(R.id.related_divider).text = description
        view.findViewById<TextView>(R.id.scroll_view).text = firstLabel
        view.findViewById<TextView>(R.id.description).apply {
            text = firstButtonTitle
            setOnClickListener(FragmentClickListener(this@RelatedArticleDialog, 1))
        }
        // Uses the same kind as the button above, so both take the same action.
        view.findViewById<View>(R.id.info_view).setOnClickListener(FragmentClickListener(this, 1))
        val card = view.findViewWithTag<View>("layout/bh_mood_bottom_dialog_related_article_0")
        val article = relatedArticle
        // GONE rather than INVISIBLE, so a missing article leaves no empty space in the sheet.
        card.visibility = if (article == null) View.GONE else View.VISIBLE
        if (article != null) {
            card.findViewWithTag<TextView>("binding_2").text = article.title
            card.findViewWithTag<TextView>("binding_3").text = article.categoryLabel
            // The image comes from the article's imageUrl through the shared image binding
            // adapter.
            ImageBindingAdapters.loadImage(card.findViewWithTag<ImageView>("binding_1"), article.imageUrl)
            card.setOnClickListener(FragmentClickListener(this, 0))
        }
        return view
    }
}
