/*
 * Runs the lost-data merge as one sequence of suspend calls. It migrates user ids and updates the
 * earliest start day, then logs an analytics event carrying the merged day count. Four app-state
 * values each choose a source for one section: LOST_20X uses the primary source, LOST_302 the
 * secondary. Current state drives age and gender, previous drives free days, latest drives goals,
 * and initial drives weekly totals. Each sync is followed by its matching analytics log.
 */
package app.restore

import app.bundle.ArgBundle
import com.galmevex.quasalia.ui.modules.restore.RestoreDataViewModel
import java.time.LocalDateTime

class RestoreDataCoroutine(private val model: RestoreDataViewModel) {
    public suspend fun restore() {
        model.restoreRepository.migrateLostUserIds()
        model.restoreRepository.updateEarliestStartDay()
        val analytics = model.analyticsRepository
        val daysCount: Int = model.restoreRepository.countMergedDays()
        val params = ArgBundle()
        val time = LocalDateTime.now()
        // run makes the analytics repository the receiver, so addCommonParams can use its members;
        // one timestamp is taken and passed in.
        analytics.run { params.addCommonParams(time) }
        val bundle = params.bundle
        // The Int count is widened to Long for putLong, so 5 merged days logs days_count=5.
        bundle.putLong("days_count", daysCount.toLong())
        analytics.firebaseAnalytics.logEvent("lost_data_drink_free_days_restored", bundle)
        // Each state is read once here. A null value or any status other than the two LOST ones
        // skips this section.
        when (model.currentAppState.value) {
            app.restore.RestoreStatus.LOST_20X -> {
                model.restoreRepository.primarySource.syncAgeAndGender()
                model.analyticsRepository.logLostDataMergedUserDetails("20X")
            }

            app.restore.RestoreStatus.LOST_302 -> {
                model.restoreRepository.secondarySource.syncAgeAndGender()
                model.analyticsRepository.logLostDataMergedUserDetails("302")
            }

            else -> {
            }
        }
        when (model.previousAppState.value) {
            app.restore.RestoreStatus.LOST_20X -> {
                model.restoreRepository.primarySource.syncFreeDays()
                model.analyticsRepository.logLostDataMergedPledge("20X")
            }

            app.restore.RestoreStatus.LOST_302 -> {
                model.restoreRepository.secondarySource.syncFreeDays()
                model.analyticsRepository.logLostDataMergedPledge("302")
            }

            else -> {
            }
        }
        when (model.latestAppState.value) {
            app.restore.RestoreStatus.LOST_20X -> {
                model.restoreRepository.primarySource.saveGoals()
                model.analyticsRepository.logLostDataMergedGoals("20X")
            }

            app.restore.RestoreStatus.LOST_302 -> {
                model.restoreRepository.secondarySource.saveGoals()
                model.analyticsRepository.logLostDataMergedGoals("302")
            }

            else -> {
            }
        }
        // All three branches call completeMerge, so it runs once per restore after every sync
        // above, whatever initialAppState holds.
        when (model.initialAppState.value) {
            app.restore.RestoreStatus.LOST_20X -> {
                model.restoreRepository.primarySource.syncWeeklyTotals()
                model.analyticsRepository.logLostDataMergedYourWeek("20X")
                model.completeMerge()
            }

            app.restore.RestoreStatus.LOST_302 -> {
                model.restoreRepository.secondarySource.syncWeeklyTotals()
                model.analyticsRepository.logLostDataMergedYourWeek("302")
                model.completeMerge()
            }

            else -> {
                model.completeMerge()
            }
        }
    }
}
