package app.flow

import app.binding.DialogBindingBase
import com.galmevex.quasalia.data.models.ScreenContent
import kotlinx.coroutines.flow.FlowCollector
import ui.keeprecorddiary.KeepRecordDiaryFragment

/**
 * The screens' collectors of their view models' flows, by kind: 6 puts the keep-record popup's
 * content into its dialog.
 */
class DiaryEntryCollector(private val kind: Int, private val target: Any) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            6 -> {
                val content = value as ScreenContent? ?: return
                val binding = (target as KeepRecordDiaryFragment).binding as DialogBindingBase
                binding.titleText.text = content.title
                binding.messageText.text = content.description
                binding.positiveButton.text = content.buttonTitle
            }
        }
    }
}
