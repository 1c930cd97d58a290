/*
 * Fetches the drink details screen content by its slug and fills the current day's name into its
 * title, description and button text. It fills the drink group's lowercased name into the
 * kind_section_label property, then publishes the content through the view model's live data.
 */
package app.ui.typicalweek

import com.galmevex.quasalia.data.models.Property
import com.galmevex.quasalia.ui.modules.typicalweek.drinkdetails.DrinkDetailsViewModel

object DrinkDetailsContentLoader {
    private val contentKey = "typical_week_drink_details"
    suspend fun load(model: DrinkDetailsViewModel) {
        // The !! throws if no screen matches the slug, and the fetched content object is changed
        // in place.
        val content = model.screenContentRepository.findScreenBySlug(contentKey)!!
        content.description = content.description.format(model.currentDay.name)
        content.title = content.title.format(model.currentDay.name)
        content.buttonTitle = content.buttonTitle.format(model.currentDay.name)

        val newProperties = content.properties?.let {
            val list = arrayListOf<Property>()
            for (property in it) {
                if (property.key == "kind_section_label") {
                    property.value =
                        property.value.format(model.drinkGroup.name.lowercase())
                }
                list.add(property)
            }
            list
        }

        content.properties = newProperties

        model.screenContentLiveData.value = content
    }
}
