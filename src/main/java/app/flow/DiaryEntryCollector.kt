package app.flow

import app.binding.DialogBindingBase
import app.binding.DialogButtonsBinding2
import app.binding.DualActionBinding
import app.diaryupdate.UpdateDiaryEntryFragment
import app.ui.drinksheet.DrinkTodayBottomSheetFragment
import com.galmevex.quasalia.data.models.ScreenContentV2
import kotlinx.coroutines.flow.FlowCollector
import ui.keeprecorddiary.KeepRecordDiaryFragment

/**
 * The screens' collectors of their view models' flows, by kind: each puts its popup's CMS content
 * into its dialog, 0 the update-entry dialog, 3 the had-a-drink sheet, 6 the keep-record dialog. A
 * popup that isn't stored (null) leaves the dialog as it is.
 */
class DiaryEntryCollector(private val kind: Int, private val target: Any) : FlowCollector<Any?> {

    constructor(fragment: UpdateDiaryEntryFragment) : this(0, fragment)

    override suspend fun emit(value: Any?) {
        val content = value as ScreenContentV2? ?: return
        when (kind) {
            0 -> {
                val binding = (target as UpdateDiaryEntryFragment).binding as DialogButtonsBinding2
                binding.titleText.text = content.title
                binding.messageText.text = content.description
                binding.positiveButton.text = content.firstButtonTitle
                binding.negativeButton.text = content.secondButtonTitle
            }
            3 -> {
                val binding = (target as DrinkTodayBottomSheetFragment).binding as DualActionBinding
                binding.titleView.text = content.title
                binding.messageView.text = content.description
                binding.firstButton.text = content.firstButtonTitle
                binding.secondButton.text = content.secondButtonTitle
            }
            6 -> {
                val binding = (target as KeepRecordDiaryFragment).binding as DialogBindingBase
                binding.titleText.text = content.title
                binding.messageText.text = content.description
                binding.positiveButton.text = content.firstButtonTitle
                binding.negativeButton.text = content.secondButtonTitle
            }
        }
    }
}
