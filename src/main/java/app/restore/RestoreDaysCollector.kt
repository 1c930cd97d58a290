/*
 * Fills the restore screen's text fields from the conflicts in model.issues. Each conflict writes
 * one description to a fixed slot: inputText2 to 5 come from the primary source for 20X, and
 * inputText6 to 9 from the secondary source for 302. A field whose conflict is absent keeps its
 * previous value. At the end, inputText1 always receives the merged day count.
 */
package app.restore

import com.galmevex.quasalia.data.enums.LostDataConflict
import com.galmevex.quasalia.ui.modules.restore.RestoreDataViewModel

class RestoreDaysCollector(private val model: RestoreDataViewModel) {
    public suspend fun collect() {
        if (model.issues.contains(LostDataConflict.DIFFERENT_USER_DETAILS_20X)) {
            model.inputText2.value = model.restoreRepository.primarySource.describeProfile()
        }
        if (model.issues.contains(LostDataConflict.DIFFERENT_PLEDGE_20X)) {
            model.inputText3.value = model.restoreRepository.primarySource.formatCheckedFreeDays()
        }
        if (model.issues.contains(LostDataConflict.DIFFERENT_GOALS_20X)) {
            // Primary goal and week lists are split on ", " to give one item per line, so "A, B"
            // becomes "A\nB".
            model.inputText4.value = model.restoreRepository.primarySource.formatCheckedGoals().replace(", ", "\n")
        }
        if (model.issues.contains(LostDataConflict.DIFFERENT_WEEK_20X)) {
            model.inputText5.value = model.restoreRepository.primarySource.summarizeSelectedDays().replace(", ", "\n")
        }
        if (model.issues.contains(LostDataConflict.DIFFERENT_USER_DETAILS_302)) {
            model.inputText6.value = (model.restoreRepository.secondarySource.describeProfile())
        }
        if (model.issues.contains(LostDataConflict.DIFFERENT_PLEDGE_302)) {
            model.inputText7.value = model.restoreRepository.secondarySource.formatCheckedFreeDays()
        }
        if (model.issues.contains(LostDataConflict.DIFFERENT_GOALS_302)) {
            // Secondary lists are split on "," alone, so "A, B" becomes "A\n B" and the space
            // stays at the start of the next line.
            model.inputText8.value = model.restoreRepository.secondarySource.formatCheckedGoals().replace(",", "\n")
        }
        if (model.issues.contains(LostDataConflict.DIFFERENT_WEEK_302)) {
            model.inputText9.value = model.restoreRepository.secondarySource.summarizeSelectedDays().replace(",", "\n")
        }
        val daysCount: Int = model.restoreRepository.countMergedDays()
        // A daysCount of 1 gives "1 Drink Free Day", while 0 or 3 give "0 Drink Free Days" and "3
        // Drink Free Days".
        model.inputText1.value = "$daysCount Drink Free Day${if (daysCount == 1) "" else "s"}"
    }
}
