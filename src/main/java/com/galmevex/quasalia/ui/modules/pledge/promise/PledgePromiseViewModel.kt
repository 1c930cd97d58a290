/*
 * Supplies the promise page's screen content, filled in with the user's checked free days, and
 * moves on to the congratulations page when the first button is pressed.
 */
package com.galmevex.quasalia.ui.modules.pledge.promise

import app.repository.QuasaLiaAnalytics
import app.repository.ScreenContentRepository
import app.screen.ScreenViewModel
import com.galmevex.quasalia.data.models.ScreenContent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.articles.FreeDayRepository

@HiltViewModel
class PledgePromiseViewModel @Inject constructor(
    val screenContentRepository: ScreenContentRepository,
    private val freeDayRepository: FreeDayRepository,
    analyticsRepository: QuasaLiaAnalytics
) : ScreenViewModel(
    screenContentRepository,
    analyticsRepository
) {

    /** The promise is made: on to the congratulations. */
    override fun onNextPagePress() {
        navigate(ActionToCongratulations(StringNavTitleBarColor = "greenlight", StringNavShowTitleBar = false))
    }

    fun loadScreenContent(pageId: String) {
        launch {
            loadPromiseScreenContent()
        }
    }

    suspend fun updateScreenContent(screenContent: ScreenContent) {
        // Only checked days count. With none, the title gets 0 and the description gets an empty
        // string.
        val days = freeDayRepository.queryFreeDays().filter { it.isChecked }
        // Joins the checked days as "a, b and c"
        var dayEnding = ""
        days.forEachIndexed { index, freeDay ->
            val ending = freeDay.day
            // One day yields just that day and two yield "Mon and Tue", because the middle branch
            // only applies to days before the last.
            dayEnding = when {
                index == 0 -> dayEnding + ending
                index < days.size - 1 -> "$dayEnding, $ending"
                else -> "$dayEnding and $ending"
            }
        }

        with(screenContentLiveData) {
            // Formatting uses the default locale and throws if a template has more format
            // specifiers than the one argument supplied.
            screenContent.title = String.format(screenContent.title, days.size)
            screenContent.description =
                String.format(screenContent.description, dayEnding)

            screenContent.media =
                screenContent.media?.map {
                    // Only media tagged "icon" have their resource id formatted with the day
                    // count; other items pass through unchanged.
                    if (it.tag == "icon") it.resourceId =
                        it.resourceId?.let { id -> String.format(id, days.size) }
                    it
                }

            // The content object is changed in place and then published; setting LiveData.value
            // has to happen on the main thread.
            value = screenContent
        }
    }
}
