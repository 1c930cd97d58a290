/*
 * Routes the observer logic of many screens through one callback type. Each instance pairs a fixed
 * case number with a target object. Every invoke casts its argument, and usually the target, to
 * the types that case expects. It then pushes the value into a view, binding, adapter, view model
 * or outgoing intent. Most branches return KotlinUnit.INSTANCE, while case 23 returns a formatted
 * month string. A target whose type does not match its case throws ClassCastException when that
 * branch casts it, and any index outside 0 to 28 falls through to the article adapter branch.
 */
package app.viewmodel

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.google.android.material.tabs.TabLayout
import com.galmevex.quasalia.data.models.DiaryDailyStatus
import com.galmevex.quasalia.data.models.Drink
import com.galmevex.quasalia.data.models.ScreenContent
import com.galmevex.quasalia.data.models.ScreenContentV2
import com.galmevex.quasalia.data.models.YourDay
import com.galmevex.quasalia.ui.modules.articlelist.ArticleListViewModel
import com.galmevex.quasalia.ui.modules.dashboard.addmoredays.selectmonth.AddMoreDaysSelectMonthFragment
import com.galmevex.quasalia.ui.modules.dashboard.discover.DiscoverFragment
import com.galmevex.quasalia.ui.modules.dashboard.profile.ProfileFragment
import com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressFragment
import com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressViewModel
import com.galmevex.quasalia.ui.modules.dashboard.thisweek.dialogs.ThisWeekDialogFragment
import com.galmevex.quasalia.ui.modules.dialog.deeplink.DeepLinkDialogFragment
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenFragment
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel
import com.galmevex.quasalia.ui.modules.tipscuttingdown.TipsCuttingDownFragmentDialog
import com.galmevex.quasalia.ui.modules.webview.WebViewFragment
import app.binding.DayDetailsBaseBinding
import app.binding.DrinkDetailsBindingBase
import app.binding.AbstractWebContentBinding
import app.binding.DialogButtonsBinding
import app.binding.ProgressFragmentBinding
import app.binding.TermsUpdateDialogBinding
import app.binding.ThisWeekBinding
import app.binding.ThisWeekDialogBinding
import app.binding.ActionButtonsBinding
import app.summary.MultiTypeAdapter
import app.summary.SelectionAdapter
import app.summary.DrinkResultAdapter
import app.ui.weekly.WeeklyItemAdapter
import app.ui.events.DayDetailsAdapter
import app.dashboard.thisweek.DiaryDayAdapter
import app.article.ArticleAdapter
import app.imaging.ImageLoaders
import app.imageutil.ImageRequestBuilder
import app.progress.calendar.CalendarData
import app.progress.calendar.CalendarDiffData
import app.progress.calendar.CalendarSummaryViewHolder
import app.util.tuples.KotlinUnit
import app.util.collections.EmptyLists
import app.util.coroutines.CoroutineBuilders
import app.util.logging.Logger
import app.util.core.ChangeCallback
import app.host.FragmentHost
import app.listeners.IndexedListener
import app.selectmonth.AddMoreDaysArgs
import com.galmevex.quasalia.ui.modules.articlelist.LoadArticleListAction
import app.status.DiaryStatusLookup
import java.time.LocalDate
import java.time.YearMonth
import java.util.Calendar

/** Observer callbacks of several screens, chosen by [caseIndex]. */
@Suppress("UNCHECKED_CAST")
class FragmentCallback(@JvmField val caseIndex: Int, @JvmField val target: Any?) : ChangeCallback {

