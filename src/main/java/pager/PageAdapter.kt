package pager

import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter of a carousel's pages (PHECarousel.setPageAdapter); the summary carousels' adapters extend it too.
 */
abstract class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
