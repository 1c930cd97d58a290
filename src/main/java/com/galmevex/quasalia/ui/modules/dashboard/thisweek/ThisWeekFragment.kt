/*
 * Runs the weekly dashboard screen. onViewCreated binds ThisWeekViewModel, loads the "this_week"
 * content and wires it up: banner buttons log actions and the week bar switches weeks. LiveData
 * and flows drive the pledge section, confetti, day cells and discover list, while three action
 * streams go to onClickActions. From seven days after install it asks Google Play for a review.
 * Unless shared-preference flags say otherwise, it also sends historic and summary analytics, with
 * a fragment-scoped SummaryViewModel loading the week summary. It ends by setting up the drink
 * diary.
 */
package com.galmevex.quasalia.ui.modules.dashboard.thisweek

import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.screen.BindingScreenFragment
import androidx.core.content.ContextCompat
import app.diary.setUpDrinkDiary
import app.dashboard.thisweek.sendHistoricAnalytics
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.galmevex.quasalia.R
import com.galmevex.quasalia.ui.modules.typicalweek.summary.SummaryViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ThisWeekBinding2
import decoration.DividerDecoration
import app.dashboard.thisweek.DiaryDayAdapter
import app.dashboard.thisweek.ConfettiVisibilityCollector
import app.dashboard.thisweek.ThisWeekCallback
import app.dashboard.thisweek.ThisWeekClickListener
import app.dashboard.thisweek.WeekBarObserver
import app.dashboard.thisweek.nextButton
import app.dashboard.thisweek.previousButton
import app.dashboard.thisweek.weekHeader
import app.discover.DiscoverSectionAdapter
import extensions.dpToPx
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import java.time.Instant
import java.time.ZoneId
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class ThisWeekFragment : Hilt_ThisWeekFragment(R.layout.fragment_this_week) {
    /**
     * Renamed on the JVM so the property's getter does not clash with the getViewModel() override
     * below.
     */
    @get:JvmName("thisWeekViewModel")
    val viewModel: ThisWeekViewModel by viewModels()
    private val summaryViewModel: SummaryViewModel by viewModels()
    /**
     * Kept on the fragment so the review request's completion listener can launch the flow with
     * it.
     */
    var reviewManager: ReviewManager? = null

    override fun getViewModel(): ThisWeekViewModel = viewModel

    /** The width the days' list keeps beside its cells for a label: this week's days have none. */
    val dayLabelWidth = 0

    /** After the week bar's switch: the screen's header is read out again for the week now shown. */
    fun refreshView() = onPostBind()

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.logScreenAction("this_week_banner")
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        // Logged on every resume as well as in onCreate, so a first display records
        // this_week_banner twice.
        viewModel.logScreenAction("this_week_banner")
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as ThisWeekBinding2
        binding.viewModel = viewModel
        // The week, its banners and dialogs and the terms gate load with the screen (the view model's loadScreen).
        viewModel.loadScreen("this_week")

        binding.includes.primaryButton.setOnClickListener{
            if (!"next_banner".isNullOrEmpty()) viewModel.logScreenAction("next_banner")
        }

        // screenContent must hold a value by the time of a tap; an empty dismiss text logs "next",
        // any other logs "dismiss_banner", and bottomClick runs either way.
        binding.includes.secondaryButton.setOnClickListener{
            if (viewModel.screenContent.value?.dismissButtonText!!.isEmpty()) {
                if (!"next".isNullOrEmpty()) viewModel.logScreenAction("next")
            }

            if (viewModel.screenContent.value?.dismissButtonText!!.isNotEmpty()) {
                if (!"dismiss_banner".isNullOrEmpty()) viewModel.logScreenAction("dismiss_banner")
            }

            viewModel.bottomClick()
        }

        // The week bar: "Last week" and "Next week" switch the week shown (ThisWeekClickListener), the bar follows it.
        binding.weekHeader.previousButton.setOnClickListener(ThisWeekClickListener(this, 0))
        binding.weekHeader.nextButton.setOnClickListener(ThisWeekClickListener(this, 1))
        // The observer gets each isLastWeek value and updates the bar for it.
        val weekBar = WeekBarObserver(binding)
        viewModel.isLastWeek.observe(viewLifecycleOwner) { weekBar(it) }
        // The pledge status's section: its title and description (ThisWeekCallback).
        val pledgeStatusCallback = ThisWeekCallback(this, 1)
        // Only a pair whose second value is non-null updates the section; a null second leaves it
        // as it was.
        viewModel.pledgeStatus.observe(viewLifecycleOwner) { status -> status.second?.let(pledgeStatusCallback) }
        // The confetti shows or hides, and with it hidden the days are sized to the list's width.
        val confettiCollector = ConfettiVisibilityCollector(this)
        // Collected in the view lifecycle's scope, so collection stops when the view is destroyed.
        viewModel.confettiVisible.onEach {
            confettiCollector(it)
            // Queued after the collector's own post: a days adapter it sets takes the week's days shown
            binding.emptyContainer.post {
                viewModel.weekDays.value?.let { days -> (binding.days.adapter as? DiaryDayAdapter)?.days = days }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.bannerTop.observe(viewLifecycleOwner){
            binding.includes.headerText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }

        viewModel.clickListenerBottom.observe(viewLifecycleOwner) {
            viewModel.onClickActions(it)
        }

        // A second collector of the same flow: each true value is reset through resetConfetti.
        viewModel.confettiVisible.onEach { showConfetti ->
            if (showConfetti) {
                viewModel.resetConfetti()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The lists are only set up while the fragment is attached to an activity.
        activity?.let { hostActivity ->
            val displayMetrics = DisplayMetrics()
            hostActivity.windowManager.defaultDisplay.getMetrics(displayMetrics)


            // Seven cells share the screen width less 56dp, capped at 50dp: at 1080px wide and
            // density 3, (1080 - 168) / 7 = 130 and the cap is 150, so cells are 130px.
            val imageSize = ((displayMetrics.widthPixels - requireContext().dpToPx(56f).toInt())  / 7f).toInt()
            val maxImageSize  = (50 * Resources.getSystem().displayMetrics.density).toInt()
            val finalImageSize = minOf(imageSize, maxImageSize)

            val daysAdapter = DiaryDayAdapter(finalImageSize) { day ->
                viewModel.onDiaryDayPress(day)
            }

            // The days in a row, centred
            val flexboxManager = FlexboxLayoutManager(context).apply {
                flexDirection = 0
                alignItems = 0
                justifyContent = 2
            }

            binding.daysList.run{
                adapter = daysAdapter
                // No item animator, so replacing the days does not animate the cells.
                itemAnimator = null
                layoutManager = flexboxManager
            }

            // binding.days may hold a different adapter; takeIf skips it when it is daysAdapter
            // itself, so the days are not set twice.
            viewModel.weekDays.observe(viewLifecycleOwner){ data ->
                daysAdapter.days = data
                // The list's adapter once the confetti collector has sized the days to the list
                (binding.days.adapter as? DiaryDayAdapter)?.takeIf { it !== daysAdapter }?.days = data
            }

            ContextCompat.getDrawable(requireContext(), R.drawable.recycler_view_separator)
            DividerDecoration()

            // Starts empty with a no-op listener; onItemPress takes over below and discoverItems
            // fills it.
            val dayListAdapter = DiscoverSectionAdapter().apply {
                items = emptyList()
                itemListener = {}
            }

            binding.dayList.run {
                adapter = dayListAdapter
                viewModel.discoverItems.observe(viewLifecycleOwner) {
                    dayListAdapter.items = it
                    // Each new list redraws every row.
                    dayListAdapter.notifyDataSetChanged()
                }

                dayListAdapter.itemListener = ::onItemPress
            }
        }

        // actionEvent, pendingAction and clickListenerBottom all end in onClickActions.
        viewModel.actionEvent.observe(viewLifecycleOwner){
            viewModel.onClickActions(it)
        }

        viewModel.pendingAction.observe(viewLifecycleOwner){
            viewModel.onClickActions(it)
        }

        /* Initiate Play Store Rating Flow */
        val packageInfo = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
        // Minimum days for user to use app
        val muinTime = 7

        if (packageInfo != null) {
            val installTime = packageInfo.firstInstallTime
            // Calculate days since install
            val days = TimeUnit.MILLISECONDS.toDays(Instant.now().toEpochMilli() - installTime).toInt()

            // toDays truncates: 8 days 3 hours since install gives 8 and requests a review, while
            // 6 days 23 hours gives 6 and does not.
            if (days >= muinTime ) {
                // Requested on every view creation after the seventh day; Google Play decides
                // whether the review card is shown.
                try {
                    val context = requireContext().applicationContext ?: requireContext()
                    val manager = ReviewManagerFactory.create(context)
                    reviewManager = manager
                    val flow = manager.requestReviewFlow()
                    flow.addOnCompleteListener {
                        if (flow.isSuccessful) {
                            // The result arrives later, so the activity is looked up again and the
                            // flow is skipped if the fragment has been detached.
                            activity?.let { reviewActivity ->
                                reviewManager?.launchReviewFlow(reviewActivity, flow.result)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // A failure in the review request is logged and the rest of the screen setup
                    // goes on.
                    Timber.e(e)
                }
            }

            if (!viewModel.sharedPreferences.getBoolean("onboarding_completed_historic_data_mark", false)) {
                // The install time as a local date-time in the device's time zone; both analytics
                // calls below use it.
                val startDate = Instant.ofEpochMilli(installTime).atZone(ZoneId.systemDefault()).toLocalDateTime()
                val thisWeekViewModel = viewModel
                val preferences = thisWeekViewModel.sharedPreferences
                if (!preferences.getBoolean("onboarding_completed_historic_data_mark", false)
                    && !preferences.getBoolean("historic_analytics_data_sent", false)) {
                    thisWeekViewModel.launch {
                        thisWeekViewModel.sendHistoricAnalytics(startDate)
                    }
                }

                // The summary is loaded with the screen's context, and each weekSummary value it
                // yields is sent with startDate.
                if(!viewModel.sharedPreferences.getBoolean("historic_summary_analytics_data_sent", false)) {
                    val summary = summaryViewModel
                    val context = requireContext()
                    summary.launch {
                        summary.loadThisWeekSummary(context)
                    }

                    summaryViewModel.weekSummary.observe(viewLifecycleOwner){
                        viewModel.sendSummaryAnalytics(it, startDate)
                    }
                }
            }
        }

        val weekDaysData = getString(R.string.this_week_email_subject)
        setUpDrinkDiary(this, viewModel, weekDaysData)
    }

    /**
     * Sends focus to the header text so a screen reader starts there.
     */
    override fun onPostBind() {
        val binding = binding as ThisWeekBinding2
        binding.includes.headerText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    private fun onItemPress(id: String) {
        // The pressed discover item's id is logged as the action name.
        viewModel.logScreenAction(id)
    }
}
