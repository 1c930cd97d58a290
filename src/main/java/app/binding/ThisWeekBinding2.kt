/*
 * Binds a weekly progress screen's views to the LiveData of ThisWeekViewModel through the data
 * binding framework. A dirty mask records what changed. Each LiveData is observed in its own slot,
 * and a change to it comes back through onFieldChange, which sets that slot's bit; invalidateAll
 * sets 0x200 to force a full pass. executeBindings takes and clears the mask under a lock, reads
 * the LiveData whose bits are set, then pushes the values to text views, banners and accessibility
 * helpers. Clicks on the two banners and the overview button reach _internalCallbackOnClick by id
 * and call into the view model, and an included top bar binding is invalidated and refreshed along
 * with this one.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.adapters.TextBindingAdapter
import app.callback.ClickHandler
import app.callback.ClickListener
import app.dashboard.thisweek.campaignBannerSeenCoroutine
import app.dashboard.thisweek.emmPopupCoroutine
import app.dashboard.thisweek.ActionToProgressOverview
import app.dashboard.thisweek.WeekDays
import images.ImageBindingAdapters
import accessibility.AccessibilityUtils
import app.adapters.ScreenContentUtils as VisibilityAdapter
import com.airbnb.lottie.LottieAnimationView
import com.galmevex.betterhealth.widgets.banner.BHBannerView
import com.galmevex.quasalia.data.models.Media
import com.galmevex.quasalia.data.models.ScreenContentV2
import com.galmevex.quasalia.ui.modules.dashboard.thisweek.ThisWeekViewModel
import com.galmevex.quasalia.ui.modules.progressoverview.OverviewType
import com.galmevex.quasalia.views.ConstraintLayoutAccessibilityHelper
import com.galmevex.views.PHEButton
import java.time.LocalDate

/**
 * Takes the 33 slots filled by mapBindings and hands the base binding its typed views by casting
 * fixed slots; slot 15 holds the included top bar's binding rather than a view, and a slot holding
 * another type fails with a ClassCastException here.
 */
class ThisWeekBinding2 private constructor(retrieveRoot: View, bindings: Array<Any?>) : ThisWeekBinding(null, retrieveRoot, bindings[11] as TextView, bindings[30] as RecyclerView, bindings[5] as TextView, bindings[3] as ImageView, bindings[4] as TextView, bindings[32] as LottieAnimationView, bindings[31] as ConstraintLayout, bindings[29] as TextView, bindings[26] as ConstraintLayout, bindings[28] as TextView, bindings[13] as TextView, bindings[18] as RecyclerView, bindings[27] as ImageView, bindings[9] as TextView, bindings[8] as PHEButton, bindings[0] as ConstraintLayout, bindings[15] as ActionButtonsBinding, bindings[25] as TextView, bindings[7] as TextView), ClickHandler {

    /**
     * Bit mask of pending changes, one bit per observed LiveData slot plus 0x200 for a full
     * refresh; the -1 start value is replaced by 512 when init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1L

    // Binding views
    val bannerTop: BHBannerView
    val accessibilityBottom: ConstraintLayoutAccessibilityHelper
    val accessibilityTop: ConstraintLayoutAccessibilityHelper
    val bannerBottom: BHBannerView

    // Click listeners
    val clickListenerTop: ClickListener
    val clickListenerBottom: ClickListener
    val clickListenerTopBar: ClickListener

    /**
     * mapBindings walks the inflated tree and fills an array of 33 slots, using includes to place
     * the top bar binding and sViewsWithIds to place views found by resource id.
     */
    constructor(retrieveRoot: View) : this(retrieveRoot, ViewDataBinding.mapBindings(null, retrieveRoot, 33, includes, sViewsWithIds))

