/*
 * Binds the pledge day-selection page to its view model. Three LiveData (screen content, weekly
 * goal and checked day count) are observed in slots 0 to 2 and mark bits 0x1, 0x2 and 0x4 through
 * onFieldChange(), while invalidateAll() sets 0x10. executeBindings() snapshots and clears the
 * flags under the lock, recomputes only the values whose inputs changed and writes each view under
 * the mask of bits it depends on. The class passes itself as ClickHandler to the button's
 * ClickListener. _internalCallbackOnClick() either saves the pledge or opens a dialog, depending
 * on the checked day count.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.callback.ClickHandler
import app.callback.ClickListener
import pledge.selectday.ActionToDialog
import pledge.selectday.savePledgeCoroutine
import com.galmevex.betterhealth.widgets.common.BottomFadingEdgeNestedScrollView
import com.galmevex.quasalia.data.models.ScreenContent
import com.galmevex.quasalia.views.CardPageLightLayout
import com.galmevex.quasalia.views.RiskMeterView
import com.galmevex.views.PHEButton
import com.galmevex.views.PHETitleBar
import androidx.databinding.ViewDataBinding

class PledgeSelectDayBinding private constructor(
    view: View,
    os: Array<Any?>
) : FragmentPledgeSelectDayBinding(
    null,
    view,
    os[5] as PHEButton,
    os[1] as CardPageLightLayout,
    os[2] as TextView,
    os[11] as RecyclerView,
    os[3] as TextView,
    os[4] as TextView,
    os[9] as RiskMeterView,
    os[7] as BottomFadingEdgeNestedScrollView,
    os[6] as PHETitleBar
), ClickHandler {
    /**
     * Starts with all bits set. Init calls invalidateAll(), which replaces it with 0x10.
     */
    private var dirtyFlags: Long = -1L
    /**
     * Created once in init with this handler and the id 1, and attached to the button only on the
     * 0x10 pass.
     */
    val mCallback3: ClickListener

    /**
     * The mapped views' tags are cleared and the root tagged. mCallback3 is built before
     * invalidateAll() schedules the first pass that attaches it.
     */
    init {
        button.tag = null
        cardLayout.tag = null
        descriptionText.tag = null
        selectedDaysText.tag = null
        daysGoalText.tag = null
        (os[0] as LinearLayout).tag = null
        setRootTag(view)
        mCallback3 = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * mapBindings gathers twelve views using monList, and the private constructor picks them out
     * of the array by index.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 12, null, monList))

    override fun executeBindings() {
        var hideSelectedDays = true
        var selectedDaysVisibility = 0
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val model = viewModel
        var goalString: String? = null
        var description: String? = null
        var title: String? = null
        var selectedString: String? = null
        var buttonTitle: String? = null
        var header: String? = null
        // 0x19 covers the content, 0x1E the selected-days text, 0x1A the goal text and 0x1C the
        // visibility. 0x10 and 0x8 are in every mask, so a full pass recomputes everything.
        if ((dirtyFlags and 0x1FL) != 0L) {
            if ((dirtyFlags and 0x19L) != 0L) {
                val screenContent = model?.screenContentLiveData
                updateLiveDataRegistration(0, screenContent)
                val content = screenContent?.value as ScreenContent?
                if (content != null) {
                    description = content.description
                    buttonTitle = content.buttonTitle
                    header = content.header
                    title = content.title
                }
            }
            if ((dirtyFlags and 0x1EL) != 0L) {
                val countSelectedDaysGoal = model?.weeklyUnitsGoal
                val countSelectedDays = model?.checkedDayCount
                // Both count LiveData are re-registered whenever any of their bits is set, so the
                // observers follow the current model even when only one value changed.
                updateLiveDataRegistration(1, countSelectedDaysGoal)
                updateLiveDataRegistration(2, countSelectedDays)
                val goal = countSelectedDaysGoal?.value as Int?
                val selected = countSelectedDays?.value as Int?
                if ((dirtyFlags and 0x1AL) != 0L) {
                    // The goal text is formatted only for a goal change or a full pass, not for a
                    // change in the count alone.
                    goalString = String.format(daysGoalText.resources.getString(2132017446), goal)
                }
                // The count and the goal are both format arguments, and either may be null when
                // the model or its value is null.
                selectedString = String.format(selectedDaysText.resources.getString(2132017445), selected, goal)
                val visibilityFlags = dirtyFlags and 0x1CL
                if (visibilityFlags != 0L) {
                    // The selected-days text stays hidden until at least three days are picked
                    if ((selected ?: 0) >= 3) {
                        hideSelectedDays = false
                    }
                    if (visibilityFlags != 0L) {
                        dirtyFlags = dirtyFlags or if (hideSelectedDays) 0x40L else 0x20L
                    }
                    // For example, 2 selected days give visibility 8 (GONE) and 3 give 0
                    // (VISIBLE). A null count is treated as 0 and hides the text.
                    if (hideSelectedDays) {
                        selectedDaysVisibility = 8
                    }
                }
            }
        }
        // The click listener is set only on the full pass, not on LiveData changes.
        if ((dirtyFlags and 0x10L) != 0L) {
            button.setOnClickListener(mCallback3)
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(button, buttonTitle)
            cardLayout.setTitle(title)
            cardLayout.setDescription(header)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(descriptionText, description)
        }
        if ((dirtyFlags and 0x1EL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(selectedDaysText, selectedString)
        }
        if ((dirtyFlags and 0x1CL) != 0L) {
            selectedDaysText.visibility = selectedDaysVisibility
        }
        if ((dirtyFlags and 0x1AL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(daysGoalText, goalString)
        }

    }

    override fun hasPendingBindings(): Boolean = synchronized(this) {
        dirtyFlags != 0L
    }

    /**
     * Replaces all bits with 0x10, so the next pass re-reads all three LiveData and reattaches the
     * click listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Does nothing without a view model. checkedDayCount must hold a value here, since the !!
     * throws on null.
     */
    override fun _internalCallbackOnClick(view: Int) {
        val model = viewModel
        if (model != null) {
            val context = root.context
            // Saving the pledge needs at least three selected days
            if ((model.checkedDayCount.value!! as Number).toInt() >= 3) {
                // With 3 or more days the save runs through model.launch. With fewer, navigation
                // goes to a dialog built from two resource strings.
                model.launch { model.savePledgeCoroutine() }
            } else if (context != null) {
                val str = context.getString(2132017444)
                val str2 = context.getString(2132017443)
                model.navigate(ActionToDialog(description = str, buttonCaption = str2, buttonClickInfo = "null"))
            }
        }
    }

    /**
     * Slot 0 is the screen content, slot 1 the weekly goal and slot 2 the checked day count,
     * matching the updateLiveDataRegistration calls. Only index 0 marks a bit.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, index: Int): Boolean = when (localFieldId) {
        0 -> {
            obj as LiveData<*>?
            onChangeScreenContent(index)
        }
        1 -> {
            obj as LiveData<*>?
            onChangeCountSelectedDaysGoal(index)
        }
        2 -> {
            obj as LiveData<*>?
            if (index == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                true
            } else {
                false
            }
        }
        else -> false
    }

    /**
     * Sets 0x2 and returns true for index 0; returning inside synchronized still releases the
     * lock.
     */
    fun onChangeCountSelectedDaysGoal(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    fun onChangeScreenContent(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Maps six view ids to the indexes 6 to 11 of the array that mapBindings fills.
         */
        val monList = SparseIntArray().apply {
            put(2131362814, 6)
            put(2131362652, 7)
            put(2131362151, 8)
            put(2131362631, 9)
            put(2131362427, 10)
            put(2131362304, 11)
        }
    }
}
