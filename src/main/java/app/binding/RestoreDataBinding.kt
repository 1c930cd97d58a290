/*
 * Binds the restore-data screen to RestoreDataViewModel. The screen has four option groups, each
 * with a 20x card, a 302 card and a current option, plus a title, a description, labels, a caption
 * and three buttons. A LiveData change reaches onFieldChange, which ORs one bit per observed field
 * into mDirtyFlags under the binding's lock. executeBindings then takes and clears those bits,
 * re-reads only the affected LiveData, derives visibilities and writes only the views those bits
 * gate. Clicks return through _internalCallbackOnClick by numeric id and either set a group's
 * RestoreStatus or run restore, skip or reset-and-restart.
 */
package app.binding

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import app.bundle.ArgBundle
import app.callback.ClickHandler
import app.callback.ClickListener
import com.google.android.material.card.MaterialCardView
import com.galmevex.betterhealth.widgets.radiobutton.BHRadioButton
import com.galmevex.betterhealth.widgets.radiobutton.BHRadioGroup
import com.galmevex.quasalia.data.models.ScreenContentV2
import com.galmevex.quasalia.ui.modules.restore.RestoreDataViewModel
import com.galmevex.views.PHEButton
import app.files.FileUtils
import app.restore.RestoreDataCoroutine
import app.restore.RestoreStatus
import app.util.setViewVisible
import java.io.File
import java.time.LocalDateTime

/**
 * Holds the 36 views found by mapBindings and tracks 23 observed LiveData fields, local ids 0 to
 * 22, which is the count passed to ViewDataBinding. Each observed field owns dirty bit 1 shl id.
 * Bits from 25 up are derived inside executeBindings and are only ever set on its local copy,
 * never stored back into mDirtyFlags.
 */
