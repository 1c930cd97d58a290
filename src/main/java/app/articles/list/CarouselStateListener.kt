package app.articles.list

import carousel.CarouselState
import com.galmevex.betterhealth.widgets.carousel.BHCarouselIndicator

/**
 * Saves the state reported by a carousel indicator under its [position] in [adapter]
 */
class CarouselStateListener(
    val adapter: ModuleAdapter,
    val position: Int,
    val adapterType: Int, // VIEW_PAGER | CAROUSEL
) : BHCarouselIndicator.StateListener {
    /**
     * Stores the lastly reported [CarouselState] into [adapter]
     */
    override fun saveState(
        state: CarouselState,
    ) {
        // Both branches write the same map under the same key; adapterType does not change where
        // the state is stored.
        when (adapterType) {
            VIEW_PAGER -> adapter.carouselStates[position] = state
            else -> adapter.carouselStates[position] = state
        }
    }

    companion object {
        /** Used for pager carousels bound in [ModuleAdapter.onBindViewHolder] */
        const val VIEW_PAGER = 0

        /** Used by [ModuleAdapter.bindCarousel] */
        const val CAROUSEL = 1
    }
}
