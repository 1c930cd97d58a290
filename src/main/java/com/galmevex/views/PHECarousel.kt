/*
 * Hosts a ViewPager2 from an inflated layout and shows neighbouring pages by turning off clipping
 * and installing a page transformer with a pixel offset and padding. The constructor installs an
 * empty CarouselPagerAdapter and sets the initial count description. It registers a page-change
 * callback and wires the left and right arrows to CarouselArrowClickListener with 0 and 1. Pager
 * height comes from an XML attribute, and items or a different adapter can be supplied later.
 */
package com.galmevex.views

import pager.CarouselPagerAdapter
import pager.PageAdapter
import pager.PageOffsetConfig
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import carouselarrows.CarouselArrowClickListener

open class PHECarousel(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

        /**
         * Only successful lookups are stored; an id that is absent is searched again on each call.
         */
        private val viewCache = mutableMapOf<Int, View?>()

        val viewPager: ViewPager2?
            get() = findCachedView(R.id.viewPager) as ViewPager2?

    private val adapter = CarouselPagerAdapter()

    init {
            // The internal adapter has no items until setItems is called.
            adapter.items = emptyList()

            // Inflation must come before any viewPager access, since the pager is a child of this
            // layout.
            LayoutInflater.from(context).inflate(2131558695, this, true)

            viewPager!!.adapter = adapter

            configurePager()

            // The count is taken from the adapter at this point, while its list is still the empty
            // one set above.
            findCachedView(R.id.carousel_count)!!.contentDescription = "Item " + 1 + " of " + viewPager!!.adapter?.getItemCount() + " is currently selected"
            viewPager!!.registerOnPageChangeCallback(PHECarouselPageChangeCallback(this))

            findCachedView(R.id.carouselArrowLeft)!!.setOnClickListener(CarouselArrowClickListener(this, 0))
            findCachedView(R.id.carouselArrowRight)!!.setOnClickListener(CarouselArrowClickListener(this, 1))

            attrs?.let {
                val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PHECarousel, 0, 0)
                // An absent height attribute gives 0 px, and that 0 is still written into the
                // pager's layout params.
                val pagerHeight = typedArray.getDimensionPixelSize(R.styleable.PHECarousel_pheCarouselPagerHeight, 0)
                val layoutParams = viewPager!!.layoutParams
                layoutParams.height = pagerHeight
                viewPager!!.layoutParams = layoutParams
                typedArray.recycle()
            }
        }

    fun findCachedView(id: Int): View? {
            return viewCache[id] ?: findViewById<View>(id)?.also {
                viewCache[id] = it
            }
        }

        fun configurePager() {
            viewPager!!.setClipToPadding(false)
            viewPager!!.setClipChildren(false)
            // Three pages on each side stay bound, and with clipping off, neighbours can draw into
            // the padded area.
            viewPager!!.setOffscreenPageLimit(3)
            // dp to px with the system density: at 3.0 the offset is 150 px and the padding 60 px.
            val pageOffset = (50.0f * Resources.getSystem().displayMetrics.density).toInt()
            val pagePadding = (20.0f * Resources.getSystem().displayMetrics.density).toInt()
            val pageTransformer = PageOffsetConfig()
            pageTransformer.pageOffset = pageOffset
            pageTransformer.pagePadding = pagePadding
            viewPager!!.setPageTransformer(pageTransformer)
        }

        /**
         * notifyDataSetChanged makes the pager rebind every page from the new list.
         */
        fun setItems(cardsPromo: List<Any?>) {
            adapter.items = cardsPromo
            adapter.notifyDataSetChanged()
        }

        /**
         * After this, the pager shows the given adapter, and setItems only updates the internal
         * adapter, which is no longer displayed. configurePager runs again and installs a fresh
         * transformer.
         */
        fun setPageAdapter(adapter: PageAdapter) {
            viewPager!!.setAdapter(adapter)
            configurePager()
        }
        }
