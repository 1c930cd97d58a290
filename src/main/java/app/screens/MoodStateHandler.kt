/*
 * Dispatches the mood chooser's events by kind, casting the target to MentalMoodChooserFragment on
 * every call. Kind 0 builds and shows a RelatedArticleDialog from the mood's screen content and
 * the article that the view model's navigationEvents holds at that moment. The other kinds forward
 * to the view model.
 */
package app.screens

import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.ArticleV2
import com.galmevex.quasalia.data.models.ScreenContentV2
import com.galmevex.quasalia.ui.modules.mental.moodchooser.MentalMoodChooserFragment
import ui.related.MoodType
import ui.related.RelatedArticle
import ui.related.RelatedArticleDialog

/**
 * The mood chooser's callbacks; kind picks one. 0: the chosen mood's content arrived, shown in the
 * related-article dialog; 1 to 4: an answer (great, good, ok, bad) was chosen; 5: back; 6: skip.
 */
class MoodStateHandler(private val kind: Int, private val target: Any) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val fragment = this.target as MentalMoodChooserFragment
        when (kind) {
            0 -> {
                // Kind 0 expects a ScreenContentV2 argument; the cast smart-casts it for the lines
                // below and throws on anything else.
                it as ScreenContentV2
                // The related article is read now, not observed; when it is null, the dialog gets
                // no related article.
                val value: ArticleV2? = fragment.getViewModel().navigationEvents.value
                val dialog = RelatedArticleDialog()

                dialog.title = it.title
                dialog.description = it.description
                dialog.firstLabel = it.firstLabelText
                dialog.firstButtonTitle = it.firstButtonTitle

                dialog.relatedArticle =
                    if (value != null) {
                        RelatedArticle(
                            categoryLabel = value.categoryLabel,
                            title = value.title,
                            imageUrl = value.imageUrl,
                            isLink = value.isLink,
                        )
                    } else {
                        null
                    }

                // Maps the content's slug to the dialog's mood. The bad answer shows as TIRED, and
                // any other slug, e.g. "mental_mood_x", falls back to GREAT.
                dialog.mood = when (it.slug) {
                    "mental_mood_great" -> MoodType.GREAT
                    "mental_mood_good" -> MoodType.GOOD
                    "mental_mood_ok" -> MoodType.OK
                    "mental_mood_bad" -> MoodType.TIRED
                    else -> MoodType.GREAT
                }


                dialog.onOpen = OpenArticleAction(value, dialog)
                dialog.show(fragment.childFragmentManager, "mental_health_mood_answer_dialog")
            }
            1 -> fragment.getViewModel().onMoodSelected("mental_mood_great")
            2 -> fragment.getViewModel().onMoodSelected("mental_mood_good")
            3 -> fragment.getViewModel().onMoodSelected("mental_mood_ok")
            4 -> fragment.getViewModel().onMoodSelected("mental_mood_bad")
            5 -> fragment.getViewModel().navigateBack()
            else -> {
                fragment.getViewModel().run {
                    // lastAction is set before logEmmFlow, so the event it sends records "skip".
                    // The button click is logged after that, and the flow then moves to its end
                    // screen.
                    analyticsRepository.emmFlowState.lastAction = "skip"
                    analyticsRepository.logEmmFlow()
                    analyticsRepository.logButtonClick("mental_mood_skip")
                    navigate(R.id.action_emmFinalToEmmEnd)
                }
            }
        }
    }
}
