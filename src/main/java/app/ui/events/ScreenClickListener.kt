/*
 * Routes a view click to one of many actions, picked by the type code given at construction, with
 * target cast to whatever that action needs. Most codes refresh a screen's view model, pop
 * navigation or call a callback held by an article item. Others toggle password masking, page
 * through a dialog, open a time picker or close the app. A target of the wrong class for its code
 * fails the cast with ClassCastException on click.
 */
package app.ui.events

import app.textinput.c_2
import app.textinput.i_2
import app.textinput.u
import android.app.TimePickerDialog
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.navigation.fragment.findNavController
import app.article.ArticleRelatedItem
import app.article.ArticleVideo
import app.article.ButtonCtaItem
import app.article.MentalHealthCtaItem
import app.reminders.TimePickerListener
import app.summary.SelectionAdapter
import app.ui.tasks.TaskListFragment
import com.google.android.material.datepicker.k_2
import com.galmevex.betterhealth.widgets.banner.BHBannerView
import com.galmevex.quasalia.ui.modules.MainActivity
import com.galmevex.quasalia.ui.modules.articledetails.ArticleDetailsFragment
import com.galmevex.quasalia.ui.modules.dashboard.reminders.RemindersFragment
import com.galmevex.quasalia.ui.modules.dashboard.thisweek.dialogs.ThisWeekDialogFragment
import com.galmevex.quasalia.ui.modules.dialog.info.InfoDialogFragment
import com.galmevex.quasalia.ui.modules.dialog.notpass.NotPassDialogFragment
import com.galmevex.quasalia.ui.modules.drinkdiary.AddedDrinkDiaryDialogFragment
import com.galmevex.quasalia.ui.modules.pledge.selectday.PledgeSelectDayFragment
import com.galmevex.quasalia.ui.modules.progressoverview.ProgressOverviewFragment
import com.galmevex.quasalia.ui.modules.root.RootDetectionAlertDialog
import com.galmevex.quasalia.ui.modules.typicalweek.daydetails.DayDetailsFragment
import com.galmevex.quasalia.ui.modules.typicalweek.drinkdetails.DrinkDetailsFragment
import com.galmevex.quasalia.ui.modules.yellowinfo.YellowInfoFragment

class ScreenClickListener(
    private val type: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        when (type) {
            0 -> (target as DayDetailsFragment).viewModel.refresh()
            1 -> (target as DrinkDetailsFragment).viewModel.refresh()
            2 -> (target as SelectionAdapter).onClick()
            3 -> (target as YellowInfoFragment).setPatternUnlockGone(false, false)
            4 -> {
                val nav = (target as MainActivity).navController
                nav.popBackStack()
            }
            5 -> (target as ArticleDetailsFragment).viewModel.refresh()
            6 -> (target as TaskListFragment).refresh()
            7 -> {
                val fragment = target as RemindersFragment
                // The picker opens at the view model's stored hour and minute in 12-hour mode, and
                // TimePickerListener receives the chosen time.
                val dialog = TimePickerDialog(
                    fragment.requireContext(),
                    TimePickerListener(fragment),
                    fragment.viewModel.hour,
                    fragment.viewModel.minute,
                    false
                )
                dialog.show()
            }
            8 -> {
                val handler = target as c_2
                // Nothing happens when i is null; otherwise the text is cleared before q is
                // called.
                handler.i?.let { input ->
                    input.text?.clear()
                    handler.q()
                }
            }
            9 -> (target as i_2).u()
            10 -> {
                val handler = target as u
                handler.f?.let { tv ->
                    val cursorPos = tv.selectionEnd
                    // Each click flips the state: a password transformation is removed, and any
                    // other state, including none, becomes masked.
                    if (handler.f?.transformationMethod is PasswordTransformationMethod) {
                        handler.f?.transformationMethod = null
                    } else {
                        handler.f?.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (cursorPos >= 0) {
                        handler.f?.setSelection(cursorPos)
                    }
                    handler.q()
                }
            }
            11 -> {
                val dialog = target as ThisWeekDialogFragment
                val vm = dialog.viewModel
                val current = vm.pageIndex
                val items = vm.infoItems
                // Finishes on the last page and advances otherwise; with three items, index 1
                // shows items[2] and index 2 finishes. An empty list gives size - 1 = -1, so it
                // finishes at once.
                if (current >= items.size - 1) {
                    vm.finish()
                } else {
                    vm.pageIndex = vm.pageIndex + 1
                    vm.showItem(items[vm.pageIndex])
                }
            }
            12 -> {
                val picker = target as k_2
                picker.k0()
                throw NullPointerException()
            }
            13 -> {
                val dialog = target as InfoDialogFragment
                val vm = dialog.viewModel.value
                // The message argument goes to setUserId before going back; case 14 does the same
                // for the other dialog.
                vm.setUserId(dialog.navArgs.value.message)
                vm.goBack()
            }
            14 -> {
                val dialog = target as NotPassDialogFragment
                val vm = dialog.viewModel.value
                vm.setUserId(dialog.dialogArgs.value.message)
                vm.goBack()
            }
            15 -> {
                // Article, video and CTA items hand the click to their own stored callback,
                // passing the article or the YouTube URL where one applies.
                val item = target as ArticleRelatedItem
                item.onClickCallback(item.article)
            }
            16 -> {
                val video = target as ArticleVideo
                video.onClickCallback(video.youtubeUrl)
            }
            17 -> {
                val cta = target as ButtonCtaItem
                cta.onClickCallback()
            }
            18 -> {
                val cta = target as MentalHealthCtaItem
                cta.onClickCallback()
            }
            19 -> {
                val dialog = target as AddedDrinkDiaryDialogFragment
                val nav = dialog.findNavController()
                // The first pop always happens; a new entry, where isUpdate is false, pops a
                // second destination as well.
                nav.popBackStack()
                val args = dialog.viewModel.value
                if (!args.isUpdate) {
                    nav.popBackStack()
                }
            }
            20 -> {
                val banner = target as BHBannerView
                // 8 is View.GONE, so the banner is hidden and takes no layout space.
                banner.visibility = 8
            }
            21 -> (target as PledgeSelectDayFragment).viewModel.refresh()
            22 -> (target as ProgressOverviewFragment).viewModel.refresh()
            else -> {
                // Reached by any code other than 0 to 22, including negatives; it finishes the
                // activity and then ends the process.
                val dialog = target as RootDetectionAlertDialog
                dialog.requireActivity().finish()
                System.exit(0)
                throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
            }
        }
    }
}
