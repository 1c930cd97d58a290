/*
 * Runs the app's binding adapters on real views under Robolectric. It uses a plain Application
 * with the app theme wrapped around it, so the custom views find their styled attributes. One test
 * checks the font-scale cap and the heading flag. The other checks the card, button and page
 * adapters.
 */
package app.adapters

import accessibility.AccessibilityUtils
import android.app.Application
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import buttons.ButtonType
import com.galmevex.quasalia.R
import com.galmevex.quasalia.views.PageInfoView
import com.galmevex.views.PHEButton
import com.galmevex.views.PHECard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The binding adapters the generated bindings call on the app's views. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingAdaptersTest {
    private val context: Context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun accessibilityAdaptersCapTheFontScaleAndMarkHeadings() {
        // At font scale 2, a 10 sp size is twice its unscaled pixels, so scaled / 2 is the size at
        // scale 1.
        RuntimeEnvironment.setFontScale(2.0f)
        val text = TextView(context).apply { textSize = 10f }
        val scaled = text.textSize
        AccessibilityUtils.setTextScale(text, 1.5)
        // A scale of 1.5 gives three quarters of scaled, for example 15 px where scaled was 20.
        assertEquals(scaled / 2 * 1.5f, text.textSize, 0.01f)
        AccessibilityUtils.setTextScale(text, 3.0)
        // Asking for 3.0 leaves the size at the 1.5 value, so the larger scale is not applied.
        assertEquals(scaled / 2 * 1.5f, text.textSize, 0.01f)
        AccessibilityUtils.setHeading(text)
        assertTrue(ViewCompat.isAccessibilityHeading(text))
    }

    @Test
    fun contentAdaptersFillCardsButtonsAndPages() {
        val card = PHECard(context, Robolectric.buildAttributeSet().build())
        ScreenContentUtils.setTitle(card, "Apps")
        ScreenContentUtils.setDescription(card, null)
        // A null description gives empty text, and the title stays visible.
        assertEquals(View.VISIBLE, card.pheCardTitle!!.visibility)
        assertEquals("", card.pheCardDescription!!.text.toString())

        val button = PHEButton(context, Robolectric.buildAttributeSet().build())
        ScreenContentUtils.setButtonStyle(button, "Tertiary")
        ScreenContentUtils.setButtonStyle(button, "unknown")
        // Only the end state is checked: after "Tertiary" and then an unknown name, the button is
        // TERTIARY.
        assertEquals(ButtonType.TERTIARY, button.buttonType)

        val page = PageInfoView(context, null)
        TextBindingAdapter.setButton(page, "Next", "secondary")
        val first = page.findViewById<PHEButton>(R.id.action_1_button)
        assertEquals("Next", first.text.toString())
        assertEquals(ButtonType.SECONDARY, first.buttonType)
        // A null label and a null style hide the first action button.
        TextBindingAdapter.setButton(page, null, null)
        assertEquals(View.GONE, first.visibility)
    }
}
