/*
 * Loads the day-details screen content and fills the selected day's name into the description and
 * two section labels. It then sets the button title from the flow state before publishing the
 * content.
 */
package app.ui.events

import com.galmevex.quasalia.ui.modules.typicalweek.daydetails.DayDetailsViewModel

class ScreenContentLoader(val viewModel: DayDetailsViewModel) {
    val screenKey = "day_details"

    suspend fun load() {
        val screenContent = viewModel.screenContentRepository.loadScreen(screenKey)
        val nextYourDay = viewModel.yourDayRepository.findNextSelected(viewModel.selectedDay.value?.id ?: 0)
        screenContent.description = screenContent.description.format(viewModel.selectedDay.value?.name)
        // The branches are checked in order, so having no next selected day wins over update: an
        // update on the last day still reads Continue to summary. If no branch matches, the loaded
        // title stays.
        when {
            nextYourDay == null -> screenContent.buttonTitle = "Continue to summary"
            viewModel.isUpdate -> screenContent.buttonTitle = "Save updates"
            viewModel.dayEpoch != 0L -> screenContent.buttonTitle = "Save"
        }
        screenContent.properties = screenContent.properties?.map { property ->
            if (property.key == "drink_types_section_label" || property.key == "drinks_section_label") {
                // apply changes the property in place and returns it, so the mapped list holds the
                // same objects.
                property.apply { value = value.format(viewModel.selectedDay.value?.name) }
            } else {
                property
            }
        }
        viewModel.screenContentLiveData.value = screenContent
    }
}