    /**
     * Clears the tags the layout used to mark bound views once they are mapped, registers the top
     * bar as a child binding and tags the root with this binding; the fields are assigned before
     * invalidateAll so the rebind it schedules can read them.
     */
    init {
        freeDaysCountView.setTag(null)
        headerLabelView.setTag(null)
        iconView.setTag(null)
        labelView.setTag(null)
        progressHeadingView.setTag(null)
        this.bannerTop = (bindings[1] as BHBannerView)
        this.bannerTop.setTag(null)
        this.accessibilityBottom = (bindings[10] as ConstraintLayoutAccessibilityHelper)
        this.accessibilityBottom.setTag(null)
        this.accessibilityTop = (bindings[12] as ConstraintLayoutAccessibilityHelper)
        this.accessibilityTop.setTag(null)
        this.bannerBottom = (bindings[2] as BHBannerView)
        this.bannerBottom.setTag(null)
        (bindings[6] as ConstraintLayout).setTag(null)
        pledgeDaysView.setTag(null)
        overviewButton.setTag(null)
        rootLayout.setTag(null)
        setContainedBinding(topNavView)
        pledgeHeadingView.setTag(null)
        setRootTag(retrieveRoot)
        // Each ClickListener forwards its clicks to _internalCallbackOnClick with its id: 2 and 3
        // for the listeners named top and bottom, 1 for the top bar one.
        this.clickListenerTop = ClickListener(this, 2)
        this.clickListenerBottom = ClickListener(this, 3)
        this.clickListenerTopBar = ClickListener(this, 1)
        // Schedules the first pass with bit 0x200 set, so every section of executeBindings runs.
        invalidateAll()
    }

