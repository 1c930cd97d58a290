/*
 * Runs one of twenty-one view-model actions through a single callable, with the choice fixed by
 * actionIndex at construction. invoke casts the bound receiver to the view model that the index
 * expects. It then navigates, launches a coroutine, refreshes, or updates reminder state on it. A
 * receiver whose type does not match its index fails the cast at call time.
 */
package app.ui.actions

import app.articledetails.CtaButtonClick
import app.articledetails.MentalHealthIDidItClick
import app.info.createInfoAction
import app.navigation.actions.ActionToDrinkingData
import app.navigation.actions.ActionToReminders
import app.navigation.actions.ActionToYourPledge
import app.navigation.actions.ActionToYourWeek
import app.navigation.actions.ConflictCheckCoroutine
import app.pledgeinfo.ActionFromPledgeInfo
import com.galmevex.quasalia.ui.modules.pledge.promise.ActionToCongratulations
import app.profile.ProfileItem
import app.session.createSessionRequest
import com.galmevex.quasalia.R
import com.galmevex.quasalia.ui.modules.articledetails.ArticleDetailsViewModel
import com.galmevex.quasalia.ui.modules.articlelist.ArticleListViewModel
import com.galmevex.quasalia.ui.modules.dashboard.profile.ProfileViewModel
import com.galmevex.quasalia.ui.modules.onboarding.goalsinfo.GoalsInfoViewModel
import com.galmevex.quasalia.ui.modules.pledge.info.PledgeInfoViewModel
import com.galmevex.quasalia.ui.modules.pledge.promise.PledgePromiseViewModel
import com.galmevex.quasalia.ui.modules.typicalweek.start.TypicalWeekStartViewModel
import com.galmevex.quasalia.ui.modules.typicalweek.summary.SummaryViewModel
import f.s_2
import kotlin.jvm.internal.i_2
import u0.a_2

/** Bound callable reference; [actionIndex] selects which action runs on the receiver. */
class ViewModelActionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val actionIndex: Int
) : i_2(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        when (this.actionIndex) {
            // Indexes 0–19 each have a branch. Any other value, negative ones included, falls to
            // else and treats the receiver as a PledgePromiseViewModel.
            0 -> {
                (this.receiver as TypicalWeekStartViewModel).navigate(ToYourWeekAction("greenlight"))
            }
            // If the screen content from d() is null, nothing happens. Otherwise the info dialog
            // takes its title and text from the calories_info props.
            1 -> {
                (this.receiver as SummaryViewModel).screenContentLiveData.d()?.let { screenContent ->
                    (this.receiver as SummaryViewModel).navigate(
                        createInfoAction(
                            title = screenContent.getPropValue("calories_info_title"),
                            message = screenContent.getPropValue("calories_info_description")
                        )
                    )
                }
            }
            2 -> {
                val viewModel = this.receiver as ArticleDetailsViewModel
                // Both article-detail actions start a coroutine built from the view model and a
                // null second argument, and return without waiting for it.
                viewModel.launch(CtaButtonClick(viewModel, null))
            }
            3 -> {
                val viewModel = this.receiver as ArticleDetailsViewModel
                viewModel.launch(MentalHealthIDidItClick(viewModel, null))
            }
            4 -> (this.receiver as ArticleListViewModel).refresh()
            5 -> {
                val viewModel = this.receiver as ProfileViewModel
                viewModel.launch(ConflictCheckCoroutine(viewModel, null))
            }
            6 -> (this.receiver as ProfileViewModel).navigate(ActionToYourWeek("greenlight"))
            7 -> (this.receiver as ProfileViewModel).navigate(ActionToDrinkingData("greenlight"))
            8 -> (this.receiver as ProfileViewModel).navigate(a_2(R.id.action_to_About))
            9 -> (this.receiver as ProfileViewModel).navigate(createSessionRequest("privacy_policy"))
            10 -> (this.receiver as ProfileViewModel).navigate(createSessionRequest("accessibility"))
            11 -> (this.receiver as ProfileViewModel).navigate(createSessionRequest("terms_and_conditions"))
            12 -> (this.receiver as ProfileViewModel).navigate(ActionToYourPledge("greenlight", false))
            // Indexes 13 and 14 both lead to the Faq action.
            13 -> (this.receiver as ProfileViewModel).navigate(a_2(R.id.action_to_Faq))
            14 -> (this.receiver as ProfileViewModel).navigate(a_2(R.id.action_to_Faq))
            // When reminders are enabled, this opens the Reminders screen and returns early.
            // Otherwise it turns the reminders item's switch off and signals eventChannel.
            15 -> {
                (this.receiver as ProfileViewModel).let { viewModel ->
                    if (viewModel.remindersEnabled) {
                        viewModel.navigate(ActionToReminders("greenDark", "Reminders", true))
                        return
                    }
                    val mutableLiveData = viewModel.remindersItemState
                    val value = mutableLiveData.d()
                    // A null current item stays null and is written back as null.
                    mutableLiveData.k(value?.let { profileItem ->
                        ProfileItem.withSwitchOff(profileItem)
                    })
                    // The event is sent after the switch state is written, so a listener reacting
                    // to it sees the item already switched off.
                    viewModel.eventChannel.k(Unit)
                }
            }
            // Indexes 16 and 17 both call e() on the receiver.
            16 -> (this.receiver as s_2).e()
            17 -> (this.receiver as s_2).e()
            18 -> (this.receiver as GoalsInfoViewModel).navigate(a_2(R.id.action_to_About))
            19 -> (this.receiver as PledgeInfoViewModel).navigate(ActionFromPledgeInfo("greenlight", false))
            else -> (this.receiver as PledgePromiseViewModel).navigate(ActionToCongratulations("greenlight", false))
        }
    }
}
