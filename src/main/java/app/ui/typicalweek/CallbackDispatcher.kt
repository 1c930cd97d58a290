/*
 * Routes one observed value to the handling for a screen chosen by mode, casting target, payload
 * and the incoming data to the types that branch expects. Modes 0 to 9 each serve a fixed screen,
 * and any other mode handles a click on a day in the calendar. A mode paired with the wrong target
 * or payload types fails with a ClassCastException at the first cast. Several branches reach back
 * into the fragment's view model or binding, so those must already exist when the value arrives.
 */
package app.ui.typicalweek

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import app.article.ArticleAdapter
import app.articles.list.ModuleAdapter
import app.binding.DiscoverBindingBase
import app.binding.GetReadyBinding
import app.binding.ThisWeekBinding
import app.calendar.DailyStatusLookup
import app.diary.DrinkDiaryViewModel
import app.diary.LoadDrinkDiaryContinuation
import app.diary.ResetFlagsContinuation
import app.discover.DiscoverTabListener
import app.quasalia.navigation.MonthCalendar
import app.quasalia.navigation.MultiViewHolder
import app.onboarding.goals.GoalsAdapter
import app.task.DispatchRunnable
import app.transition.ArticleViewHolder
import app.ui.drinksheet.DrinkTodayBottomSheetFragment
import app.ui.tasks.RunnableTask
import com.google.android.material.tabs.TabLayout
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.ArticleV2
import com.galmevex.quasalia.data.models.DiaryDailyStatus
import com.galmevex.quasalia.data.models.Goal
import com.galmevex.quasalia.data.models.ScreenContentV2
import com.galmevex.quasalia.ui.modules.articledetails.ArticleDetailsFragment
import com.galmevex.quasalia.ui.modules.articlelist.ArticleListFragment
import com.galmevex.quasalia.ui.modules.dashboard.discover.DiscoverFragment
import com.galmevex.quasalia.ui.modules.dashboard.thisweek.ThisWeekFragment
import com.galmevex.quasalia.ui.modules.onboarding.getready.GetReadyFragment
import com.galmevex.quasalia.ui.modules.onboarding.goals.GoalsFragment
import com.galmevex.quasalia.ui.modules.typicalweek.drinkdetails.DrinkDetailsFragment
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

