/*
 * Adapts one UI callback to its handler. Each instance is fixed to a receiver and a case index,
 * and invoke casts the receiver and the argument to the types that case expects before acting. A
 * wrong type for either throws at call time, not at construction. Indexes 0 to 20 select their own
 * cases, and any other value, negative ones included, falls to the progress-overview branch. Only
 * case 5 returns something other than Unit, a Boolean.
 */
package app.ui.events

import android.content.Intent
import android.view.KeyEvent
import androidx.lifecycle.viewModelScope
import app.article.ArticleLink
import app.article.ArticleMentalHealthLink
import app.component.ArticleDetailsAction
import app.quasalia.navigation.ActionToInfo
import app.quasalia.navigation.InfoContent
import app.model.summary.ProfileItem
import app.typicalweek.Util
import app.ui.weekly.ActionToDayDetails
import com.galmevex.quasalia.data.models.ArticleV2
import com.galmevex.quasalia.data.models.Drink
import com.galmevex.quasalia.data.models.DrinkGroup
import com.galmevex.quasalia.data.models.GoalType
import com.galmevex.quasalia.data.models.ScreenContentV2
import com.galmevex.quasalia.data.models.YourDay
import com.galmevex.quasalia.ui.modules.MainActivity
import com.galmevex.quasalia.ui.modules.about.AboutViewModel
import com.galmevex.quasalia.ui.modules.articledetails.ArticleDetailsViewModel
import com.galmevex.quasalia.ui.modules.articlelist.ArticleListViewModel
import com.galmevex.quasalia.ui.modules.dashboard.profile.ProfileViewModel
import com.galmevex.quasalia.ui.modules.dashboard.thisweek.ThisWeekFragment
import com.galmevex.quasalia.ui.modules.legal.LegalViewModel
import com.galmevex.quasalia.ui.modules.onboarding.goals.GoalsViewModel
import com.galmevex.quasalia.ui.modules.pledge.selectday.PledgeSelectDayViewModel
import com.galmevex.quasalia.ui.modules.progressoverview.ProgressOverviewViewModel
import com.galmevex.quasalia.ui.modules.typicalweek.daydetails.DayDetailsViewModel
import com.galmevex.quasalia.ui.modules.typicalweek.drinkdetails.DrinkDetailsViewModel
import com.galmevex.quasalia.ui.modules.typicalweek.weeklysummary.WeeklySummaryViewModel
import java.time.LocalDateTime
import kotlinx.coroutines.launch

