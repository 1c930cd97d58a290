/*
 * Builds the app's page and accessibility views directly with a null attribute set under the app
 * theme, and checks what they show, what accessibility services hear, and how they react to clicks
 * and keys. Tests do not share state, and each creates its own view. The risk meter test also
 * checks the static sex-based classification and the mapping of units to arc angles used to draw
 * the meter.
 */
package com.galmevex.quasalia.views

import android.app.Application
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.galmevex.quasalia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's page views, built as their layouts build them, under the app's theme. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppViewsTest {
    /**
     * Theme attributes in the views' layouts only resolve inside a context wrapped in the app
     * theme.
     */
    private val context: Context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun pageInfoShowsTitleDescriptionAndRunsItsButtons() {
        val page = PageInfoView(context, null)
        page.setTitle("Your goals")
        page.setDescription("Pick one")
        // Calling with null keeps the earlier text, as the assertion on "Pick one" shows.
        page.setDescription(null)
        val title = page.titleView as TextView
        assertEquals("Your goals", title.text.toString())
        assertTrue(ViewCompat.isAccessibilityHeading(title))
        assertEquals("Pick one", page.findViewById<TextView>(R.id.description).text.toString())
        var clicks = 0
        page.setOnSecondButtonActionClickListener { clicks++ }
        // The second button's listener is reached through its view id action_2_button, the same
        // way a tap would reach it.
        page.findViewById<View>(R.id.action_2_button).performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun cardPageRendersHtmlAndHidesAnEmptyDescriptionFromAccessibility() {
        val card = CardPageLightLayout(context, null)
        card.setTitle("<b>About</b> you")
        assertEquals("About you", card.titleTextView.text.toString())
        // The content description keeps the raw markup and appends " Mandatory Fields", while the
        // visible text is rendered HTML.
        assertEquals("<b>About</b> you Mandatory Fields", card.titleTextView.contentDescription)
        // A non-breaking space counts as an empty description: the view is neither focusable nor
        // announced.
        card.setDescription("&nbsp;")
        val description = card.findViewById<TextView>(R.id.description_card)
        assertFalse(description.isFocusable)
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, description.importantForAccessibility)
    }

    @Test
    fun weekHeaderLabelsEachDay() {
        val header = CalendarWeekDaysContainer(context, null)
        val row = header.findViewById<ViewGroup>(R.id.week_days_container)
        val first = row.getChildAt(0) as TextView
        // Abbreviated labels are shown, but each has the full day name as its spoken description.
        assertEquals("MON", first.text.toString())
        assertEquals("Monday", first.contentDescription)
        assertEquals("Sunday", (row.getChildAt(6) as TextView).contentDescription)
    }

    @Test
    fun keyInterceptorConsumesOnlyUpAndDownWhenAsked() {
        val interceptor = KeyInterceptor(context, null)
        val seen = mutableListOf<Int>()
        interceptor.onKeyPressed = { seen += it!!.keyCode; true }
        // Both keys reach the callback, but only the D-pad key is consumed; ENTER still returns
        // false even though the callback returned true.
        assertTrue(interceptor.dispatchKeyEventPreIme(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)))
        assertFalse(interceptor.dispatchKeyEventPreIme(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)))
        assertEquals(listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_ENTER), seen)
    }

    @Test
    fun riskMeterClassifiesWeeklyUnitsBySexAndDescribesTheLevel() {
        // For "female": 0 to 14 units is level 0, 15 to 35 is level 1, and 36 or more is level 2.
        assertEquals(listOf(0, 0, 1, 1, 2, 2), listOf(0, 14, 15, 35, 36, 72).map { RiskMeterView.classifyBySexAndAge("female", it) })
        // The male boundary between levels 1 and 2 lies at 50/51, above the female one at 35/36.
        assertEquals(listOf(1, 2), listOf(50, 51).map { RiskMeterView.classifyBySexAndAge("male", it) })
        // With no sex, the level is 0 even at 60 units.
        assertEquals(0, RiskMeterView.classifyBySexAndAge(null, 60))

        val meter = RiskMeterView(context, null)
        // The test expects the same description for these two calls.
        meter.setRiskLevel("male", 20)
        assertEquals("Increasing level of risk", meter.contentDescription)
        meter.setRiskLevel(null, 60)
        assertEquals("Increasing level of risk", meter.contentDescription)
        val density = android.content.res.Resources.getSystem().displayMetrics.density
        val thresholds = risk.RiskThresholds.forSex("female")
        // Angles come back in pixels: 15 female units maps to 75 dp scaled by the system density,
        // the medium limit to 210 dp, the high limit to 290 dp, and 0 to 0.
        assertEquals((75 * density).toInt(), meter.mapValueToAngle(15, thresholds))
        assertEquals((210 * density).toInt(), meter.mapValueToAngle(thresholds.mediumLimit, thresholds))
        assertEquals(0, meter.mapValueToAngle(0, thresholds))
        assertEquals((290 * density).toInt(), meter.mapValueToAngle(thresholds.highLimit, thresholds))
    }
}