// Observer callback shared by several screens; mode selects the screen-specific handling.
class CallbackDispatcher(
    val target: Any,
    val mode: Int,
    val payload: Any?
) : (Any?) -> Unit {

    /**
     * Nothing is returned; each branch works only through side effects on views, adapters, view
     * models or shared preferences.
     */
    override fun invoke(data: Any?) {
        when (mode) {
            0 -> {
                val fragment = target as DrinkDetailsFragment
                val adapter = payload as DrinkSubtypeAdapter

                // pendingAmount is the key into the adapter's recorded views; when it is null no
                // focus event is sent, but the adapter is still refreshed.
                val index = fragment.viewModel.pendingAmount
                index?.let {
                    adapter.boundViews[it]?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }

                adapter.refresh()

            }

            1 -> {
                val dialog = target as DrinkTodayBottomSheetFragment
                val viewModel = payload as DrinkDiaryViewModel

                // With a selection, the drink is submitted and the diary reloaded for the selected
                // date; if that date is null the method returns at once, so neither the reload nor
                // the reset at the end is launched.
                if (dialog.hasSelection()) {
                    val selectedDate = viewModel.selectedDateTime ?: return
                    dialog.submitDrink()
                    viewModel.launch(ResetFlagsContinuation(viewModel, null))
                    viewModel.launch(LoadDrinkDiaryContinuation(selectedDate, viewModel, null))
                }
                // Also runs when nothing is selected, so every emission that gets past the date
                // check resets the flags.
                viewModel.launch(ResetFlagsContinuation(viewModel, null))
            }

            2 -> {
                val articles = data as List<ArticleV2>
                val adapter = target as ArticleAdapter
                val fragment = payload as ArticleDetailsFragment

                adapter.submitList(articles)


                // Run once before the parent container is next drawn
                val container = fragment.view?.parent as? ViewGroup
                // If the fragment has no view yet or its parent is not a ViewGroup, no pre-draw
                // work is registered; ArticleViewHolder is built here with the code 5 and the
                // fragment, while the list screen below uses the same pattern with 6.
                container?.let {
                    OneShotPreDrawListener.add(it, ArticleViewHolder(it, 5, fragment))
                }
            }

            3 -> {
                val articles = data as List<ArticleV2>
                val adapter = target as ModuleAdapter
                val fragment = payload as ArticleListFragment

                // Same flow as the details screen above, with a ModuleAdapter and an
                // ArticleListFragment.
                adapter.submitList(articles)
                // Run once before the parent container is next drawn
                val container = fragment.view?.parent as? ViewGroup
                container?.let {
                    OneShotPreDrawListener.add(it, ArticleViewHolder(it, 6, fragment))
                }
            }

            4 -> {
                // data is the wanted focus state of the search field, for example true when search
                // should become active.
                val isFocused = data as Boolean
                val fragment = target as DiscoverFragment
                val searchView = (fragment.binding as DiscoverBindingBase).searchField
                // Only update focus if it differs from current state
                if (searchView.hasFocus() != isFocused) {
                    if (isFocused) {
                        searchView.requestFocus()
                    } else {
                        searchView.clearFocus()
                        // Besides clearing focus, the soft keyboard is hidden through the
                        // activity's InputMethodManager with the decor view's window token; if
                        // that service is unavailable this step is skipped.
                        val activity = fragment.requireActivity()
                        val imm =
                            ContextCompat.getSystemService(activity, InputMethodManager::class.java)
                        imm?.hideSoftInputFromWindow(
                            activity.window.decorView.applicationWindowToken, 0
                        )
                    }
                }
                // The back callback is enabled exactly while the field is focused, so during
                // search a back press goes to that callback, and otherwise falls through to the
                // normal back handling.
                val toggle = payload as OnBackPressedCallback
                toggle.isEnabled = isFocused

            }

            5 -> {
                val list = data as List<ScreenContentV2>
                val tabs = target as TabLayout
                val fragment = payload as DiscoverFragment

                // Tabs are built only when the layout is empty, so later lists, even with other
                // titles, are ignored and the selection listener is never added twice; tab order
                // follows list order.
                if (tabs.tabCount == 0) {
                    list.forEach {
                        tabs.addTab(tabs.newTab().apply { text = it.title })
                    }
                    tabs.addOnTabSelectedListener(DiscoverTabListener(fragment))
                }
            }
            6 -> {
                val isVisible = data as Boolean
                // Only true tracks the week summary for the given time and records in shared
                // preferences that the historic summary analytics were sent; false does nothing.
                if (isVisible) {
                    val fragment = target as ThisWeekFragment
                    val today = payload as LocalDateTime

                    fragment.summaryViewModel.trackWeekSummary(today)

                    // commit writes synchronously on the calling thread, and its success result is
                    // not checked.
                    fragment.viewModel.sharedPreferences.edit()
                        .putBoolean("historic_summary_analytics_data_sent", true)
                        .commit()
                }

            }

            7 -> {
                val event = data as Pair<Boolean, ScreenContentV2?>
                val binding = target as ThisWeekBinding
                val fragment = payload as ThisWeekFragment

                // The container shows for true and hides for false; when the event carries no
                // content, the title and description below are set to null.
                binding.container.isVisible = event.first

                val screenContent = event.second

                (fragment.binding as ThisWeekBinding).weekLabel.text = screenContent?.title
                (fragment.binding as ThisWeekBinding).summaryText.text = screenContent?.description
                // The slug picks the image: congratulations_section gives the congratulations
                // drawable, make_it_happen_section the make-it-happen one, and any other slug or
                // null content leaves the current image unchanged.
                val isCongratsSection = screenContent?.slug == "congratulations_section"

                val icon = if (isCongratsSection) {
                    R.drawable.summary_congratulations
                } else if (screenContent?.slug == "make_it_happen_section") {
                    R.drawable.summary_make_it_happen
                } else {
                    null
                }
                icon?.let(binding.closeImage::setImageResource)


            }
            8 -> {
                val showError = data as Boolean
                val binding = target as GetReadyBinding
                val fragment = payload as GetReadyFragment

                if (showError) {
                    // Scroll to the bottom when an error is present
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                }

                // Without loaded screen content, the checkbox error state and focus are left
                // untouched, though the scroll above has already happened.
                val screenContent = fragment.viewModel.screenContentLiveData.value
                screenContent?.let { content ->
                    val errorText = content.getPropValue("checkbox_error")
                    binding.agreeCheckbox.setErrorVisible(showError)
                    binding.agreeCheckbox.setErrorText(errorText)

                    val accessibilityManager = ContextCompat.getSystemService(
                        fragment.requireContext(), AccessibilityManager::class.java
                    )
                    // With touch exploration on, focus is handled only when a QWERTY hardware
                    // keyboard is present, as a task run 1 second later on the main thread.
                    // Otherwise the checkbox is focused at once.
                    if (accessibilityManager?.isTouchExplorationEnabled == true) {
                        if (fragment.resources.configuration.keyboard == Configuration.KEYBOARD_QWERTY)
                            binding.scrollView.postDelayed(
                                    RunnableTask(1, fragment.binding as GetReadyBinding),
                                    TimeUnit.SECONDS.toMillis(1)
                                )
                    } else {
                        binding.agreeCheckbox.requestFocus()
                    }
                }
            }
            9 -> {
                val goals = data as List<Goal>
                val adapter = target as GoalsAdapter
                val fragment = payload as GoalsFragment

                // The whole goal list is replaced and every row rebound, since
                // notifyDataSetChanged carries no item-level change.
                adapter.goals = goals
                adapter.notifyDataSetChanged()

                // Without a QWERTY hardware keyboard, a DispatchRunnable with code 9 runs once
                // after 1 second on a new single-thread executor; shutting down right after
                // scheduling still lets that delayed task run, as delayed tasks are kept after
                // shutdown by default, and then the thread ends.
                if (fragment.resources.configuration.keyboard != Configuration.KEYBOARD_QWERTY) {
                    Executors.newSingleThreadScheduledExecutor().apply {
                        schedule(DispatchRunnable(fragment, 9, adapter), 1, TimeUnit.SECONDS)
                    }.shutdown()
                }

            }
            else -> {
                // Any mode above 9 handles a calendar day: the holder's payload is the day
                // listener, and the day's status is looked up in the calendar's dailyStatus.
                val date = data as LocalDate
                val holder = target as MultiViewHolder<*>
                val listener = holder.payload as (LocalDate, DiaryDailyStatus) -> Unit
                val calendar = payload as MonthCalendar

                val status = DailyStatusLookup.statusFor(calendar.dailyStatus, date)
                // A day with no recorded status is reported as NOT_ENTERED, so the listener never
                // receives null.
                listener.invoke(date, status ?: DiaryDailyStatus.NOT_ENTERED)
            }
        }
    }
}