class RestoreDataBinding private constructor(
        view: View,
        bindings: Array<Any?>
) : ViewDataBinding(null, view, 23), ClickHandler {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false


    /**
     * Read once at the start of each executeBindings pass and again on every click. While it is
     * null, every LiveData read yields null or false and every click does nothing. Assigning it
     * sets no dirty bit and requests no rebind, so it has to be in place before a pass that
     * carries the full-rebind bit.
     */
    var viewModel: RestoreDataViewModel? = null
    /**
     * Shown and hidden together with firstLabel, from firstLabelVisible.
     */
    val restoreOptionsGroup: BHRadioGroup
    val thirdButton: PHEButton
    val firstButton: PHEButton
    val secondButton: PHEButton
    val descriptionText: TextView
    val titleText: TextView

    // Pending changes: bits 0-22 mark the observed view-model fields, bit 24 requests a full rebind.
    var mDirtyFlags: Long
    val option1Button: BHRadioButton
    val option2Button: BHRadioButton
    val secondLabel: TextView
    val secondGroup: BHRadioGroup
    val card3: MaterialCardView
    val option3Button: BHRadioButton
    val card4: MaterialCardView
    val option4Button: BHRadioButton
    val option5Button: BHRadioButton
    val thirdLabel: TextView
    val thirdGroup: BHRadioGroup
    val card5: MaterialCardView
    val option6Button: BHRadioButton
    val card6: MaterialCardView
    val option7Button: BHRadioButton
    val option8Button: BHRadioButton
    val fourthLabel: TextView
    val fourthGroup: BHRadioGroup
    val card7: MaterialCardView
    val option12Button: BHRadioButton
    val fifthLabel: TextView
    val card8: MaterialCardView
    val option9Button: BHRadioButton
    val option10Button: BHRadioButton
    val caption: TextView
    val firstLabel: TextView
    /**
     * card1 and card2 follow the first group's 20x and 302 availability. card3 to card8 pair up
     * the same way for groups two, three and four.
     */
    val card1: MaterialCardView
    val option11Button: BHRadioButton
    val card2: MaterialCardView
    /**
     * Each listener carries the id of a branch in _internalCallbackOnClick. The ids are fixed in
     * init, and the listeners are attached to their views only on a full rebind.
     */
    val option1Listener: ClickListener
    val secondButtonListener: ClickListener
    val option4Listener: ClickListener
    val option2Listener: ClickListener
    val option6Listener: ClickListener
    val option5Listener: ClickListener
    val option10Listener: ClickListener
    val thirdButtonListener: ClickListener
    val firstButtonListener: ClickListener
    val option11Listener: ClickListener
    val option12Listener: ClickListener
    val option9Listener: ClickListener
    val option7Listener: ClickListener
    val option3Listener: ClickListener
    val option8ToggleListener: ClickListener

    /**
     * Pulls each view out of the mapBindings array by index and clears its tag, then builds the
     * listeners. invalidateAll runs last, so the pass it requests finds every field assigned.
     */
    init {
        restoreOptionsGroup = bindings[6] as BHRadioGroup
        thirdButton = bindings[35] as PHEButton
        firstButton = bindings[33] as PHEButton
        secondButton = bindings[34] as PHEButton
        descriptionText = bindings[2] as TextView
        titleText = bindings[1] as TextView
        // Starts with every bit set; invalidateAll at the end of init replaces this with bit 24
        // alone.
        mDirtyFlags = -1L
        (bindings[0] as ConstraintLayout).tag = null
        option1Button = bindings[10] as BHRadioButton
        option1Button.tag = null
        option2Button = bindings[11] as BHRadioButton
        option2Button.tag = null
        secondLabel = bindings[12] as TextView
        secondLabel.tag = null
        secondGroup = bindings[13] as BHRadioGroup
        secondGroup.tag = null
        card3 = bindings[14] as MaterialCardView
        card3.tag = null
        option3Button = bindings[15] as BHRadioButton
        option3Button.tag = null
        card4 = bindings[16] as MaterialCardView
        card4.tag = null
        option4Button = bindings[17] as BHRadioButton
        option4Button.tag = null
        option5Button = bindings[18] as BHRadioButton
        option5Button.tag = null
        thirdLabel = bindings[19] as TextView
        thirdLabel.tag = null
        thirdGroup = bindings[20] as BHRadioGroup
        thirdGroup.tag = null
        card5 = bindings[21] as MaterialCardView
        card5.tag = null
        option6Button = bindings[22] as BHRadioButton
        option6Button.tag = null
        card6 = bindings[23] as MaterialCardView
        card6.tag = null
        option7Button = bindings[24] as BHRadioButton
        option7Button.tag = null
        option8Button = bindings[25] as BHRadioButton
        option8Button.tag = null
        fourthLabel = bindings[26] as TextView
        fourthLabel.tag = null
        fourthGroup = bindings[27] as BHRadioGroup
        fourthGroup.tag = null
        card7 = bindings[28] as MaterialCardView
        card7.tag = null
        option12Button = bindings[29] as BHRadioButton
        option12Button.tag = null
        fifthLabel = bindings[3] as TextView
        fifthLabel.tag = null
        card8 = bindings[30] as MaterialCardView
        card8.tag = null
        option9Button = bindings[31] as BHRadioButton
        option9Button.tag = null
        option10Button = bindings[32] as BHRadioButton
        option10Button.tag = null
        caption = bindings[4] as TextView
        caption.tag = null
        firstLabel = bindings[5] as TextView
        firstLabel.tag = null
        card1 = bindings[7] as MaterialCardView
        card1.tag = null
        option11Button = bindings[8] as BHRadioButton
        option11Button.tag = null
        card2 = bindings[9] as MaterialCardView
        card2.tag = null
        restoreOptionsGroup.tag = null
        thirdButton.tag = null
        firstButton.tag = null
        secondButton.tag = null
        descriptionText.tag = null
        titleText.tag = null
        setRootTag(view)
        // Ids map to clicks as follows: 1 to 3 set the first group to LOST_20X, LOST_302 and
        // CURRENT, 4 to 6 do the same for the second group, 7 to 9 for the third and 10 to 12 for
        // the fourth. Id 13 restores, 14 skips and 15 resets. So option1 (id 2) selects LOST_302
        // for the first group, which matches the setChecked call tying option1Button to
        // firstGroupLost302.
        option1Listener = ClickListener(this, 2)
        secondButtonListener = ClickListener(this, 14)
        option4Listener = ClickListener(this, 5)
        option2Listener = ClickListener(this, 3)
        option6Listener = ClickListener(this, 7)
        option5Listener = ClickListener(this, 6)
        option10Listener = ClickListener(this, 12)
        thirdButtonListener = ClickListener(this, 15)
        firstButtonListener = ClickListener(this, 13)
        option11Listener = ClickListener(this, 1)
        option12Listener = ClickListener(this, 10)
        option9Listener = ClickListener(this, 11)
        option7Listener = ClickListener(this, 8)
        option3Listener = ClickListener(this, 4)
        option8ToggleListener = ClickListener(this, 9)
        invalidateAll()
    }

    /**
     * Lets mapBindings locate the 36 bound views under the given root, then hands the array to the
     * primary constructor. That constructor's indexes 0 to 35 must match this layout.
     */
    constructor(view: View) : this(view, mapBindings(null, view, 36, null, null))

    /**
     * Runs in two stages. The first stage re-reads each LiveData whose dirty bits are set and
     * records derived bits in the local dirtyFlags copy. The second stage uses those derived bits
     * to read values that matter for only one outcome, then writes the views. Every view write is
     * gated by the same mask that produced its value, so an unchanged field leaves its views
     * untouched.
     */
    override fun executeBindings() {
        // Takes the pending bits and zeroes the field under the lock. A change that arrives while
        // this pass runs therefore sets a fresh bit and triggers another pass instead of being
        // lost.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // The local copy keeps the whole pass on one view model even if the field is reassigned
        // meanwhile.
        val viewModel = this.viewModel
        var hasSecondButtonTitle: Boolean
        var screenContent: ScreenContentV2?
        var secondLost20xText: String?
        var secondGroupCurrent: Boolean
        var captionText: String?
        var fourthGroupLost302: Boolean
        var secondLost302Text: String?
        var thirdLost20xText: String?
        var thirdLost302Text: String?
        var fourthLost302Text: String?
        var description: String?
        var firstLabelText: String?
        var title: String?
        var firstButtonTitle: String?
        var fifthLabelText: String?
        var firstLost20xText: String?
        var fourthLost20xText: String?
        var firstLost302Text: String?
        var thirdButtonEnabled: Boolean
        var fourthLost302AvailableValue: Boolean?
        var secondGroupLost20x: Boolean
        var secondLost20xAvailable: Boolean
        var firstGroupLost20x: Boolean
        var secondLost302AvailableValue: Boolean?
        var thirdGroupCurrent: Boolean
        var fourthGroupLost20x: Boolean
        var firstGroupLost302: Boolean
        var thirdLost302AvailableValue: Boolean?
        var firstLost302AvailableValue: Boolean?
        var thirdGroupLost20x: Boolean
        var fourthGroupCurrent: Boolean
        var fourthLabelText: String?
        var thirdGroupLost302: Boolean
        var secondButtonTitle: String?
        var firstGroupCurrent: Boolean
        var secondGroupLost302: Boolean
        var thirdLost20xAvailable: Boolean
        var thirdLabelText: String?
        var thirdLost302AvailableLiveData: LiveData<*>?
        var secondLabelText: String?
        var firstLost302AvailableLiveData: LiveData<*>?
        var thirdLost302Available: Boolean
        var secondLost302AvailableLiveData: LiveData<*>?
        var firstLost302Available: Boolean
        var secondLost302Available: Boolean
        var fourthLost302AvailableLiveData: LiveData<*>?
        var firstLost20xAvailable: Boolean
        var fourthLost302Available: Boolean
        var fourthLost20xAvailable: Boolean
        var screenContentLiveData: LiveData<*>?
        var thirdButtonTitle: String?
        if ((dirtyFlags and 0x1ffffffL) != 0L) {
            // Each mask is the field's own bit plus 0x1800000 (bits 23 and 24), so a full rebind
            // re-reads everything. For example, a change in thirdLost302Text sets bit 0, and
            // 0x1800001 then matches.
            if ((dirtyFlags and 0x1800001L) != 0L) {
                val liveData = viewModel?.thirdLost302Text
                // Registers the observer for this LiveData under local id 0, so its next change
                // comes back through onFieldChange as id 0 and sets bit 0.
                updateLiveDataRegistration(0, liveData)
                thirdLost302Text = liveData?.value as String?
            } else {
                thirdLost302Text = null
            }
            // Bit 1 plus the rebind bits; the value becomes option3Button's text.
            if ((dirtyFlags and 0x1800002L) != 0L) {
                val liveData = viewModel?.secondLost20xText
                updateLiveDataRegistration(1, liveData)
                secondLost20xText = liveData?.value as String?
            } else {
                secondLost20xText = null
            }
            // The LiveData and its raw value are kept alongside the unboxed result, because the
            // second stage may re-read this field when thirdLost20xAvailable is false.
            if ((dirtyFlags and 0x1800004L) != 0L) {
                thirdLost302AvailableLiveData = viewModel?.thirdLost302Available
                updateLiveDataRegistration(2, thirdLost302AvailableLiveData)
                thirdLost302AvailableValue = thirdLost302AvailableLiveData?.value as Boolean?
                thirdLost302Available = safeUnbox(thirdLost302AvailableValue)
            } else {
                thirdLost302AvailableLiveData = null
                thirdLost302AvailableValue = null
                thirdLost302Available = false
            }
            // 0x1800028 holds bits 3 and 5, so this block reruns when either the second group's
            // 20x or its 302 availability changes. Both of them feed the second label's
            // visibility.
            val secondLost20xFlags = dirtyFlags and 0x1800028L
            if (secondLost20xFlags != 0L) {
                val liveData = viewModel?.secondLost20xAvailable
                updateLiveDataRegistration(3, liveData)
                // safeUnbox turns a null value into false, so a missing LiveData or an unset value
                // hides the matching card.
                secondLost20xAvailable = safeUnbox(liveData?.value as Boolean?)
                // True sets bit 36 and false sets bit 35. Bit 35 later makes the second stage
                // re-read secondLost302Available for the label's OR.
                if (secondLost20xFlags != 0L) {
                    if (secondLost20xAvailable) {
                        dirtyFlags = dirtyFlags or 0x1000000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x800000000L
                    }
                }
            } else {
                secondLost20xAvailable = false
            }
            // 0x1800010 is bit 4 plus the rebind bits. The value read here feeds card2 directly
            // and is read again in the second stage when bit 25 is set.
            if ((dirtyFlags and 0x1800010L) != 0L) {
                firstLost302AvailableLiveData = viewModel?.firstLost302Available
                updateLiveDataRegistration(4, firstLost302AvailableLiveData)
                firstLost302AvailableValue = firstLost302AvailableLiveData?.value as Boolean?
                firstLost302Available = safeUnbox(firstLost302AvailableValue)
            } else {
                firstLost302AvailableLiveData = null
                firstLost302AvailableValue = null
                firstLost302Available = false
            }
            // Bit 5 plus the rebind bits; the LiveData and raw value are kept for the second-stage
            // read under bit 35.
            if ((dirtyFlags and 0x1800020L) != 0L) {
                secondLost302AvailableLiveData = viewModel?.secondLost302Available
                updateLiveDataRegistration(5, secondLost302AvailableLiveData)
                secondLost302AvailableValue = secondLost302AvailableLiveData?.value as Boolean?
                secondLost302Available = safeUnbox(secondLost302AvailableValue)
            } else {
                secondLost302AvailableLiveData = null
                secondLost302AvailableValue = null
                secondLost302Available = false
            }
            // The group's status becomes three exclusive flags, one per radio button. A null
            // status leaves all three false, so nothing in the group is checked.
            if ((dirtyFlags and 0x1800040L) != 0L) {
                val liveData = viewModel?.secondGroupStatus
                updateLiveDataRegistration(6, liveData)
                val status = liveData?.value as RestoreStatus?
                secondGroupLost20x = status == RestoreStatus.LOST_20X
                secondGroupCurrent = status == RestoreStatus.CURRENT
                secondGroupLost302 = status == RestoreStatus.LOST_302
            } else {
                secondGroupLost302 = false
                secondGroupLost20x = false
                secondGroupCurrent = false
            }
            // The same three-flag split for the third group under bit 7; the flags drive
            // option6Button, option7Button and option8Button.
            if ((dirtyFlags and 0x1800080L) != 0L) {
                val liveData = viewModel?.thirdGroupStatus
                updateLiveDataRegistration(7, liveData)
                val status = liveData?.value as RestoreStatus?
                thirdGroupLost20x = status == RestoreStatus.LOST_20X
                thirdGroupLost302 = status == RestoreStatus.LOST_302
                thirdGroupCurrent = status == RestoreStatus.CURRENT
            } else {
                thirdGroupCurrent = false
                thirdGroupLost20x = false
                thirdGroupLost302 = false
            }
            if ((dirtyFlags and 0x1800100L) != 0L) {
                // Bit 8; the caption text is copied as is, and null clears the view.
                val liveData = viewModel?.captionText
                updateLiveDataRegistration(8, liveData)
                captionText = liveData?.value as String?
            } else {
                captionText = null
            }
            // Fourth group under bit 9; the flags drive option12Button, option9Button and
            // option10Button.
            if ((dirtyFlags and 0x1800200L) != 0L) {
                val liveData = viewModel?.fourthGroupStatus
                updateLiveDataRegistration(9, liveData)
                val status = liveData?.value as RestoreStatus?
                fourthGroupLost302 = status == RestoreStatus.LOST_302
                fourthGroupLost20x = status == RestoreStatus.LOST_20X
                fourthGroupCurrent = status == RestoreStatus.CURRENT
            } else {
                fourthGroupCurrent = false
                fourthGroupLost20x = false
                fourthGroupLost302 = false
            }
            // 0x1800404 holds bits 2 and 10, the third group's 302 and 20x availability. A false
            // result sets bit 29, which makes the second stage re-read thirdLost302Available.
            val thirdLost20xFlags = dirtyFlags and 0x1800404L
            if (thirdLost20xFlags != 0L) {
                val liveData = viewModel?.thirdLost20xAvailable
                updateLiveDataRegistration(10, liveData)
                thirdLost20xAvailable = safeUnbox(liveData?.value as Boolean?)
                if (thirdLost20xFlags != 0L) {
                    if (thirdLost20xAvailable) {
                        dirtyFlags = dirtyFlags or 0x40000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x20000000L
                    }
                }
            } else {
                thirdLost20xAvailable = false
            }
            // Bit 11 feeds option4Button's text.
            if ((dirtyFlags and 0x1800800L) != 0L) {
                val liveData = viewModel?.secondLost302Text
                updateLiveDataRegistration(11, liveData)
                secondLost302Text = liveData?.value as String?
            } else {
                secondLost302Text = null
            }
            // Bit 12 feeds option6Button's text.
            if ((dirtyFlags and 0x1801000L) != 0L) {
                val liveData = viewModel?.thirdLost20xText
                updateLiveDataRegistration(12, liveData)
                thirdLost20xText = liveData?.value as String?
            } else {
                thirdLost20xText = null
            }
            // 0x1a02000 holds bits 13 and 21, the fourth group's 20x and 302 availability. A false
            // result sets bit 37 for the second-stage read of fourthLost302Available.
            val fourthLost20xFlags = dirtyFlags and 0x1a02000L
            if (fourthLost20xFlags != 0L) {
                val liveData = viewModel?.fourthLost20xAvailable
                updateLiveDataRegistration(13, liveData)
                fourthLost20xAvailable = safeUnbox(liveData?.value as Boolean?)
                if (fourthLost20xFlags != 0L) {
                    if (fourthLost20xAvailable) {
                        dirtyFlags = dirtyFlags or 0x4000000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x2000000000L
                    }
                }
            } else {
                fourthLost20xAvailable = false
            }
            // 0x1804010 holds bits 4 and 14. When firstLost20xAvailable is false, bit 25 asks the
            // second stage to re-read firstLost302Available, which then decides firstLabel's
            // visibility.
            val firstLost20xFlags = dirtyFlags and 0x1804010L
            if (firstLost20xFlags != 0L) {
                val liveData = viewModel?.firstLost20xAvailable
                updateLiveDataRegistration(14, liveData)
                firstLost20xAvailable = safeUnbox(liveData?.value as Boolean?)
                if (firstLost20xFlags != 0L) {
                    if (firstLost20xAvailable) {
                        dirtyFlags = dirtyFlags or 0x4000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x2000000L
                    }
                }
            } else {
                firstLost20xAvailable = false
            }
            // Bit 15 feeds option9Button's text.
            if ((dirtyFlags and 0x1808000L) != 0L) {
                val liveData = viewModel?.fourthLost302Text
                updateLiveDataRegistration(15, liveData)
                fourthLost302Text = liveData?.value as String?
            } else {
                fourthLost302Text = null
            }
            // Every screen text comes from one ScreenContentV2 value under bit 16, so a change to
            // it rewrites all labels, button texts, the title and the description together.
            val contentFlags = dirtyFlags and 0x1810000L
            if (contentFlags != 0L) {
                screenContentLiveData = viewModel?.screenContentV2LiveData
                updateLiveDataRegistration(16, screenContentLiveData)
                screenContent = screenContentLiveData?.value as ScreenContentV2?
                if (screenContent != null) {
                    thirdButtonTitle = screenContent.thirdButtonTitle
                    description = screenContent.description
                    firstLabelText = screenContent.firstLabelText
                    fourthLabelText = screenContent.fourthLabelText
                    thirdLabelText = screenContent.thirdLabelText
                    title = screenContent.title
                    firstButtonTitle = screenContent.firstButtonTitle
                    fifthLabelText = screenContent.fifthLabelText
                    secondLabelText = screenContent.secondLabelText
                    secondButtonTitle = screenContent.secondButtonTitle
                } else {
                    thirdButtonTitle = null
                    description = null
                    firstLabelText = null
                    fourthLabelText = null
                    thirdLabelText = null
                    title = null
                    firstButtonTitle = null
                    fifthLabelText = null
                    secondLabelText = null
                    secondButtonTitle = null
                }
                // A non-null second button title sets bit 32, which the second stage needs in
                // order to test the title for emptiness. A null title sets bit 31 and leaves the
                // button hidden.
                hasSecondButtonTitle = secondButtonTitle != null
                if (contentFlags != 0L) {
                    if (hasSecondButtonTitle) {
                        dirtyFlags = dirtyFlags or 0x100000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x80000000L
                    }
                }
            } else {
                screenContentLiveData = null
                screenContent = null
                thirdButtonTitle = null
                description = null
                firstLabelText = null
                fourthLabelText = null
                thirdLabelText = null
                title = null
                firstButtonTitle = null
                fifthLabelText = null
                secondLabelText = null
                secondButtonTitle = null
                hasSecondButtonTitle = false
            }
            // Bit 17 feeds option11Button's text.
            if ((dirtyFlags and 0x1820000L) != 0L) {
                val liveData = viewModel?.firstLost20xText
                updateLiveDataRegistration(17, liveData)
                firstLost20xText = liveData?.value as String?
            } else {
                firstLost20xText = null
            }
            // Bit 18 feeds option12Button's text.
            if ((dirtyFlags and 0x1840000L) != 0L) {
                val liveData = viewModel?.fourthLost20xText
                updateLiveDataRegistration(18, liveData)
                fourthLost20xText = liveData?.value as String?
            } else {
                fourthLost20xText = null
            }
            // Bit 19 feeds option1Button's text.
            if ((dirtyFlags and 0x1880000L) != 0L) {
                val liveData = viewModel?.firstLost302Text
                updateLiveDataRegistration(19, liveData)
                firstLost302Text = liveData?.value as String?
            } else {
                firstLost302Text = null
            }
            // 0x1910000 holds bits 16 and 20, so the third button's state is rebuilt when either
            // the content or the enabled flag changes. True sets bit 28, which lets the second
            // stage look up the title; false sets bit 27.
            val thirdButtonEnabledFlags = dirtyFlags and 0x1910000L
            if (thirdButtonEnabledFlags != 0L) {
                val liveData = viewModel?.thirdButtonEnabled
                updateLiveDataRegistration(20, liveData)
                thirdButtonEnabled = safeUnbox(liveData?.value as Boolean?)
                if (thirdButtonEnabledFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (thirdButtonEnabled) 0x10000000L else 0x8000000L)
                }
            } else {
                thirdButtonEnabled = false
            }
            // Bit 21 plus the rebind bits; the LiveData and raw value are kept for the
            // second-stage read under bit 37.
            if ((dirtyFlags and 0x1a00000L) != 0L) {
                fourthLost302AvailableLiveData = viewModel?.fourthLost302Available
                updateLiveDataRegistration(21, fourthLost302AvailableLiveData)
                fourthLost302AvailableValue = fourthLost302AvailableLiveData?.value as Boolean?
                fourthLost302Available = safeUnbox(fourthLost302AvailableValue)
            } else {
                fourthLost302AvailableLiveData = null
                fourthLost302AvailableValue = null
                fourthLost302Available = false
            }
            // firstGroupStatus is observed under local id 22, and onFieldChange handles its change
            // inline rather than through a named handler.
            if ((dirtyFlags and 0x1c00000L) != 0L) {
                val liveData = viewModel?.firstGroupStatus
                updateLiveDataRegistration(22, liveData)
                val status = liveData?.value as RestoreStatus?
                firstGroupLost20x = status == RestoreStatus.LOST_20X
                firstGroupCurrent = status == RestoreStatus.CURRENT
                firstGroupLost302 = status == RestoreStatus.LOST_302
            } else {
                firstGroupLost302 = false
                firstGroupLost20x = false
                firstGroupCurrent = false
            }
        } else {
            // Reached only when no bit from 0 to 24 is set. Every value defaults to null or false,
            // and because each view write below needs one of those bits or a derived bit set in
            // the branch above, no view is touched.
            firstGroupLost302 = false
            firstGroupCurrent = false
            firstGroupLost20x = false
            thirdButtonEnabled = false
            thirdLost20xAvailable = false
            fourthLost20xAvailable = false
            secondLost20xAvailable = false
            secondLabelText = null
            firstLost20xAvailable = false
            thirdLabelText = null
            secondButtonTitle = null
            firstLost302Text = null
            fourthGroupCurrent = false
            fourthGroupLost20x = false
            thirdGroupCurrent = false
            thirdLost302AvailableLiveData = null
            firstLost302AvailableLiveData = null
            thirdLost302AvailableValue = null
            secondLost302AvailableLiveData = null
            firstLost302AvailableValue = null
            thirdGroupLost302 = false
            secondLost302AvailableValue = null
            fourthLost302AvailableValue = null
            fourthLost302AvailableLiveData = null
            thirdGroupLost20x = false
            secondGroupLost302 = false
            secondGroupLost20x = false
            description = null
            fifthLabelText = null
            fourthLabelText = null
            thirdLost302Available = false
            firstLost302Available = false
            thirdButtonTitle = null
            secondLost302Available = false
            hasSecondButtonTitle = false
            screenContentLiveData = null
            screenContent = null
            fourthLost302Available = false
            firstLabelText = null
            title = null
            firstButtonTitle = null
            secondLost20xText = null
            secondLost302Text = null
            thirdLost20xText = null
            thirdLost302Text = null
            fourthLost20xText = null
            fourthLost302Text = null
            captionText = null
            firstLost20xText = null
            secondGroupCurrent = false
            fourthGroupLost302 = false
        }
        // Second stage begins. Bit 29 means thirdLost20xAvailable was false, so the third label's
        // visibility rests on thirdLost302Available. The LiveData is fetched again from the view
        // model when present; otherwise the first-stage value is reused.
        if ((dirtyFlags and 0x20000000L) != 0L) {
            if (viewModel != null) {
                thirdLost302AvailableLiveData = viewModel.thirdLost302Available
            }
            // When only bit 10 changed, the first stage skipped this field because bit 2 was
            // clear, so this is where its current value is registered and read.
            updateLiveDataRegistration(2, thirdLost302AvailableLiveData)
            thirdLost302Available = safeUnbox(
                    if (thirdLost302AvailableLiveData != null) thirdLost302AvailableLiveData.value as Boolean? else thirdLost302AvailableValue
            )
        }
        // Bit 25 means firstLost20xAvailable was false. If only bit 14 changed, this is the first
        // read of firstLost302Available in the pass.
        if ((dirtyFlags and 0x2000000L) != 0L) {
            if (viewModel != null) {
                firstLost302AvailableLiveData = viewModel.firstLost302Available
            }
            updateLiveDataRegistration(4, firstLost302AvailableLiveData)
            firstLost302Available = safeUnbox(
                    if (firstLost302AvailableLiveData != null) firstLost302AvailableLiveData.value as Boolean? else firstLost302AvailableValue
            )
        }
        // Bit 35 means secondLost20xAvailable was false, so secondLost302Available is read here
        // for the second label's OR.
        if ((dirtyFlags and 0x800000000L) != 0L) {
            if (viewModel != null) {
                secondLost302AvailableLiveData = viewModel.secondLost302Available
            }
            updateLiveDataRegistration(5, secondLost302AvailableLiveData)
            secondLost302Available = safeUnbox(
                    if (secondLost302AvailableLiveData != null) secondLost302AvailableLiveData.value as Boolean? else secondLost302AvailableValue
            )
        }
        val secondButtonTitleNotEmpty: Boolean
        // Bit 32 is set only for a non-null title, so this is true exactly when the title is
        // non-empty. An empty string gives false and hides the button; "Skip" gives true.
        if ((dirtyFlags and 0x100000000L) != 0L) {
            secondButtonTitleNotEmpty = !(if (secondButtonTitle != null) secondButtonTitle.isEmpty() else false)
        } else {
            secondButtonTitleNotEmpty = false
        }
        var hasThirdButtonTitle: Boolean
        // Bit 28 means thirdButtonEnabled is true. Only then is the content looked up again to see
        // whether a third button title exists.
        if ((dirtyFlags and 0x10000000L) != 0L) {
            if (viewModel != null) {
                screenContentLiveData = viewModel.screenContentV2LiveData
            }
            updateLiveDataRegistration(16, screenContentLiveData)
            if (screenContentLiveData != null) {
                screenContent = screenContentLiveData.value as ScreenContentV2?
            }
            if (screenContent != null) {
                thirdButtonTitle = screenContent.thirdButtonTitle
            }
            hasThirdButtonTitle = thirdButtonTitle != null
        } else {
            hasThirdButtonTitle = false
        }
        // Bit 37 means fourthLost20xAvailable was false, so fourthLost302Available decides the
        // fourth label's visibility.
        if ((dirtyFlags and 0x2000000000L) != 0L) {
            if (viewModel != null) {
                fourthLost302AvailableLiveData = viewModel.fourthLost302Available
            }
            updateLiveDataRegistration(21, fourthLost302AvailableLiveData)
            fourthLost302Available = safeUnbox(
                    if (fourthLost302AvailableLiveData != null) fourthLost302AvailableLiveData.value as Boolean? else fourthLost302AvailableValue
            )
        }
        val firstLabelVisible: Boolean
        // firstLabel and restoreOptionsGroup show when either first-group card can show. A true
        // 20x value decides at once; otherwise the 302 value decides, which bit 25 has just
        // refreshed. Both false hides the label and the group.
        if ((dirtyFlags and 0x1804010L) != 0L) {
            if (firstLost20xAvailable) {
                firstLabelVisible = true
            } else {
                firstLabelVisible = firstLost302Available
            }
        } else {
            firstLabelVisible = false
        }
        val thirdButtonFlags = dirtyFlags and 0x1910000L
        if (thirdButtonFlags != 0L) {
            // A disabled third button counts as having no title, so it stays hidden whatever
            // ScreenContentV2 holds. The result then picks bit 34 (title present) or bit 33.
            if (!thirdButtonEnabled) {
                hasThirdButtonTitle = false
            }
            if (thirdButtonFlags != 0L) {
                if (hasThirdButtonTitle) {
                    dirtyFlags = dirtyFlags or 0x400000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x200000000L
                }
            }
        } else {
            hasThirdButtonTitle = false
        }
        val thirdLabelFlags = dirtyFlags and 0x1800404L
        val thirdLabelVisible: Boolean
        if (thirdLabelFlags != 0L) {
            // Third label and group show if either the 20x or the 302 card can; for example, 20x
            // false and 302 true gives visible.
            thirdLabelVisible = if (thirdLost20xAvailable) true else thirdLost302Available
        } else {
            thirdLabelVisible = false
        }
        val screenContentFlags = dirtyFlags and 0x1810000L
        val secondButtonVisible: Boolean
        if (screenContentFlags != 0L) {
            // Visible only for a non-null, non-empty title. A null title gives false here, and an
            // empty one gives false through secondButtonTitleNotEmpty.
            secondButtonVisible = if (!hasSecondButtonTitle) false else secondButtonTitleNotEmpty
        } else {
            secondButtonVisible = false
        }
        val secondLabelFlags = dirtyFlags and 0x1800028L
        val secondLabelVisible: Boolean
        if (secondLabelFlags != 0L) {
            // The same OR for the second group: secondLost20xAvailable, or else the value read
            // under bit 35.
            secondLabelVisible = if (secondLost20xAvailable) true else secondLost302Available
        } else {
            secondLabelVisible = false
        }
        val fourthLabelFlags = dirtyFlags and 0x1a02000L
        val fourthLabelVisible: Boolean
        if (fourthLabelFlags != 0L) {
            // The same OR for the fourth group: fourthLost20xAvailable, or else the value read
            // under bit 37.
            fourthLabelVisible = if (fourthLost20xAvailable) true else fourthLost302Available
        } else {
            fourthLabelVisible = false
        }
        var thirdButtonVisible: Boolean
        // Bit 34 means the button is enabled and its title is non-null; it is visible unless that
        // title is empty.
        if ((dirtyFlags and 0x400000000L) != 0L) {
            if (viewModel != null) {
                screenContentLiveData = viewModel.screenContentV2LiveData
            }
            updateLiveDataRegistration(16, screenContentLiveData)
            if (screenContentLiveData != null) {
                screenContent = screenContentLiveData.value as ScreenContentV2?
            }
            if (screenContent != null) {
                thirdButtonTitle = screenContent.thirdButtonTitle
            }
            thirdButtonVisible = !(if (thirdButtonTitle != null) thirdButtonTitle.isEmpty() else false)
        } else {
            thirdButtonVisible = false
        }
        val thirdButtonVisibleFlags = dirtyFlags and 0x1910000L
        // Final guard: with neither bit 16 nor bit 20 dirty, or with no usable title, the third
        // button stays hidden. For example, enabled true with title "Retry" gives visible, while
        // enabled false gives hidden through hasThirdButtonTitle.
        if (thirdButtonVisibleFlags == 0L || !hasThirdButtonTitle) {
            thirdButtonVisible = false
        }
        // View writes start here. Each block uses the same mask as the value it writes, so a view
        // changes only when its source did.
        if ((dirtyFlags and 0x1c00000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(option1Button, firstGroupLost302)
            CompoundButtonBindingAdapter.setChecked(option2Button, firstGroupCurrent)
            CompoundButtonBindingAdapter.setChecked(option11Button, firstGroupLost20x)
        }
        // Bit 24 alone gates the listeners, so they are attached on a full rebind, such as the one
        // requested from init, and not on field changes.
        if ((dirtyFlags and 0x1000000L) != 0L) {
            option1Button.setOnClickListener(option1Listener)
            option2Button.setOnClickListener(option2Listener)
            option3Button.setOnClickListener(option3Listener)
            option4Button.setOnClickListener(option4Listener)
            option5Button.setOnClickListener(option5Listener)
            option6Button.setOnClickListener(option6Listener)
            option7Button.setOnClickListener(option7Listener)
            option8Button.setOnClickListener(option8ToggleListener)
            option12Button.setOnClickListener(option12Listener)
            option9Button.setOnClickListener(option9Listener)
            option10Button.setOnClickListener(option10Listener)
            option11Button.setOnClickListener(option11Listener)
            thirdButton.setOnClickListener(thirdButtonListener)
            firstButton.setOnClickListener(firstButtonListener)
            secondButton.setOnClickListener(secondButtonListener)
        }
        // option1Button shows the first group's 302 text.
        if ((dirtyFlags and 0x1880000L) != 0L) {
            TextViewBindingAdapter.setText(option1Button, firstLost302Text)
        }
        // screenContentFlags holds bit 16 and the rebind bits, so all ScreenContentV2 strings and
        // the second button's visibility are written together.
        if (screenContentFlags != 0L) {
            TextViewBindingAdapter.setText(secondLabel, secondLabelText)
            TextViewBindingAdapter.setText(thirdLabel, thirdLabelText)
            TextViewBindingAdapter.setText(fourthLabel, fourthLabelText)
            TextViewBindingAdapter.setText(fifthLabel, fifthLabelText)
            TextViewBindingAdapter.setText(firstLabel, firstLabelText)
            TextViewBindingAdapter.setText(thirdButton, thirdButtonTitle)
            TextViewBindingAdapter.setText(firstButton, firstButtonTitle)
            TextViewBindingAdapter.setText(secondButton, secondButtonTitle)
            secondButton.setViewVisible(secondButtonVisible)
            TextViewBindingAdapter.setText(descriptionText, description)
            TextViewBindingAdapter.setText(titleText, title)
        }
        // The second label and its radio group share one visibility.
        if (secondLabelFlags != 0L) {
            secondLabel.setViewVisible(secondLabelVisible)
            secondGroup.setViewVisible(secondLabelVisible)
        }
        // card3 follows only the second group's 20x availability under bit 3.
        if ((dirtyFlags and 0x1800008L) != 0L) {
            card3.setViewVisible(secondLost20xAvailable)
        }
        // Checked states follow secondGroupStatus: option3 for LOST_20X, option4 for LOST_302 and
        // option5 for CURRENT.
        if ((dirtyFlags and 0x1800040L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(option3Button, secondGroupLost20x)
            CompoundButtonBindingAdapter.setChecked(option4Button, secondGroupLost302)
            CompoundButtonBindingAdapter.setChecked(option5Button, secondGroupCurrent)
        }
        if ((dirtyFlags and 0x1800002L) != 0L) {
            TextViewBindingAdapter.setText(option3Button, secondLost20xText)
        }
        // card4 uses secondLost302Available, which may have been refreshed in the second stage
        // under bit 35.
        if ((dirtyFlags and 0x1800020L) != 0L) {
            card4.setViewVisible(secondLost302Available)
        }
        if ((dirtyFlags and 0x1800800L) != 0L) {
            TextViewBindingAdapter.setText(option4Button, secondLost302Text)
        }
        // The third label and its group share thirdLabelVisible.
        if (thirdLabelFlags != 0L) {
            thirdLabel.setViewVisible(thirdLabelVisible)
            thirdGroup.setViewVisible(thirdLabelVisible)
        }
        if ((dirtyFlags and 0x1800400L) != 0L) {
            card5.setViewVisible(thirdLost20xAvailable)
        }
        // Checked states follow thirdGroupStatus: option6 for LOST_20X, option7 for LOST_302 and
        // option8 for CURRENT.
        if ((dirtyFlags and 0x1800080L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(option6Button, thirdGroupLost20x)
            CompoundButtonBindingAdapter.setChecked(option7Button, thirdGroupLost302)
            CompoundButtonBindingAdapter.setChecked(option8Button, thirdGroupCurrent)
        }
        if ((dirtyFlags and 0x1801000L) != 0L) {
            TextViewBindingAdapter.setText(option6Button, thirdLost20xText)
        }
        // card6 shows the third group's 302 availability, which may have been refreshed under bit
        // 29.
        if ((dirtyFlags and 0x1800004L) != 0L) {
            card6.setViewVisible(thirdLost302Available)
        }
        if ((dirtyFlags and 0x1800001L) != 0L) {
            TextViewBindingAdapter.setText(option7Button, thirdLost302Text)
        }
        // The fourth label and its group share fourthLabelVisible.
        if (fourthLabelFlags != 0L) {
            fourthLabel.setViewVisible(fourthLabelVisible)
            fourthGroup.setViewVisible(fourthLabelVisible)
        }
        if ((dirtyFlags and 0x1802000L) != 0L) {
            card7.setViewVisible(fourthLost20xAvailable)
        }
        // Checked states follow fourthGroupStatus: option12 for LOST_20X, option9 for LOST_302 and
        // option10 for CURRENT.
        if ((dirtyFlags and 0x1800200L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(option12Button, fourthGroupLost20x)
            CompoundButtonBindingAdapter.setChecked(option9Button, fourthGroupLost302)
            CompoundButtonBindingAdapter.setChecked(option10Button, fourthGroupCurrent)
        }
        if ((dirtyFlags and 0x1840000L) != 0L) {
            TextViewBindingAdapter.setText(option12Button, fourthLost20xText)
        }
        // card8 shows the fourth group's 302 availability, which may have been refreshed under bit
        // 37.
        if ((dirtyFlags and 0x1a00000L) != 0L) {
            card8.setViewVisible(fourthLost302Available)
        }
        if ((dirtyFlags and 0x1808000L) != 0L) {
            TextViewBindingAdapter.setText(option9Button, fourthLost302Text)
        }
        if ((dirtyFlags and 0x1800100L) != 0L) {
            TextViewBindingAdapter.setText(caption, captionText)
        }
        // The first label and restoreOptionsGroup share firstLabelVisible.
        if ((dirtyFlags and 0x1804010L) != 0L) {
            firstLabel.setViewVisible(firstLabelVisible)
            restoreOptionsGroup.setViewVisible(firstLabelVisible)
        }
        // card1 follows only the first group's 20x availability under bit 14.
        if ((dirtyFlags and 0x1804000L) != 0L) {
            card1.setViewVisible(firstLost20xAvailable)
        }
        if ((dirtyFlags and 0x1820000L) != 0L) {
            TextViewBindingAdapter.setText(option11Button, firstLost20xText)
        }
        // card2 uses firstLost302Available, which may have been refreshed under bit 25.
        if ((dirtyFlags and 0x1800010L) != 0L) {
            card2.setViewVisible(firstLost302Available)
        }
        // Written whenever bit 16 or bit 20 is dirty, using the guarded thirdButtonVisible.
        if (thirdButtonVisibleFlags != 0L) {
            thirdButton.setViewVisible(thirdButtonVisible)
        }
    }

    /**
     * Reports true while any dirty bit is set, including bits that onFieldChange sets between
     * passes.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Overwrites rather than ORs, leaving only bit 24. Since every view mask in executeBindings
     * includes bit 24, the next pass re-reads and rewrites everything, the click listeners
     * included.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16777216L
        }
        super.requestRebind()
    }

    /**
     * Maps the observer's local id to its dirty bit, always 1 shl localFieldId; id 5, for example,
     * sets 0x20. A true return lets ViewDataBinding schedule a rebind, while ids above 22 return
     * false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onThirdLost302TextChanged(fieldId)
            1 -> return onSecondLost20xTextChanged(fieldId)
            2 -> return onThirdLost302AvailableChanged(fieldId)
            3 -> return onSecondLost20xAvailableChanged(fieldId)
            4 -> return onFirstLost302AvailableChanged(fieldId)
            5 -> return onSecondLost302AvailableChanged(fieldId)
            6 -> return onGroupTwoStatusChanged(fieldId)
            7 -> return onGroupThreeStatusChanged(fieldId)
            8 -> return onCaptionChanged(fieldId)
            9 -> return onGroupFourStatusChanged(fieldId)
            10 -> return onThirdLost20xAvailableChanged(fieldId)
            11 -> return onSecondLost302TextChanged(fieldId)
            12 -> return onThirdLost20xTextChanged(fieldId)
            13 -> return onFourthLost20xAvailableChanged(fieldId)
            14 -> return onFirstLost20xAvailableChanged(fieldId)
            15 -> return onFourthLost302TextChanged(fieldId)
            16 -> return onContentChanged(fieldId)
            17 -> return onFirstLost20xTextChanged(fieldId)
            18 -> return onFourthLost20xTextChanged(fieldId)
            19 -> return onFirstLost302TextChanged(fieldId)
            20 -> return onThirdButtonEnabledChanged(fieldId)
            21 -> return onFourthLost302AvailableChanged(fieldId)
            // Id 22, firstGroupStatus, sets bit 22 (0x400000) directly here.
            22 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 0x400000L
                        changed = true
                    }
                }
                return changed
            }
            else -> return false
        }
    }

    /**
     * Only fieldId 0 marks bit 1; any other id leaves the flags alone and returns false. Bit 1
     * drives option3Button's text.
     */
    fun onSecondLost20xTextChanged(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    /**
     * Bit 11 drives option4Button's text; other fieldIds are ignored.
     */
    fun onSecondLost302TextChanged(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x800L
                return true
            }
        }
        return false
    }

    /**
     * Bit 6 re-derives the checked state of option3Button, option4Button and option5Button.
     */
    fun onGroupTwoStatusChanged(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x40L
                return true
            }
        }
        return false
    }

    /**
     * Bit 16 rewrites every ScreenContentV2 text and re-evaluates the second and third buttons'
     * visibility.
     */
    fun onContentChanged(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x10000L
                return true
            }
        }
        return false
    }

    /**
     * Bit 12 drives option6Button's text.
     */
    fun onThirdLost20xTextChanged(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x1000L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0 drives option7Button's text.
     */
    fun onThirdLost302TextChanged(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1L
                return true
            }
        }
        return false
    }

    /**
     * Bit 7 re-derives option6Button, option7Button and option8Button.
     */
    fun onGroupThreeStatusChanged(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x80L
                return true
            }
        }
        return false
    }

    /**
     * Bit 8 drives the caption view.
     */
    fun onCaptionChanged(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x100L
                return true
            }
        }
        return false
    }

    /**
     * Receives the ids given to the ClickListener instances in init. Status ids write the group's
     * status LiveData, and that change returns through onFieldChange under the group's id and
     * re-checks the radio buttons. With no view model every id does nothing, and unknown ids fall
     * into the empty else.
     */
    override fun _internalCallbackOnClick(i: Int) {
        when (i) {
            // Ids 1 to 12 follow one pattern: (id - 1) / 3 picks the group, and within each group
            // the order is LOST_20X, LOST_302, CURRENT. Id 8, for instance, gives (8 - 1) / 3 = 2,
            // the third group, and remainder 1, the second entry, LOST_302.
            1 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val status = RestoreStatus.LOST_20X
                    viewModel.firstGroupStatus.value = status
                }
            }
            2 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val status = RestoreStatus.LOST_302
                    viewModel.firstGroupStatus.value = status
                }
            }
            3 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val status = RestoreStatus.CURRENT
                    viewModel.firstGroupStatus.value = status
                }
            }
            4 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val status = RestoreStatus.LOST_20X
                    viewModel.secondGroupStatus.value = status
                }
            }
            5 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val status = RestoreStatus.LOST_302
                    viewModel.secondGroupStatus.value = status
                }
            }
            6 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val status = RestoreStatus.CURRENT
                    viewModel.secondGroupStatus.value = status
                }
            }
            7 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val status = RestoreStatus.LOST_20X
                    viewModel.thirdGroupStatus.value = status
                }
            }
            8 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val status = RestoreStatus.LOST_302
                    viewModel.thirdGroupStatus.value = status
                }
            }
            9 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val status = RestoreStatus.CURRENT
                    viewModel.thirdGroupStatus.value = status
                }
            }
            10 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val status = RestoreStatus.LOST_20X
                    viewModel.fourthGroupStatus.value = status
                }
            }
            11 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val status = RestoreStatus.LOST_302
                    viewModel.fourthGroupStatus.value = status
                }
            }
            12 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val status = RestoreStatus.CURRENT
                    viewModel.fourthGroupStatus.value = status
                }
            }
            // The first button (id 13) builds a RestoreDataCoroutine with the view model and calls
            // restore() inside the block passed to viewModel.launch.
            13 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.launch { RestoreDataCoroutine(viewModel).restore() }
                }
            }
            // The second button (id 14) logs a lost_data_skipped event, then lets the view model
            // proceed.
            14 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val analytics = viewModel.analyticsRepository
                    val argBundle = ArgBundle()
                    val time = LocalDateTime.now()
                    // addCommonParams runs with the analytics repository as receiver and fills
                    // argBundle, stamped with the current local time, before its bundle is logged.
                    analytics.run { argBundle.addCommonParams(time) }
                    analytics.firebaseAnalytics.logEvent("lost_data_skipped", argBundle.bundle)
                    viewModel.proceed()
                }
            }
            // The third button (id 15) clears the merged marker, copies any backup database over
            // the live one, then restarts the app.
            15 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    // commit writes synchronously, so the removal reaches storage before the
                    // process exits a few lines below, where an apply could still be pending.
                    viewModel.preferences.edit().remove("lost_database_merged").commit()
                    val context: Context = viewModel.contextProvider.context
                    // Put the backed-up database files back in place, then restart the app.
                    val databasePath = context.getDatabasePath("dfd_database_backup")
                    // Copying runs only when the main backup file exists. The main, -shm and -wal
                    // files are each copied to the matching dfd_database name in the same
                    // directory, keeping SQLite's write-ahead files in step with the main file.
                    if (databasePath.exists()) {
                        FileUtils.copyFile(File(databasePath.parentFile, databasePath.name),
                                File(databasePath.parentFile, "dfd_database"))
                        FileUtils.copyFile(File(databasePath.parentFile, databasePath.name + "-shm"),
                                File(databasePath.parentFile, "dfd_database-shm"))
                        FileUtils.copyFile(File(databasePath.parentFile, databasePath.name + "-wal"),
                                File(databasePath.parentFile, "dfd_database-wal"))
                    }
                    // The !! throws if the package has no launch intent; by then the copies above
                    // have already been made.
                    val launchIntentForPackage = context.packageManager
                            .getLaunchIntentForPackage(context.packageName)!!
                    // makeRestartActivityTask starts the launch activity as the root of a cleared
                    // task. Exiting the process right after means the next start opens the copied
                    // database files in a fresh process.
                    context.startActivity(Intent.makeRestartActivityTask(launchIntentForPackage.component))
                    Runtime.getRuntime().exit(0)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Bit 3 updates card3 and, together with bit 5, the second label and group.
     */
    fun onSecondLost20xAvailableChanged(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 8L
                return true
            }
        }
        return false
    }

    /**
     * Bit 5 updates card4 and the second label and group.
     */
    fun onSecondLost302AvailableChanged(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    /**
     * Bit 10 updates card5 and the third label and group.
     */
    fun onThirdLost20xAvailableChanged(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x400L
                return true
            }
        }
        return false
    }

    /**
     * Bit 2 updates card6 and the third label and group.
     */
    fun onThirdLost302AvailableChanged(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 4L
                return true
            }
        }
        return false
    }

    /**
     * Bit 20 re-evaluates only the third button's visibility, together with the content title.
     */
    fun onThirdButtonEnabledChanged(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x100000L
                return true
            }
        }
        return false
    }

    /**
     * Bit 14 updates card1, firstLabel and restoreOptionsGroup.
     */
    fun onFirstLost20xAvailableChanged(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x4000L
                return true
            }
        }
        return false
    }

    /**
     * Bit 4 updates card2, firstLabel and restoreOptionsGroup.
     */
    fun onFirstLost302AvailableChanged(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    /**
     * Bit 13 updates card7 and the fourth label and group.
     */
    fun onFourthLost20xAvailableChanged(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x2000L
                return true
            }
        }
        return false
    }

    /**
     * Bit 21 updates card8 and the fourth label and group.
     */
    fun onFourthLost302AvailableChanged(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x200000L
                return true
            }
        }
        return false
    }

    /**
     * Bit 17 drives option11Button's text.
     */
    fun onFirstLost20xTextChanged(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x20000L
                return true
            }
        }
        return false
    }

    /**
     * Bit 19 drives option1Button's text.
     */
    fun onFirstLost302TextChanged(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x80000L
                return true
            }
        }
        return false
    }

    /**
     * Bit 18 drives option12Button's text.
     */
    fun onFourthLost20xTextChanged(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x40000L
                return true
            }
        }
        return false
    }

    /**
     * Bit 15 drives option9Button's text.
     */
    fun onFourthLost302TextChanged(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x8000L
                return true
            }
        }
        return false
    }

    /**
     * Bit 9 re-derives option12Button, option9Button and option10Button.
     */
    fun onGroupFourStatusChanged(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x200L
                return true
            }
        }
        return false
    }
}
