/*
 * Forwards two-argument UI events, such as item clicks and checkbox changes, to the view model
 * held as receiver, with mode choosing that view model's type and how p1 and p2 are cast. Most
 * branches only set view model state or launch work there; mode 2 also picks a navigation target
 * from the kind of article clicked. A mismatched receiver or argument type throws a
 * ClassCastException.
 */
package app.ui.typicalweek

import android.widget.ImageView
import androidx.navigation.fragment.FragmentNavigatorExtras
import app.component.ArticleDetailsAction
import app.component.ArticleListAction
import app.discover.ArticleClickHandler
import app.screen.ScreenViewModel
import com.galmevex.quasalia.data.models.ArticleV2
import com.galmevex.quasalia.data.models.DiaryDailyStatus
import com.galmevex.quasalia.data.models.DrinkSubtype
import com.galmevex.quasalia.data.models.Goal
import com.galmevex.quasalia.ui.modules.articledetails.ArticleDetailsViewModel
import com.galmevex.quasalia.ui.modules.articlelist.ArticleListViewModel
import com.galmevex.quasalia.ui.modules.dashboard.discover.DiscoverViewModel
import com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressViewModel
import com.galmevex.quasalia.ui.modules.onboarding.goals.GoalsViewModel
import com.galmevex.quasalia.ui.modules.progressoverview.ProgressOverviewViewModel
import com.galmevex.quasalia.ui.modules.typicalweek.drinkdetails.DrinkDetailsViewModel
import java.time.LocalDate

class ReceiverInvokeFunction(
    private val receiver: Any,
    val mode: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                val type = p1 as DrinkSubtype
                val amount = p2 as Int
                val viewModel = receiver as DrinkDetailsViewModel

                // The amount is set before the type is published, so observers reacting to
                // typesLiveData already see the new pendingAmount when they are notified.
                viewModel.pendingAmount = amount
                viewModel.typesLiveData.value = type
            }

            1 -> {
                // Article details have no click action.
            }

            2 -> {
                val data = p1 as ArticleV2
                val view = p2 as ImageView
                val viewModel: ScreenViewModel = receiver as ArticleListViewModel

                data.run {
                    // Checks run in the order content, link, container, so an article flagged as
                    // more than one takes the first match and one flagged as none is ignored;
                    // content opens details by slug and a container opens a list by destination,
                    // each throwing if that value is null.
                    if (isContent) {
                        // imageUrl must be non-null here as well, or this throws before any
                        // navigation.
                        val article = Pair(view, imageUrl!!)
                        FragmentNavigatorExtras(article)
                        viewModel.navigate(
                            ArticleDetailsAction(
                                slug!!,
                                "greenDark",
                                false,
                                false
                            )
                        )
                    } else if (isLink) {
                        viewModel.showMessage(destination)
                    } else if (isContainer) {
                        viewModel.navigate(
                            ArticleListAction(destination!!, "greenDark", false, true)
                        )
                    }
                }
            }

            3 -> {
                val data = p1 as ArticleV2
                val viewModel = receiver as DiscoverViewModel
                // The click is handled by launching ArticleClickHandler in the view model, not in
                // this branch.
                viewModel.launch(ArticleClickHandler(data, viewModel, null))

            }
            4 -> {
                val date = p1 as LocalDate
                val status = p2 as DiaryDailyStatus
                (receiver as ProgressViewModel).updateDailyStatus(date, status)

            }
            5 -> {
                val goal = p1 as Goal
                val isChecked = p2 as Boolean
                val viewModel = receiver as GoalsViewModel
                viewModel.run {
                    // Every goal whose id matches takes the new checked state in place; when no id
                    // matches, the list stays as it was.
                    goalList.forEach { _goal ->
                        if (_goal.id == goal.id) {
                            _goal.checked = isChecked
                        }
                    }
                }
            }
            else -> {
                val date = p1 as LocalDate
                val status = p2 as DiaryDailyStatus
                (receiver as ProgressOverviewViewModel).updateDailyStatus(
                    date, status
                )

            }
        }
    }
}