class CallbackDispatcher(
    private val receiver: Any?,
    private val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val drinkGroup = p as DrinkGroup
                val vm = receiver as DayDetailsViewModel
                // Nothing happens while the day LiveData holds no value. Otherwise a drink log
                // request opens with no drink chosen and the typical-week flag from the view
                // model.
                vm.dayLiveData.value?.let { day ->
                    val typical = vm.isTypicalWeek()
                    val args = vm.args
                    vm.navigate(Util.createDrinkLogRequest(day, drinkGroup, null, typical, args.showTitleBar, args.titleBarTitle))
                }
            }
            1 -> {
                val drink = p as Drink
                val vm = receiver as DayDetailsViewModel
                // The group is matched by name. If no group carries the drink's groupName, or
                // there is no day, the click is ignored, and the typical-week flag is passed as
                // false whatever the view model holds.
                val group = vm.drinkGroupsLiveData.value?.firstOrNull { it.name == drink.groupName }
                vm.dayLiveData.value?.let { day ->
                    if (group != null) {
                        val args = vm.args
                        vm.navigate(Util.createDrinkLogRequest(day, group, drink, false, args.showTitleBar, args.titleBarTitle))
                    }
                }
            }
            2 -> {
                val drink = p as Drink
                val vm = receiver as DayDetailsViewModel
                val dayLiveData = vm.dayLiveData
                dayLiveData.value?.let { day ->
                    day.drinks = day.drinks.filter { it != drink }
                    dayLiveData.value = day
                    // Only typical-week removals are logged, stamped with the current time and no
                    // start time.
                    if (vm.isTypicalWeek()) {
                        vm.analyticsRepository.logDrinkLogged(
                            eventName = "typical_week_drink_removed",
                            dayName = day.name,
                            drink = drink,
                            loggedDateTime = LocalDateTime.now(),
                            startTime = null,
                        )
                    }
                }
            }
            3 -> {
                val amount = p as Int
                val vm = receiver as DrinkDetailsViewModel
                // pendingAmount is cleared first because setValue notifies observers at once, so
                // those observers already see it as null.
                vm.pendingAmount = null
                vm.amountLiveData.value = amount
            }
            4 -> {
                val day = p as YourDay
                val vm = receiver as WeeklySummaryViewModel
                vm.navigate(ActionToDayDetails(day, false, null, true, false))
            }
            5 -> {
                val event = p as KeyEvent?
                val activity = receiver as MainActivity
                // A null event returns false without broadcasting. Otherwise the key's action and
                // code are broadcast to this app's own package only, and the result is the
                // activity's keyEventHandled value read after sending.
                return event?.let {
                    activity.sendBroadcast(
                        Intent().apply {
                            action = "DRINK_FREE_DAYS_KEY_EVENT"
                            setPackage(activity.packageName)
                            putExtra("KEY_ACTION", it.action)
                            putExtra("KEY_CODE", it.keyCode)
                        },
                    )
                    activity.keyEventHandled
                } ?: false
            }
            6 -> {
                val message = p as String?
                val vm = receiver as AboutViewModel
                // The message may be null here, unlike case 11, where a null argument fails the
                // String cast.
                vm.showMessage(message)
            }
            7 -> {
                val url = p as String?
                val vm = receiver as ArticleDetailsViewModel
                // A null url is ignored. Otherwise the article is loaded through the view model's
                // launch.
                url?.let {
                    vm.launch { vm.loadArticle(it) }
                }
            }
            8 -> {
                val article = p as ArticleV2
                val vm = receiver as ArticleDetailsViewModel
                // Cases 8 to 10 hand the clicked item to the view model through its launch.
                vm.launch { vm.handleRelatedArticleClicked(article) }
            }
            9 -> {
                val link = p as ArticleMentalHealthLink
                val vm = receiver as ArticleDetailsViewModel
                vm.launch { vm.handleArticleMentalHealthLinkClicked(link) }
            }
            10 -> {
                val link = p as ArticleLink
                val vm = receiver as ArticleDetailsViewModel
                vm.launch { vm.handleArticleLinkClicked(link) }
            }
            11 -> {
                val message = p as String
                val vm = receiver as ArticleDetailsViewModel
                vm.showMessage(message)
            }
            12 -> {
                p as ScreenContentV2
                receiver as ArticleListViewModel
            }
            13 -> {
                val enabled = p as Boolean
                val vm = receiver as ProfileViewModel
                // With reminders on, the new switch state is saved. Otherwise the switch item is
                // forced back to off and Unit is pushed on eventChannel instead.
                if (vm.remindersEnabled) {
                    vm.launch { vm.savePreferences(enabled) }
                } else {
                    vm.remindersItemState.let { stateLiveData ->
                        stateLiveData.value = stateLiveData.value?.let { ProfileItem.withSwitchOff(it) }
                    }
                    vm.eventChannel.value = Unit
                }
            }
            14 -> {
                val articleId = p as String
                val fragment = receiver as ThisWeekFragment
                val vm = fragment.viewModel
                // An empty id is ignored. Otherwise article details open with the greenDark colour
                // and both flags false.
                if (articleId.isNotEmpty()) {
                    vm.navigate(ArticleDetailsAction(articleId, "greenDark", false, false))
                }
            }
            15 -> {
                val url = p as String?
                val vm = receiver as LegalViewModel
                vm.showMessage(url)
            }
            16 -> {
                p as ArticleLink
                receiver as LegalViewModel
            }
            17 -> {
                val checked = p as Boolean
                val vm = receiver as GoalsViewModel
                // Only goals of mode GOAL change, and the whole list is then set again so
                // observers are notified.
                vm.goalList.forEach { goal ->
                    if (goal.mode == GoalType.GOAL) {
                        goal.checked = checked
                    }
                }
                vm.goalsLiveData.setValue(vm.goalList)
            }
            18 -> {
                val text = p as String
                val vm = receiver as GoalsViewModel
                vm.insertNewGoal(text)
            }
            19 -> {
                val text = p as String?
                val vm = receiver as GoalsViewModel
                vm.newGoalTextLiveData.value = text
                // Null or empty text lets the view model work out the button title, and any other
                // text sets it to Save.
                if (text.isNullOrEmpty()) {
                    vm.updateButtonTitle()
                } else {
                    vm.buttonTitleLiveData.value = "Save"
                }
            }
            20 -> {
                // The list is star-projected, so its elements are not type-checked here before
                // they are handled in viewModelScope.
                val selectedDays = p as List<*>
                val vm = receiver as PledgeSelectDayViewModel
                vm.viewModelScope.launch { vm.processDrinkFreeDays(selectedDays) }
            }
            else -> {
                val content = p as InfoContent
                val vm = receiver as ProgressOverviewViewModel
                vm.navigate(ActionToInfo(content.title, content.description, "null", false))
            }
        }
        // Every case but 5 reaches this line.
        return Unit
    }
}
