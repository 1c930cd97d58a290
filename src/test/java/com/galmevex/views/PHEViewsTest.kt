/*
 * Inflates the shared custom views from built attribute sets under the app theme, in the same way
 * layout XML would, and checks what each one shows and how it behaves. The attrs helper turns name
 * and value pairs into an AttributeSet, and attached puts a view into a freshly set-up Activity
 * for views that only apply colours, backgrounds or padding once they are in a window. Each test
 * builds its own views, so no state carries between tests. They cover the title bar, bottom
 * navigation, button, close button, checkbox, stepper, modal, form input, menu item, card,
 * carousel and a set of drawables looked up by number.
 */
package com.galmevex.views

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import org.robolectric.RuntimeEnvironment
import enums.TitleBarColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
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
    /**
     * Without the theme wrapper, theme attributes referenced by the views' layouts would not
     * resolve.
     */
    private val context: Context =
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.galmevex.quasalia.R.style.AppTheme)

    private fun attrs(vararg pairs: Pair<Int, String>) =
        Robolectric.buildAttributeSet().apply { pairs.forEach { addAttribute(it.first, it.second) } }.build()

    private fun color(id: Int) = context.getColor(id)

    /** Attaches [view] to a window, where the views apply their colours and paddings. */
    private fun <T : View> attached(view: T): T {
        // A fresh Activity for each call, so every attached view gets a window of its own.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(view)
        return view
    }

    @Test
    fun titleBarShowsItsAttributesAndRunsTheBackAction() {
        // Bar colour "yellow" is expected to give pink title text, while GREENLIGHT below and the
        // default give black.
        val bar = PHETitleBar(context, attrs(
            R.attr.titleBarTitle to "Your week", R.attr.titleBarShowBackAction to "true",
            R.attr.titleBarShowStepper to "true", R.attr.titleBarCurrentStep to "2", R.attr.titleBarTotalSteps to "5",
            R.attr.titleBarRightActionText to "Skip", R.attr.titleBarColor to "yellow"))
        assertEquals("Your week", bar.findViewById<TextView>(R.id.titleText).text.toString())
        // The stepper header is built from the current and total steps: "Step 2 of 5".
        assertEquals("Step 2 of 5", bar.findViewById<TextView>(R.id.headerText).text.toString())
        val back = bar.findViewById<AppCompatButton>(R.id.backButton)
        assertEquals(View.VISIBLE, back.visibility)
        assertEquals(View.VISIBLE, bar.findViewById<View>(R.id.rightActionButton).visibility)
        // The left action has no text attribute, so it stays hidden, while the right one with
        // "Skip" is shown.
        assertEquals(View.GONE, bar.findViewById<View>(R.id.leftActionButton).visibility)
        assertEquals(color(R.color.pink), bar.findViewById<TextView>(R.id.titleText).currentTextColor)

        var backs = 0
        bar.setOnBackActionClickListener { backs++ }
        back.performClick()
        assertEquals(1, backs)

        bar.setTitleBarColor(TitleBarColor.GREENLIGHT)
        assertEquals(color(R.color.black), bar.findViewById<TextView>(R.id.titleText).currentTextColor)
        bar.setTitleText("Summary")
        // findCachedViewById is expected to return the same title view after setTitleText.
        assertEquals("Summary", (bar.findCachedViewById(R.id.titleText) as TextView).text.toString())
    }

    @Test
    fun titleBarHidesBackStepperAndEmptyActionsByDefault() {
        // An empty action text is treated as absent, and the back button and the stepper header
        // are hidden unless asked for.
        val bar = PHETitleBar(context, attrs(R.attr.titleBarLeftActionText to ""))
        assertEquals(View.GONE, bar.findViewById<View>(R.id.backButton).visibility)
        assertEquals(View.GONE, bar.findViewById<View>(R.id.headerText).visibility)
        assertEquals(View.GONE, bar.findViewById<View>(R.id.leftActionButton).visibility)
        assertEquals(color(R.color.black), bar.findViewById<TextView>(R.id.titleText).currentTextColor)
    }

    @Test
    fun bottomNavigationTakesItsDefaultStyleAndDescribesItsItems() {
        val nav = PHEBottomNavigationView(context, attrs(com.google.android.material.R.attr.menu to "@menu/bottom_nav_menu"))
        // The default style gives a 56 dp minimum height, and item horizontal translation is
        // switched off.
        assertEquals((56 * context.resources.displayMetrics.density).toInt(), nav.minimumHeight)
        assertTrue(!nav.isItemHorizontalTranslationEnabled)
        val first = nav.menu.getItem(0)
        // Each menu item's spoken description is its title followed by " tab".
        assertEquals("${first.title} tab", androidx.core.view.MenuItemCompat.getContentDescription(first).toString())
    }

    @Test
    fun buttonTakesItsTypeSizeAndIconAndShowsItsEnabledState() {
        val button = attached(PHEButton(context, attrs(R.attr.pheButtonType to "secondary",
            R.attr.pheButtonSize to "small", R.attr.pheButtonIcon to "@drawable/navchevron",
            R.attr.pheButtonIconPosition to "right")))
        assertEquals(buttons.ButtonType.SECONDARY, button.buttonType)
        // compoundDrawables is ordered left, top, right, bottom, so index 2 is the right-hand
        // icon; its bounds are set to the button's iconSize.
        assertNotNull(button.compoundDrawables[2])
        assertEquals(button.iconSize, button.compoundDrawables[2].bounds.width())
        // "small" gives a 14 sp text size, converted here to pixels with the scaled density.
        assertEquals(14 * context.resources.displayMetrics.scaledDensity, button.textSize, 0.01f)
        val enabledColor = button.currentTextColor
        button.isEnabled = false
        assertNotEquals(enabledColor, button.currentTextColor)
        // The enabled text colour is the default of the secondary text colour list, and disabling
        // the button changes it.
        assertEquals(context.getColorStateList(R.color.phe_button_secondary_text).defaultColor, enabledColor)
    }

    @Test
    fun closeButtonSaysCloseWithItsIcon() {
        val close = PHECloseButton(context, attrs(android.R.attr.text to "Other"))
        // The supplied text "Other" is replaced by "Close", and index 0 holds the left-hand icon.
        assertEquals("Close", close.text.toString())
        assertNotNull(close.compoundDrawables[0])
    }

    @Test
    fun checkboxShowsItsTextCheckedStateAndError() {
        val box = PHECheckbox(context, attrs(R.attr.pheCheckboxText to "I agree", R.attr.pheCheckboxChecked to "true",
            R.attr.pheCheckboxErrorText to "Please agree", R.attr.pheCheckboxCard to "true"))
        assertEquals("I agree", box.checkboxComponent.text.toString())
        assertTrue(box.isChecked)
        assertEquals(View.VISIBLE, box.errorTextField!!.visibility)
        assertNotNull(box.checkboxComponent.background)
        var changed: Boolean? = null
        box.setOnCheckedChangeListener { _, checked -> changed = checked }
        // Starting checked, a click unchecks the box, so the listener receives false.
        box.checkboxComponent.performClick()
        assertEquals(false, changed)
        box.setErrorVisible(false)
        assertEquals(View.GONE, box.errorTextField!!.visibility)

        // With an empty error text and no card attribute, the box starts unchecked, with no error
        // shown and no background.
        val plain = PHECheckbox(context, attrs(R.attr.pheCheckboxErrorText to ""))
        assertFalse(plain.isChecked)
        assertEquals(View.GONE, plain.errorTextField!!.visibility)
        assertEquals(null, plain.checkboxComponent.background)
    }

    @Test
    fun stepperStepsWithinItsBoundsAndReportsTheValue() {
        val stepper = PHEStepper(context, attrs(R.attr.pheStepperStart to "3", R.attr.pheStepperStep to "2",
            R.attr.pheStepperMin to "1", R.attr.pheStepperMax to "6"))
        val values = mutableListOf<Int>()
        stepper.onChangeCallback = { values += it }
        assertEquals("3", stepper.getFieldValue().toString())
        val plus = stepper.findViewById<ImageButton>(R.id.plusAction)
        val minus = stepper.findViewById<ImageButton>(R.id.minusAction)
        plus.performClick(); plus.performClick()
        minus.performClick(); minus.performClick(); minus.performClick()
        // Starting at 3 with step 2 and bounds 1 to 6: plus gives 5, then 6 clamped to the max;
        // minus gives 4, 2, then 1 clamped to the min. A callback runs for every click, including
        // the clamped ones.
        assertEquals(listOf(5, 6, 4, 2, 1), values)
        assertEquals("1", stepper.getFieldValue().toString())
        // The minus button's description states the step size and the current value.
        assertEquals("Decrease amount by 2, current value is 1", minus.contentDescription)
    }

    @Test
    fun modalShowsItsTitleMessageAndButton() {
        val modal = PHEModal(context, attrs(R.attr.pheModalTitle to "Well done", R.attr.pheModalMessage to "A free day",
            R.attr.pheModalButtonText to "Read more"))
        assertEquals("Well done", modal.findViewById<TextView>(R.id.modalTitle).text.toString())
        assertEquals("A free day", modal.findViewById<TextView>(R.id.modalMessage).text.toString())
        val button = modal.findViewById<PHEButton>(R.id.modalLinkButton)
        assertEquals("Read more", button.text.toString())
        var clicks = 0
        // The listener is attached to the modal, but it fires from a click on its link button.
        modal.setOnModalButtonClickListener { clicks++ }
        button.performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun formInputShowsLabelTextHelperErrorAndDisabledState() {
        val form = attached(PHEFormInputLarge(context, attrs(R.attr.pheInputLabel to "Your name",
            R.attr.pheInputText to "Sam", R.attr.pheInputPlaceholder to "Name", R.attr.pheInputHelperText to "Optional",
            R.attr.pheInputError to "Too long", R.attr.pheInputDisabled to "true")))
        assertEquals("Your name", form.findViewById<TextView>(R.id.labelText).text.toString())
        assertEquals("Sam", form.getFormInput().text.toString())
        assertEquals("Name", form.getFormInput().hint.toString())
        assertEquals("Optional", form.getFormInputView().helperText.toString())
        assertEquals("Too long", form.getFormInputView().error.toString())
        // The disabled attribute shows as a disabled field with a background; enabling it removes
        // the background.
        assertFalse(form.getFormInput().isEnabled)
        assertNotNull(form.getFormInput().background)
        form.getFormInput().isEnabled = true
        assertEquals(null, form.getFormInput().background)
        // The error text uses the system_pink_d colour.
        assertEquals(color(R.color.system_pink_d), form.getFormInputView().errorCurrentTextColors)
    }

    @Test
    fun verticalMenuItemShowsItsAttributesAndItsItem() {
        val item = PHEVerticalMenuItem(context, attrs(R.attr.pheItemTitle to "Reminders",
            R.attr.pheItemSubtitle to "Daily", R.attr.pheItemDescription to "When to remind you",
            R.attr.pheItemShowChevron to "true", R.attr.pheItemChevronState to "expand"))
        assertEquals("Reminders", item.findViewById<TextView>(R.id.tv_pheItemTitle).text.toString())
        assertEquals("Daily", item.findViewById<TextView>(R.id.tv_pheItemSubtitle).text.toString())
        // Given a description and an "expand" chevron, the description and chevron are shown;
        // without the switch attribute the switch stays hidden.
        assertEquals(View.VISIBLE, item.findViewById<View>(R.id.tv_pheItemSubtitelDescription).visibility)
        assertEquals(View.VISIBLE, item.findViewById<ImageView>(R.id.iv_expand_chevron).visibility)
        assertEquals(View.GONE, item.findViewById<View>(R.id.sw_item_switch).visibility)

        var switched: Boolean? = null
        item.setItem(PHEProfileItem("Notifications", subtitle = "Off", hasSwitch = true, hasSwitchTurnOn = true,
            onSwitchCallback = { switched = it }))
        val switch = item.findViewById<Switch>(R.id.sw_item_switch)
        assertEquals(View.VISIBLE, switch.visibility)
        // With a switch, the subtitle "Off" is replaced by text that speaks the switch state,
        // "switch, checked", because hasSwitchTurnOn starts it on.
        assertEquals("switch, checked", item.findViewById<TextView>(R.id.tv_pheItemSubtitle).text.toString())
        switch.performClick()
        // The click turns the switch off, and the item's onSwitchCallback receives false.
        assertEquals(false, switched)
    }

    @Test
    fun cardShowsItsTitleDescriptionButtonAndMoreButton() {
        val card = attached(PHECard(context, attrs(R.attr.pheCardTitle to "Tips", R.attr.pheCardDescription to "Cut down",
            R.attr.pheCardButtonImage to "@drawable/navchevron", R.attr.pheCardMoreButtonText to "More")))
        assertEquals("Tips", card.pheCardTitle!!.text.toString())
        assertEquals(View.VISIBLE, card.pheCardTitle!!.visibility)
        assertEquals("Cut down", card.pheCardDescription!!.text.toString())
        assertEquals(View.VISIBLE, card.pheCardButton!!.visibility)
        assertEquals(View.VISIBLE, card.pheMoreButton!!.visibility)
        // The small image stays hidden when only the button image is given.
        assertEquals(View.GONE, card.pheCardImageSmall!!.visibility)
        card.clearBackground()
        // clearBackground removes the cardContainer view's background.
        assertEquals(null, card.findCachedView(R.id.cardContainer)!!.background)
    }

    @Test
    fun theArtTheCodeNamesByNumberResolves() {
        // Literal resource ids only match while the build assigns the same numbers, so every id
        // here must still resolve to a drawable.
        val numbered = intArrayOf(0x7f0800cd, 0x7f0800dd, 0x7f0800de, 0x7f0800e1, 0x7f08018a, 0x7f08018c, 0x7f08018d,
            0x7f08018e, 0x7f080196, 0x7f08019e, 0x7f0801d7, 0x7f0801d8)
        numbered.forEach { assertNotNull(context.getDrawable(it)) }
        val free = context.getDrawable(0x7f0800dd) as android.graphics.drawable.GradientDrawable
        val drink = context.getDrawable(0x7f0800e1) as android.graphics.drawable.GradientDrawable
        // Two of these ids are gradient shapes whose fill colours must differ.
        assertNotEquals(free.color, drink.color)
    }

    @Test
    fun carouselTurnsPagesWithItsArrowsAndCountsThem() {
        val carousel = attached(PHECarousel(context, attrs(R.attr.pheCarouselPagerHeight to "120dp")))
        // The pager height attribute is applied to the ViewPager's layout height: 120 dp in
        // pixels.
        assertEquals((120 * context.resources.displayMetrics.density).toInt(), carousel.viewPager!!.layoutParams.height)
        carousel.setPageAdapter(pager.CarouselPagerAdapter().apply { items = listOf("a", "b", "c") })
        val left = carousel.findViewById<View>(R.id.carouselArrowLeft)
        val right = carousel.findViewById<View>(R.id.carouselArrowRight)
        val count = carousel.findViewById<TextView>(R.id.carousel_count)
        right.performClick()
        assertEquals(1, carousel.viewPager!!.currentItem)
        // After one right click the pager is at index 1, and the counter is one-based: "2 of 3".
        assertEquals("2 of 3", count.text.toString())
        assertEquals(View.VISIBLE, left.visibility)
        right.performClick()
        // On the last page the right arrow becomes invisible rather than gone, and its description
        // says there is no next item.
        assertEquals(View.INVISIBLE, right.visibility)
        assertEquals("No next elements, last item is selected", right.contentDescription)
        left.performClick(); left.performClick()
        assertEquals(0, carousel.viewPager!!.currentItem)
        // Back on the first page, the left arrow is invisible.
        assertEquals(View.INVISIBLE, left.visibility)
    }

    @Test
    fun formFieldPadsBelowForItsLabelOnlyWhileEmptyAndUnfocused() {
        val form = attached(PHEFormInputLarge(context, attrs(R.attr.pheInputLabel to "Email")))
        val edit = form.getFormInput()
        val base = edit.paddingBottom
        edit.layout(0, 30, 100, 130)
        // The extra bottom padding equals the field's top after layout (30) plus its parent's top,
        // the space taken by the floating label.
        val space = 30 + (edit.parent as View).top
        edit.updatePadding(hasFocus = false, hasValue = false)
        // Empty and unfocused: the label space is added to the padding.
        assertEquals(base + space, edit.paddingBottom)
        edit.updatePadding(hasFocus = true, hasValue = false)
        // Focused: the padding returns to its base value.
        assertEquals(base, edit.paddingBottom)
        edit.updatePadding(hasFocus = false, hasValue = false)
        edit.updatePadding(hasFocus = false, hasValue = false)
        // Applying the unfocused, empty state twice adds the space only once, so repeated calls do
        // not accumulate.
        assertEquals(base + space, edit.paddingBottom)
    }

    @Test
    fun menuItemSwitchFlipsThenHandsOverToTheNewListenerAndSpeaksItsState() {
        val item = PHEVerticalMenuItem(context, attrs(R.attr.pheItemTitle to "Reminders", R.attr.pheItemShowSwitch to "true"))
        val switch = item.findViewById<Switch>(R.id.sw_item_switch)
        var old: Boolean? = null
        var new: Boolean? = null
        switch.setOnCheckedChangeListener { _, checked -> old = checked }
        // Setting the new listener flips the switch on, which the old listener sees as true,
        // before the new listener is installed.
        item.setOnSwitchItemClick { _, checked -> new = checked }
        assertEquals(true, old)
        assertEquals(null, new)
        assertEquals("switch, checked", item.findViewById<TextView>(R.id.tv_pheItemSubtitle).text.toString())
        switch.performClick()
        // Only the new listener hears the click that turns the switch off.
        assertEquals(false, new)
    }
}