    /**
     * The branch is chosen by caseIndex alone, and the meaning of arg depends on it: a link
     * string, screen content, a list, a date, a flag or a calendar snapshot.
     */
    override fun invoke(arg: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // A null string means no link is pending, so the branch skips all work and just
                // returns.
                val uri = arg as String?
                if (uri != null) {
                    val fragment = target as SplashScreenFragment
                    val context = fragment.context
                    // Without an attached context the link is not opened, but the pending
                    // launchUri is still reset to null afterwards.
                    if (context != null) {
                        val intent = Intent.parseUri(uri, 0)
                        // Adding CATEGORY_BROWSABLE lets the intent resolve only to activities
                        // that declare that category in their intent filters.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        // Clearing the explicit component and the selector means the parsed string
                        // cannot name a target activity directly, so resolution goes through
                        // intent filters.
                        intent.component = null
                        intent.selector = null
                        // The mask drops the four URI grant flags from whatever flags the string
                        // carried, so starting the activity passes on no read, write, persistable
                        // or prefix URI grants.
                        intent.flags = intent.flags and (
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                            ).inv()
                        try {
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // no app can handle the link; ignore it
                        }
                    }
                    (fragment.viewModelLazy.value as SplashScreenViewModel).launchUri.update(null)
                }
                KotlinUnit.INSTANCE
            }
            1 -> {
                (target as TipsCuttingDownFragmentDialog).injectScreenContent(arg)
                KotlinUnit.INSTANCE
            }
            2 -> {
                val content = arg as ScreenContent
                val description = content.description
                val binding = target as DayDetailsBaseBinding
                binding.setDescription(description)
                // The drink types label is read from the same content under the
                // drink_types_section_label key, next to its description.
                binding.setDrinkTypesLabel(content.getPropValue("drink_types_section_label"))
                KotlinUnit.INSTANCE
            }
            3 -> {
                // Cases 3 and 4 both fill the day details adapter: here from a plain drink list,
                // in case 4 from the drinks of a YourDay.
                val list = arg as List<Drink>
                (target as DayDetailsAdapter).setItems(list)
                KotlinUnit.INSTANCE
            }
            4 -> {
                val day = arg as YourDay
                val drinks = day.drinks
                (target as DayDetailsAdapter).setItems(drinks)
                KotlinUnit.INSTANCE
            }
            5 -> {
                val content = arg as ScreenContent
                val description = content.description
                (target as DrinkDetailsBindingBase).setDescription(description)
                KotlinUnit.INSTANCE
            }
            6 -> {
                // Cases 6, 10 and 18 run identical code against a MultiTypeAdapter, replacing all
                // of its items.
                val list = arg as List<Nothing>
                (target as MultiTypeAdapter).setItems(list)
                KotlinUnit.INSTANCE
            }
            7 -> {
                val list = arg as List<Nothing>?
                val adapter = target as SelectionAdapter
                // A null list throws NullPointerException at the `!!` instead of clearing the
                // adapter, and refresh runs only after the new items are assigned.
                adapter.items = list!!
                adapter.refresh()
                KotlinUnit.INSTANCE
            }
            8 -> {
                val list = arg as List<Nothing>?
                val adapter = target as DrinkResultAdapter
                // Same steps as case 7 but on a DrinkResultAdapter, with the same null rule.
                adapter.items = list!!
                adapter.refresh()
                KotlinUnit.INSTANCE
            }
            9 -> {
                // Cases 9 and 12 share this body, replacing the items of a WeeklyItemAdapter.
                val list = arg as List<Nothing>
                (target as WeeklyItemAdapter).setItems(list)
                KotlinUnit.INSTANCE
            }
            10 -> {
                val list = arg as List<Nothing>
                (target as MultiTypeAdapter).setItems(list)
                KotlinUnit.INSTANCE
            }
            11 -> {
                val url = arg as String
                ((target as WebViewFragment).viewBinding() as AbstractWebContentBinding).webView.loadUrl(url)
                // The URL is logged only after it has been handed to the WebView.
                Logger.instance.log(url.toString())
                KotlinUnit.INSTANCE
            }
            12 -> {
                val list = arg as List<Nothing>
                (target as WeeklyItemAdapter).setItems(list)
                KotlinUnit.INSTANCE
            }
            13 -> {
                val content = arg as ScreenContentV2?
                val title = content?.title
                val adapter = target as SelectionAdapter
                // Missing content or a missing title both leave an empty header text.
                adapter.header = title ?: ""
                // One changed entry starting at position 0 is reported, with no payload, so the
                // rest of the list is not rebound.
                adapter.observers.notifyChanged(0, 1, null)
                KotlinUnit.INSTANCE
            }
            14 -> {
                val content = arg as ScreenContentV2?
                val model = target as ArticleListViewModel
                // A null content throws at `!!`, and the load runs in viewModelScope, so it is
                // cancelled when the view model is cleared.
                CoroutineBuilders.launch(model.viewModelScope, null, 0, LoadArticleListAction(content!!, model, null), 3)
                KotlinUnit.INSTANCE
            }
            15 -> {
                val fragment = target as AddMoreDaysSelectMonthFragment
                val selectedDate = (fragment.argsLazy.value as AddMoreDaysArgs).selectedDate
                // With no selected date in the arguments, the picker opens on the current year.
                val year = selectedDate?.year ?: Calendar.getInstance().get(Calendar.YEAR)
                val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                // The month comes from the same argument: a selected date in March has month.value
                // 3, which gives index 2; without a date the current Calendar month is used as it
                // is.
                val date = (fragment.argsLazy.value as AddMoreDaysArgs).selectedDate
                // Calendar months are zero-based
                val month = date?.month?.let { it.value - 1 } ?: Calendar.getInstance().get(Calendar.MONTH)
                val context = fragment.context
                val listener = IndexedListener(13, fragment)
                // The starting year and month computed above are passed to the picker builder
                // together with the fragment's context and an IndexedListener built over the
                // fragment.
                val builder = com.whiteelephant.monthpicker.b_2(context as FragmentHost?, listener, year, month)
                builder.g = currentYear
                builder.a().show()
                KotlinUnit.INSTANCE
            }
            // The observed value is ignored; each call only clears the Discover view model's
            // back-handling flag.
            16 -> {
                (target as DiscoverFragment).viewModel().setHandlingBack(false)
                KotlinUnit.INSTANCE
            }
            17 -> {
                val position = arg as Int?
                val layout = target as TabLayout
                val selectedTabPosition = layout.selectedTabPosition
                // A null position or the already selected tab changes nothing. Otherwise, with tab
                // 0 selected and position 2, tab 2 is selected and the strip scrolls to it with
                // zero offset.
                if (position != null && selectedTabPosition != position) {
                    layout.getTabAt(position!!)?.select()
                    layout.setScrollPosition(position, 0.0f, true)
                }
                KotlinUnit.INSTANCE
            }
            18 -> {
                val list = arg as List<Nothing>
                (target as MultiTypeAdapter).setItems(list)
                KotlinUnit.INSTANCE
            }
            19 -> {
                val fragment = target as ProfileFragment
                val helper = fragment.notificationPermissionHelper
                // The granted path runs only when the permission is already held; otherwise the
                // call does nothing.
                if (helper.hasPermission()) {
                    fragment.onNotificationPermissionGranted()
                }
                KotlinUnit.INSTANCE
            }
            20 -> {
                val date = arg as LocalDate
                val holder = target as CalendarSummaryViewHolder
                val onDayClick = holder.onDayClick
                // The clicked date is looked up in the current calendar entries, and a date with
                // no entry is passed on as NOT_ENTERED.
                val status = DiaryStatusLookup.find((holder.dataProvider.invoke() as CalendarData).entries, date)
                onDayClick.invoke(date, status ?: DiaryDailyStatus.NOT_ENTERED)
                KotlinUnit.INSTANCE
            }
            21 -> {
                // INVISIBLE rather than GONE keeps the indicator's space in the header layout
                // while it is hidden.
                val visible = arg as Boolean
                (target as ProgressFragmentBinding).header.indicator.visibility =
                    if (visible) View.VISIBLE else View.INVISIBLE
                KotlinUnit.INSTANCE
            }
            22 -> {
                val data = arg as CalendarData?
                val adapter = (target as ProgressFragment).calendarAdapter
                if (adapter != null) {
                    // Either side may be null, and two nulls compare equal, so null data on both
                    // sides also counts as the same period.
                    val samePeriod = adapter.lastData?.period == data?.period
                    val observers = adapter.observers
                    // When period and expanded state both match, only a diff is sent. For example,
                    // previous dates 1, 2, 3 and new dates 2, 3, 4 give added [4] and removed [1].
                    if (samePeriod && adapter.lastData?.isExpanded == data?.isExpanded) {
                        // Same calendar page: only send the dates that were added or removed
                        val emptyDates = EmptyLists.EMPTY as List<LocalDate>
                        val added = (data?.dates ?: emptyDates).filter { date ->
                            !(adapter.lastData?.dates ?: emptyDates).contains(date)
                        }
                        val removed = (adapter.lastData?.dates ?: emptyDates).filter { date ->
                            !(data?.dates ?: emptyDates).contains(date)
                        }
                        val diff = CalendarDiffData(added, removed)
                        // lastData is replaced before notifying, so the next emission is compared
                        // against this snapshot.
                        adapter.lastData = data
                        observers.notifyChanged(0, 1, diff)
                        return KotlinUnit.INSTANCE
                    }
                    // A changed period or expanded state sends the whole CalendarData as the
                    // payload instead of a diff; a null adapter means nothing is stored or
                    // notified.
                    adapter.lastData = data
                    observers.notifyChanged(0, 1, data)
                }
                KotlinUnit.INSTANCE
            }
            23 -> {
                val month = arg as YearMonth
                val year = month.year
                val currentYear = YearMonth.now().year
                val model = target as ProgressViewModel
                // The formatted string is the return value here. Months in the current year use
                // sameYearFormatter, and months in any other year use otherYearFormatter.
                month.format(if (year == currentYear) model.sameYearFormatter else model.otherYearFormatter)
            }
            24 -> {
                val isLastWeek = arg as Boolean
                val binding = target as ThisWeekBinding
                // Exactly one arrow is visible: on last week only the next button shows, and on
                // the current week only the previous button shows.
                binding.weekHeader.previousButton.visibility = if (!isLastWeek) View.VISIBLE else View.INVISIBLE
                val header = binding.weekHeader
                header.nextButton.visibility = if (isLastWeek) View.VISIBLE else View.INVISIBLE
                // The title switches between the two fixed strings on the same flag.
                header.setTitle(if (isLastWeek) "Last week" else "My week")
                KotlinUnit.INSTANCE
            }
            25 -> {
                // The diary day adapter receives the whole new day list each time.
                val list = arg as List<Nothing>
                (target as DiaryDayAdapter).setItems(list)
                KotlinUnit.INSTANCE
            }
            26 -> {
                // 2131362550 is R.id.pheModalDescription
                val description: View = ((target as ThisWeekDialogFragment).requireBinding() as ThisWeekDialogBinding)
                    .modal.findCachedViewById(2131362550) as TextView
                description.sendAccessibilityEvent(8)
                KotlinUnit.INSTANCE
            }
            27 -> {
                val content = arg as ScreenContentV2?
                val dialog = target as DeepLinkDialogFragment
                val icon = (dialog.requireBinding() as ActionButtonsBinding).iconIV
                val imageUrl = content?.firstImage
                // The icon image is enqueued on the shared loader with the icon view as its
                // target, so it is set asynchronously; null content leaves the request data null.
                val loader = ImageLoaders.get(icon.context)
                val request = ImageRequestBuilder(icon.context)
                request.data = imageUrl
                request.target(icon)
                loader.enqueue(request.build())
                (dialog.requireBinding() as ActionButtonsBinding).titleText.text = content?.title ?: ""
                (dialog.requireBinding() as ActionButtonsBinding).descriptionText.text = content?.description ?: ""
                (dialog.requireBinding() as ActionButtonsBinding).firstButton.text = content?.firstButtonTitle
                (dialog.requireBinding() as ActionButtonsBinding).secondButton.text = content?.secondButtonTitle
                // Title and description fall back to empty text when content is missing, while the
                // two button titles are assigned even when they are null.
                KotlinUnit.INSTANCE
            }
            28 -> {
                val error = arg as String?
                val binding = target as TermsUpdateDialogBinding
                val checkbox = binding.termsCheckbox
                // A null message throws at `!!`. The error text is always set, but it is shown
                // only when non-empty: a one-character message has length 1 and makes it visible.
                checkbox.setErrorText(error!!)
                binding.termsCheckbox.setErrorVisible(error.length > 0)
                KotlinUnit.INSTANCE
            }
            else -> {
                // Every caseIndex not matched above, not just 29, lands here and replaces the
                // items of an ArticleAdapter.
                val list = arg as List<Nothing>
                (target as ArticleAdapter).setItems(list)
                KotlinUnit.INSTANCE
            }
        }
    }
}
