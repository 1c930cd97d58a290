package com.galmevex.views

import android.app.Application
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import org.robolectric.RuntimeEnvironment
import enums.TitleBarColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's views, built as a layout inflates them: from an attribute set, under the app's theme. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PHEViewsTest {
    private val context: Context =
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.galmevex.quasalia.R.style.AppTheme)

    private fun attrs(vararg pairs: Pair<Int, String>) =
        Robolectric.buildAttributeSet().apply { pairs.forEach { addAttribute(it.first, it.second) } }.build()

    private fun color(id: Int) = context.getColor(id)

    @Test
    fun titleBarShowsItsAttributesAndRunsTheBackAction() {
        val bar = PHETitleBar(context, attrs(
            R.attr.titleBarTitle to "Your week", R.attr.titleBarShowBackAction to "true",
            R.attr.titleBarShowStepper to "true", R.attr.titleBarCurrentStep to "2", R.attr.titleBarTotalSteps to "5",
            R.attr.titleBarRightActionText to "Skip", R.attr.titleBarColor to "yellow"))
        assertEquals("Your week", bar.findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals("Step 2 of 5", bar.findViewById<TextView>(R.id.headerText).text.toString())
        val back = bar.findViewById<AppCompatButton>(R.id.backButton)
        assertEquals(View.VISIBLE, back.visibility)
        assertEquals(View.VISIBLE, bar.findViewById<View>(R.id.rightActionButton).visibility)
        assertEquals(View.GONE, bar.findViewById<View>(R.id.leftActionButton).visibility)
        assertEquals(color(R.color.pink), bar.findViewById<TextView>(R.id.titleText).currentTextColor)

        var backs = 0
        bar.setOnBackActionClickListener { backs++ }
        back.performClick()
        assertEquals(1, backs)

        bar.setTitleBarColor(TitleBarColor.GREENLIGHT)
        assertEquals(color(R.color.black), bar.findViewById<TextView>(R.id.titleText).currentTextColor)
        bar.setTitleText("Summary")
        assertEquals("Summary", (bar.findCachedViewById(R.id.titleText) as TextView).text.toString())
    }

    @Test
    fun titleBarHidesBackStepperAndEmptyActionsByDefault() {
        val bar = PHETitleBar(context, attrs(R.attr.titleBarLeftActionText to ""))
        assertEquals(View.GONE, bar.findViewById<View>(R.id.backButton).visibility)
        assertEquals(View.GONE, bar.findViewById<View>(R.id.headerText).visibility)
        assertEquals(View.GONE, bar.findViewById<View>(R.id.leftActionButton).visibility)
        assertEquals(color(R.color.black), bar.findViewById<TextView>(R.id.titleText).currentTextColor)
    }

    @Test
    fun bottomNavigationTakesItsDefaultStyle() {
        val nav = PHEBottomNavigationView(context, attrs())
        assertEquals((56 * context.resources.displayMetrics.density).toInt(), nav.minimumHeight)
        assertTrue(!nav.isItemHorizontalTranslationEnabled)
    }
}