    /**
     * Reports pending work when any own bit is set, 0x20 from the top bar included, or when the
     * included top bar binding has work of its own; the lock covers only the read of mDirtyFlags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.topNavView.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Copies and clears the mask under the lock, so a change that arrives mid-pass sets a fresh
     * bit and leads to another pass instead of being lost. Values are read only for the bits that
     * are set, and each group of views is then updated under the same mask its value was read
     * under.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        val typicalWeek: ThisWeekViewModel? = this.viewModel
        var url: String? = null
        var resourceId: String? = null
        var useDefaultIcon = false
        var headerText: String? = null
        var bottomTitle: String? = null
        var bottomImage: String? = null
        var bottomDescription: String? = null
        var bottomIsVisible = false
        var labelText: String? = null
        var freeDaysDescription: String? = null
        var freeDaysText: String? = null
        var topImage: String? = null
        var topDescription: String? = null
        var topTitle: String? = null
        var topIsVisible = false
        var goalString: String? = null
        var goalDescription: String? = null
        // 0x3df covers every LiveData bit except 0x20, plus 0x100 and 0x200; each inner mask pairs
        // one slot bit with 0x100 and 0x200, so a full refresh rereads every slot.
        if (dirtyFlags and 0x3dfL != 0L) {
            if (dirtyFlags and 0x301L != 0L) {
                val typicalWeekMediaIconLiveData = typicalWeek?.typicalWeekMediaIcon

                // Observes the LiveData as local field 0, so its changes come back through
                // onFieldChange, which maps field 0 to bit 0x1; passing null drops any earlier
                // observer.
                this.updateLiveDataRegistration(0, typicalWeekMediaIconLiveData)

                val media: Media? = typicalWeekMediaIconLiveData?.value
                if (media != null) {
                    resourceId = media.resourceId
                    url = media.url
                }
                // The default icon is used whenever there is no resource id, both when the media
                // is missing and when only its resourceId is null; in the second case url may
                // still be set.
                useDefaultIcon = resourceId == null

                if (dirtyFlags and 0x301L != 0L) {
                    // Records in the local mask which icon branch was taken: 2048 for the default
                    // icon, 1024 for the media's own resource.
                    dirtyFlags = dirtyFlags or (if (useDefaultIcon) 2048L else 1024L)
                }
            }

            if (dirtyFlags and 0x302L != 0L) {
                val headerLabel = typicalWeek?.headerLabel

                this.updateLiveDataRegistration(1, headerLabel)

                headerText = headerLabel?.value
            }
            if (dirtyFlags and 0x304L != 0L) {
                val emptyLiveData = typicalWeek?.emptyLiveData
                this.updateLiveDataRegistration(2, emptyLiveData)
                val currentWeekBanner: ScreenContentV2? = emptyLiveData?.value

                if (currentWeekBanner != null) {
                    bottomTitle = currentWeekBanner.title
                    bottomImage = currentWeekBanner.firstImage
                    bottomDescription = currentWeekBanner.description
                }
                // The lower banner is shown only when its content exists; with no content its
                // title, image and description stay null.
                bottomIsVisible = currentWeekBanner != null
            }
            if (dirtyFlags and 0x308L != 0L) {
                val labelLiveData = typicalWeek?.labelLiveData

                this.updateLiveDataRegistration(3, labelLiveData)
                labelText = labelLiveData?.value
            }
            if (dirtyFlags and 0x310L != 0L) {
                val drinkFreeDaysCount = typicalWeek?.drinkFreeDaysCount
                this.updateLiveDataRegistration(4, drinkFreeDaysCount)
                val count: Int? = drinkFreeDaysCount?.value
                // Example: a count of 3 gives "3 drink Free Days this week" for the spoken
                // description and "3" for the count view.
                freeDaysDescription = "$count drink Free Days this week"
                freeDaysText = "" + count
            }
            if (dirtyFlags and 0x340L != 0L) {
                val appInfoTopContent = typicalWeek?.appInfoTopContent
                this.updateLiveDataRegistration(6, appInfoTopContent)
                val topBanner: ScreenContentV2? = appInfoTopContent?.value

                // The top banner's visibility follows the same rule as the lower banner's, based
                // on the value of appInfoTopContent.
                topIsVisible = topBanner != null
                if (topBanner != null) {
                    topDescription = topBanner.description
                    topTitle = topBanner.title
                    topImage = topBanner.firstImage
                }
            }
            if (dirtyFlags and 0x380L != 0L) {
                val goalMetLiveData = typicalWeek?.goalMetLiveData
                this.updateLiveDataRegistration(7, goalMetLiveData)
                val days: Int? = goalMetLiveData?.value
                goalString = "" + days
                // Example: a pledge of 5 gives "5" for the pledge view and "Your drink free days
                // pledge is 5 days per week" for the lower accessibility helper.
                goalDescription = "Your drink free days pledge is " + days + " days per week"
            }
        }

        // Fall back to the bundled start icon when the media has no resource id
        val iconResource = if (dirtyFlags and 0x301L != 0L) (if (useDefaultIcon) "icon_start" else resourceId) else null
        // The count text and its description are updated together; the description goes on the
        // accessibility helper, not on the text view.
        if (dirtyFlags and 0x310L != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(freeDaysCountView, freeDaysText)
            // Content descriptions are set only when the build SDK level is 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.accessibilityTop.setContentDescription(freeDaysDescription)
            }
        }
        if (dirtyFlags and 0x302L != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(headerLabelView, headerText)
        }
        if (dirtyFlags and 0x301L != 0L) {
            // Passes both the resource name and the url; loadImage decides which of them is used.
            ImageBindingAdapters.loadImage(iconView, iconResource, url)
        }
        if (dirtyFlags and 0x308L != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(labelView, labelText)
        }
        // 0x200 is only set by invalidateAll, so this runs once for the static bindings
        if (dirtyFlags and 0x200L != 0L) {
            AccessibilityUtils.setHeading(labelView)
            AccessibilityUtils.setHeading(progressHeadingView)
            // The top banner uses id 1 (campaign banner seen), the bottom banner id 2 (popup
            // coroutine) and the overview button id 3 (navigation to the progress overview).
            this.bannerTop.setOnClickListener(clickListenerTopBar)
            this.bannerBottom.setOnClickListener(clickListenerTop)
            overviewButton.setOnClickListener(clickListenerBottom)
            // The included top bar gets fixed labels; previous and next go to its first and second
            // text setters.
            topNavView.setPreviousLabel("Last week")
            topNavView.setLabelText("My week")
            topNavView.setNextLabel("Next week")
            AccessibilityUtils.setHeading(pledgeHeadingView)
        }
        if (dirtyFlags and 0x340L != 0L) {
            this.bannerTop.setImageSrc(topImage)
            this.bannerTop.setInfoText(topTitle)
            this.bannerTop.setSubInfoText(topDescription)
            // Hides the top banner when appInfoTopContent has no value; its image and texts are
            // still set, to null in that case.
            VisibilityAdapter.setVisible(this.bannerTop, topIsVisible)
        }
        if (dirtyFlags and 0x380L != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.accessibilityBottom.setContentDescription(goalDescription)
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(pledgeDaysView, goalString)
        }
        if (dirtyFlags and 0x304L != 0L) {
            this.bannerBottom.setImageSrc(bottomImage)
            this.bannerBottom.setInfoText(bottomTitle)
            this.bannerBottom.setSubInfoText(bottomDescription)
            VisibilityAdapter.setVisible(this.bannerBottom, bottomIsVisible)
        }
        // Runs on every pass, whatever the mask, so the top bar's own pending changes are applied
        // together with this binding's.
        ViewDataBinding.executeBindingsOn(topNavView)
    }

    /**
     * Replaces the mask with 0x200 alone, dropping other pending bits; because every section's
     * mask includes 0x200, the next pass refreshes everything anyway. It also invalidates the top
     * bar and schedules a rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 512L
        }
        this.topNavView.invalidateAll()
        requestRebind()
    }

    /**
     * Maps each observed slot to its dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10,
     * 5 to 0x20, 6 to 0x40 and 7 to 0x80. Only fieldId 0 counts as a change; slot 7 is handled
     * inline, and unknown slots return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        var changed = false
        when (localFieldId) {
            0 -> return onChangeTypicalWeekMediaIcon(fieldId)
            1 -> return onChangeTypicalWeekContent(fieldId)
            2 -> return onChangeEmptyLiveData(fieldId)
            3 -> return onChangeLabelLiveData(fieldId)
            4 -> return onChangeDrinkFreeDaysCount(fieldId)
            5 -> return onChangeTopNavView(fieldId)
            6 -> return onChangeAppInfoTopContent(fieldId)
            7 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = this.mDirtyFlags or 0x80L
                        changed = true
                    }
                }
                return changed
            }
        }
        return false
    }

    /**
     * Passes the owner on to the top bar, so its LiveData observers follow the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.topNavView.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Slot 5 is the top bar. Its bit 0x20 is outside every mask in executeBindings, so it only
     * makes hasPendingBindings true, and the top bar is refreshed through executeBindingsOn.
     */
    fun onChangeTopNavView(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = this.mDirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    fun onChangeDrinkFreeDaysCount(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = this.mDirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    /**
     * Handles slot 1, the headerLabel LiveData, by setting 0x2.
     */
    fun onChangeTypicalWeekContent(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = this.mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    /**
     * Like the other handlers, only fieldId 0 sets the bit and returns true; the lock keeps the
     * update from interleaving with executeBindings taking its copy of the mask.
     */
    fun onChangeTypicalWeekMediaIcon(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = this.mDirtyFlags or 0x1L
                return true
            }
        }
        return false
    }

    fun onChangeLabelLiveData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = this.mDirtyFlags or 0x8L
                return true
            }
        }
        return false
    }

    fun onChangeAppInfoTopContent(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = this.mDirtyFlags or 0x40L
                return true
            }
        }
        return false
    }

    fun onChangeEmptyLiveData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = this.mDirtyFlags or 0x4L
                return true
            }
        }
        return false
    }

    /**
     * Receives the ids given to the three ClickListeners; each case does nothing when the view
     * model is null.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val typicalWeek = this.viewModel
                if (typicalWeek != null) {
                    // Runs campaignBannerSeenCoroutine through the view model's launch.
                    typicalWeek.launch { typicalWeek.campaignBannerSeenCoroutine() }
                }
            }
            2 -> {
                val typicalWeek = this.viewModel
                if (typicalWeek != null) {
                    typicalWeek.launch { typicalWeek.emmPopupCoroutine() }
                }
            }
            3 -> {
                val typicalWeek = this.viewModel
                if (typicalWeek != null) {
                    val lastWeekValue = typicalWeek.isLastWeek.value
                    // A missing isLastWeek value counts as the current week.
                    val isLastWeek = if (lastWeekValue != null) lastWeekValue else false
                    // Start of the current week, moved back a week when the last week is shown
                    val today = LocalDate.now()
                    // DayOfWeek ordinals start at 0 for Monday, so this lands on Monday: from a
                    // Thursday (ordinal 3) it goes back 3 days.
                    var weekStart = today.minusDays(today.dayOfWeek.ordinal.toLong())
                    if (isLastWeek) {
                        // Steps back by the number of entries in WeekDays.daysOfWeek.
                        weekStart = weekStart.minusDays(WeekDays.daysOfWeek.size.toLong())
                    }
                    val overviewType = OverviewType.Week
                    // Navigates to the weekly progress overview, starting from the computed date.
                    typicalWeek.navigate(ActionToProgressOverview(weekStart, overviewType, false, true))
                }
            }
        }
    }

    /**
     * Static layout data shared by every instance and passed to mapBindings: the include of
     * item_new_top_bar in slot 0 lands in slot 15, and the listed view ids land in slots 14 and 16
     * to 32.
     */
    companion object {

        private val includes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray

        init {
            includes = ViewDataBinding.IncludedLayouts(33)
            includes.setIncludes(0, arrayOf("item_new_top_bar"), intArrayOf(15), intArrayOf(2131558604))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131362088, 14)
            sViewsWithIds.put(2131362151, 16)
            sViewsWithIds.put(2131362824, 17)
            sViewsWithIds.put(2131362183, 18)
            sViewsWithIds.put(2131362060, 19)
            sViewsWithIds.put(2131362566, 20)
            sViewsWithIds.put(2131362572, 21)
            sViewsWithIds.put(2131362175, 22)
            sViewsWithIds.put(2131362862, 23)
            sViewsWithIds.put(2131362375, 24)
            sViewsWithIds.put(2131362863, 25)
            sViewsWithIds.put(2131362148, 26)
            sViewsWithIds.put(2131362534, 27)
            sViewsWithIds.put(2131362149, 28)
            sViewsWithIds.put(2131362147, 29)
            sViewsWithIds.put(2131361990, 30)
            sViewsWithIds.put(2131362145, 31)
            sViewsWithIds.put(2131362143, 32)
        }
    }


    // The base binding's views and the top bar's setters under the names this binding reads them by. The init
    // clears their tags in the order of the base constructor's arguments (the generated order), which pairs them:
    // the free days' count is slot 11, the pledge's count slot 9 under its heading (slot 7), and the pledge
    // status's title (ThisWeekCallback's totalText) is the progress heading, slot 13.
    private val freeDaysCountView get() = headerText
    private val headerLabelView get() = dateText
    private val iconView get() = iconImage
    private val labelView get() = emptyText
    private val progressHeadingView get() = totalText
    private val pledgeDaysView get() = goalText
    private val overviewButton get() = addButton
    private val rootLayout get() = contentLayout
    private val topNavView get() = header
    private val pledgeHeadingView get() = caption
    private fun ActionButtonsBinding.setPreviousLabel(label: String) = setFirstText(label)
    private fun ActionButtonsBinding.setNextLabel(label: String) = setSecondText(label)
}
