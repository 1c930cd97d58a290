package com.galmevex.quasalia

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import app.component.awaitMain
import app.component.idle
import app.component.onboardedUser
import app.component.shown
import app.component.startApp
import app.repository.CmsSyncTest
import com.galmevex.quasalia.ui.modules.MainActivity
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The screens on a phone of 360 x 740 dp, walked by touch from the start: each control and text that a screen shows
 * has a size and lies on the screen (once its list or scroll view brings it there), wide enough for its words, and a
 * touch at a control's centre reaches that control.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PhoneScreensTest {
    companion object {
        @JvmField @ClassRule val stub = CmsSyncTest.stubServer()
    }

    /** The window on top: the dialog shown over the activity, or the activity's own. */
    private fun MainActivity.top(): View = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: window.decorView

    private fun rect(view: View) = IntArray(2).also(view::getLocationInWindow).let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    private fun isControl(view: View) = view.hasOnClickListeners() || view is CompoundButton || view is EditText

    /** The view a touch at ([x], [y]) goes to: the frontmost clickable one under it, as a ViewGroup dispatches it. */
    private fun touched(view: View, x: Int, y: Int): View? {
        if (!view.isShown || !rect(view).contains(x, y)) return null
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).map(group::getChildAt).withIndex()
            .sortedWith(compareByDescending<IndexedValue<View>> { it.value.z }.thenByDescending { it.index })
            .firstNotNullOfOrNull { touched(it.value, x, y) }?.let { return it } }
        return view.takeIf { it.isClickable || it.isLongClickable }
    }

    /** Scrolls [view] onto the screen, as a user would, and fails if it has no size, lies off the screen, or (a control) a touch misses it. */
    private fun check(screen: String, view: View) {
        val what = "$screen: ${view.javaClass.simpleName} '${(view as? TextView)?.text ?: view.id}'"
        assertTrue("$what is 0 px", view.width > 0 && view.height > 0)
        if (view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)) idle()
        val root = view.rootView
        val screenRect = Rect(0, 0, root.resources.displayMetrics.widthPixels, root.resources.displayMetrics.heightPixels)
        val visible = Rect()
        val place = rect(view)
        assertTrue("$what is off the screen at $place", view.getGlobalVisibleRect(visible) && place.left >= 0 && place.right <= screenRect.right
            && Rect.intersects(place, screenRect) && root.width <= screenRect.width() && root.height <= screenRect.height())
        (view as? TextView)?.layout?.let { lines -> // a text squeezed narrower than its words breaks them
            val text = view.text
            assertTrue("$what is too narrow for its words", (0 until lines.lineCount - 1).map(lines::getLineEnd)
                .none { it in 1 until text.length && text[it - 1].isLetter() && text[it].isLetter() })
        }
        if (isControl(view)) {
            val hit = touched(root, place.centerX(), place.centerY())
            assertTrue("$what is not reached by a touch: ${hit?.javaClass?.simpleName} takes it",
                generateSequence(hit) { it.parent as? View }.any { it === view })
        }
    }

    /** Checks every control and text of the window on top. */
    private fun MainActivity.checkScreen(screen: String) {
        idle()
        shown(top()).filter { isControl(it) || it is TextView && it.text.isNotBlank() }.forEach { if (it.isShown) check(screen, it) }
    }

    /** Touches the control that shows [text], at its centre, once the screen shows it. */
    private fun MainActivity.tap(text: String) {
        val label = try { awaitMain(500) { shown(top()).lastOrNull { it is TextView && it.text.toString() == text } } }
            catch (e: AssertionError) { throw AssertionError("no '$text' among ${shown(top()).filterIsInstance<TextView>().map { it.text }}") }
        val control = generateSequence(label) { it.parent as? View }.first(::isControl)
        check(text, control)
        val place = rect(control)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) control.rootView.dispatchTouchEvent(
            MotionEvent.obtain(time, time, action, place.exactCenterX(), place.exactCenterY(), 0))
        idle()
    }

    @Test
    fun theScreensWithinThreeTouchesOfTheStartShowTheirControlsOnThePhoneAndTakeTheirTouches() {
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app) // what the manifest's FirebaseInitProvider does on a device
        // A new user: the onboarding's first screens
        val onboarding = app.startApp(destination = R.id.slidesFragment)
        for ((word, next) in listOf("Welcome" to "Next", "Know your week" to "Next", "Pick the days you will keep free of alcohol and track them." to "Get started",
                "Why cut down?" to "Choose my goals", "What would you like to achieve?" to "Sleep better", "Sleep better" to "Continue")) {
            awaitMain(500) { shown(onboarding.top()).firstOrNull { it is TextView && it.text.toString() == word } }
            onboarding.checkScreen(word)
            onboarding.tap(next)
        }
        onboarding.checkScreen("Get ready")
        // An onboarded user: this week and the tabs
        app.onboardedUser()
        val home = app.startApp()
        home.checkScreen("The stub CMS's deep-link popup")
        home.tap("Go back") // to the popup's root page, the article list; the device's Back returns to this week
        home.checkScreen("The popup's root page")
        home.onBackPressedDispatcher.onBackPressed()
        home.checkScreen("This week")
        for (tab in listOf("Discover", "Progress", "Profile", "This week")) {
            home.tap(tab)
            home.checkScreen(tab)
            if (tab == "Profile") { // and a dialog of its own
                home.tap("Reset the app")
                home.checkScreen("Reset the app?")
                home.tap("Cancel")
            }
        }
    }
}
