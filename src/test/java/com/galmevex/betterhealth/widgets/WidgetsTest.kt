/*
 * Builds the widget library's custom views on a context themed with the app's AppTheme and checks
 * their structure, texts, listeners and sizing, the inflation of every widget layout, and a
 * carousel indicator tied to a ViewPager2. In the carousel test the mediator gets the adapter and
 * the page-change callback, and the callback is registered on the pager. The selector then joins
 * the indicator's selection listeners, and refreshPages builds the dots. Unqualified R is this
 * package's own R.
 */
package com.galmevex.betterhealth.widgets

import android.app.Activity
import android.app.Application
import android.content.Context
import android.text.SpannableString
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import carousel.CarouselPageSelector
import carousel.CarouselState
import com.galmevex.betterhealth.widgets.carousel.BHCarouselIndicator
import mediator.CarouselMediator
import pager.CarouselPageChangeCallback
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.galmevex.betterhealth.widgets.banner.BHBannerView
import com.galmevex.betterhealth.widgets.card.BHCardView
import com.galmevex.betterhealth.widgets.common.ExactScrollAwareLinearLayoutManager
import com.galmevex.betterhealth.widgets.common.HeadingTextView
import com.galmevex.betterhealth.widgets.moodselector.BHMoodSelector
import com.galmevex.betterhealth.widgets.radiobutton.BHRadioButton
import com.galmevex.betterhealth.widgets.radiobutton.BHRadioGroup
import com.galmevex.betterhealth.widgets.text.BHEllipsizeTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's widgets, built as their layouts build them, under the app's theme. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetsTest {
    private val context: Context =
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.galmevex.quasalia.R.style.AppTheme)

    @Test
    fun headingIsAnAccessibilityHeadingAndCardFramesItsContent() {
        assertTrue(ViewCompat.isAccessibilityHeading(HeadingTextView(context)))

        val card = BHCardView(context)
        val content = TextView(context)
        // The card puts added views into its inner column, between the header views and the footer
        // button, not beside that column.
        card.addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40))
        val column = card.getChildAt(0) as ViewGroup
        assertEquals(listOf(card.headerTitleView, card.headerDescriptionView, content, card.footerButtonView),
            (0 until column.childCount).map { column.getChildAt(it) })
        // The header title stays hidden until a title is set, and the footer button hides again
        // when its text is set to null.
        assertEquals(View.GONE, card.headerTitleView.visibility)
        card.setCardHeaderTitle("Articles")
        card.setCardFooterButtonText("See all")
        assertEquals("Articles", card.headerTitleView.text.toString())
        assertEquals(View.VISIBLE, card.footerButtonView.visibility)
        card.setCardFooterButtonText(null)
        assertEquals(View.GONE, card.footerButtonView.visibility)
    }

    @Test
    fun bannerAndMoodSelectorShowTheirTextsAndRunTheirListeners() {
        val banner = BHBannerView(context)
        banner.setInfoText("Feeling low?")
        banner.setSubInfoText("Talk to someone")
        assertEquals("Feeling low?", banner.findViewById<TextView>(R.id.bannerInfoText).text.toString())
        assertEquals("Talk to someone", banner.findViewById<TextView>(R.id.bannerSubInfoText).text.toString())

        val mood = BHMoodSelector(context)
        mood.setTitleText("How do you feel?")
        mood.setAnswerThirdText("Okay")
        val clicked = mutableListOf<String>()
        // The listener receives the clicked view, hence the cast to read its text.
        mood.onThirdAnswerClickListener = { clicked += (it as TextView).text.toString() }
        mood.onBackButtonClickListener = { clicked += "back" }
        assertEquals("How do you feel?", mood.titleComponent!!.text.toString())
        mood.findViewById<View>(R.id.text2).performClick()
        mood.findViewById<View>(R.id.infoViewEnd).performClick()
        // Only two of the three clicks record anything: the third answer gives "Okay", the end
        // view gives "back", and info1 adds nothing.
        mood.findViewById<View>(R.id.info1).performClick()
        assertEquals(listOf("Okay", "back"), clicked)
        mood.setBackButtonTopMargin(10f)
        // The margin is given in dp: 10 times the display density, truncated, so 10 px at density
        // 1.0 and 20 px at 2.0.
        assertEquals((10 * context.resources.displayMetrics.density).toInt(),
            (mood.findViewById<View>(R.id.infoViewEnd).layoutParams as ViewGroup.MarginLayoutParams).topMargin)
    }

    @Test
    fun radioGroupShowsItsErrorBelowItsOptions() {
        // The error message in the attribute set makes the error view visible from construction.
        val group = BHRadioGroup(context, Robolectric.buildAttributeSet().addAttribute(R.attr.errorMessage, "Pick one").build())
        val error = group.findViewById<TextView>(R.id.errorMessage)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("Pick one", error.text.toString())
        group.addView(BHRadioButton(context, null))
        assertEquals(error, group.getChildAt(group.childCount - 1))
        // A blank message hides the error view, yet getErrorMessage still returns it unchanged.
        group.setError(" ")
        assertEquals(View.GONE, error.visibility)
        assertEquals(" ", group.getErrorMessage())
    }

    @Test
    fun ellipsizeTextViewJoinsStyledLinesAndFitsItsHeight() {
        val view = BHEllipsizeTextView(context, Robolectric.buildAttributeSet().addAttribute(android.R.attr.maxLines, "2").build())
        // In styled text the run of line breaks becomes one space, so "one\n\ntwo" turns into "one
        // two"; a plain String keeps its break.
        view.text = SpannableString("one\n\ntwo")
        assertEquals("one two", view.text.toString())
        view.text = "a\nb"
        assertEquals("a\nb", view.text.toString())
        view.layout(0, 0, 100, view.lineHeight * 5)
        view.onPreDraw()
        // With room for five lines, onPreDraw still leaves maxLines at the attribute's 2.
        assertEquals(2, view.maxLines)
    }

    @Test
    fun exactScrollLayoutManagerAddsUpTheRowsAbove() {
        val list = RecyclerView(context)
        val manager = ExactScrollAwareLinearLayoutManager(RecyclerView.VERTICAL)
        list.layoutManager = manager
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 20
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Rows alternate 50 and 150 px, so no single row height fits them all.
                holder.itemView.layoutParams = RecyclerView.LayoutParams(100, if (position % 2 == 0) 50 else 150)
            }
        }
        Robolectric.buildActivity(Activity::class.java).setup().get()
            .setContentView(list, ViewGroup.LayoutParams(100, 400))
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 100, 400)
        list.scrollBy(0, 330)
        // Measuring and laying out again after the scroll makes the manager place rows from the
        // new position before the offset is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 100, 400)
        // Scrolling 330 px passes rows 0 to 2 (50 + 150 + 50 = 250) and 80 px of row 3, so the
        // offset must be exactly 250 + 80 = 330.
        assertEquals(330, list.computeVerticalScrollOffset())
    }

    @Test
    fun widgetLayoutsInflateAndCarryTheTagsAndIdsTheirBindingsLookUp() {
        val inflater = android.view.LayoutInflater.from(context)
        // Collects by reflection every layout whose name starts with bh_ or phe_. Requiring more
        // than 70 guards against a filter that matches too little.
        val layouts = R.layout::class.java.fields.filter { it.name.startsWith("bh_") || it.name.startsWith("phe_") }
        assertTrue(layouts.size > 70)
        // Each layout is inflated into a FrameLayout parent and attached, so any layout that fails
        // to inflate fails the test.
        layouts.forEach { inflater.inflate(it.getInt(null), FrameLayout(context), true) }
        val settings = inflater.inflate(R.layout.bh_settings_item_switch, null)
        // The data binding library tags a layout's root "layout/<name>_0" and its bound views
        // "binding_<n>", and these tags are what the bindings look up.
        assertEquals("layout/bh_settings_item_switch_0", settings.tag)
        assertTrue(settings.findViewWithTag<View>("binding_2") is TextView)
        // Checks fixed resource id values, so renumbered resources fail here.
        assertTrue(settings.findViewById<View>(0x7f0a03bb) is android.widget.Switch)
        val share = inflater.inflate(R.layout.bh_article_item_button_share, null)
        assertEquals(R.layout.bh_article_item_button_share, 0x7f0d0022)
        // An included layout keeps its own root tag, and its bound button is found inside it.
        assertTrue(share.findViewWithTag<View>("layout/bh_share_button_0").findViewWithTag<View>("binding_4")
            is com.galmevex.betterhealth.widgets.button.BHButton)
    }

    @Test
    fun carouselIndicatorFollowsItsPagerAndTurnsItsPages() {
        val pager = ViewPager2(context)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 3
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, -1) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        val indicator = BHCarouselIndicator(context)
        val saved = mutableListOf<CarouselState>()
        indicator.stateListeners.add(object : BHCarouselIndicator.StateListener {
            override fun saveState(state: CarouselState) { saved += state }
        })
        val mediator = CarouselMediator(indicator, pager)
        mediator.adapter = pager.adapter
        val callback = CarouselPageChangeCallback(indicator, pager)
        mediator.listener = callback
        pager.registerOnPageChangeCallback(callback)
        mediator.selector = CarouselPageSelector(pager).also { indicator.selectionListeners.add(it) }
        mediator.refreshPages()
        assertEquals(3, indicator.childCount)
        assertTrue(indicator.getChildAt(0).isSelected)

        // Clicking the third dot moves the pager to page 2. The dot becomes selected, and the
        // state listener receives CarouselState(2), which also becomes currentState.
        indicator.getChildAt(2).performClick()
        assertEquals(2, pager.currentItem)
        assertTrue(indicator.getChildAt(2).isSelected && !indicator.getChildAt(0).isSelected)
        assertEquals(CarouselState(2), saved.last())
        assertEquals(saved.last(), indicator.currentState)

        mediator.detach()
        pager.currentItem = 0
        // After detach, a pager change no longer moves the selection, and the indicator's
        // selection listeners are cleared.
        assertTrue(indicator.getChildAt(2).isSelected)
        assertTrue(indicator.selectionListeners.isEmpty())
    }
}
