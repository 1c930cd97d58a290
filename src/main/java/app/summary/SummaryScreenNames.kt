package app.summary

import android.widget.ImageView
import app.binding.TypicalWeekSummaryBaseBinding
import com.galmevex.quasalia.ui.modules.typicalweek.summary.SummaryViewModel
import com.galmevex.quasalia.views.RiskMeterView
import java.time.LocalDateTime

// The summary screen's views, values and calls under the names its handlers (focus, key, page change,
// value observers) use.

/** The second carousel: the week's spend. */
val TypicalWeekSummaryBaseBinding.secondCarousel get() = secondCo

// The ten unit icons, the first (leadingIcon) to the tenth (tw1).
val TypicalWeekSummaryBaseBinding.secondIcon: ImageView get() = tw1r2
val TypicalWeekSummaryBaseBinding.thirdIcon: ImageView get() = tw1r3
val TypicalWeekSummaryBaseBinding.fourthIcon: ImageView get() = tw1r4
val TypicalWeekSummaryBaseBinding.fifthIcon: ImageView get() = tw1r5
val TypicalWeekSummaryBaseBinding.sixthIcon: ImageView get() = tw1r6
val TypicalWeekSummaryBaseBinding.seventhIcon: ImageView get() = tw1r7
val TypicalWeekSummaryBaseBinding.eighthIcon: ImageView get() = tw1r8
val TypicalWeekSummaryBaseBinding.ninthIcon: ImageView get() = tw1r9
val TypicalWeekSummaryBaseBinding.firstIcon: ImageView get() = tw1

/** The first carousel's pages (calories) and the second's (spend). */
val SummaryViewModel.carouselItems get() = weeklyResultsLive
val SummaryViewModel.secondCarouselItems get() = dailyResultsLive

/** Once all of the summary's data is in, the typical_week_summary event is logged at [dateTime]. */
fun SummaryViewModel.updateDateTime(dateTime: LocalDateTime) = trackWeekSummary(dateTime)

/** The meter shows the risk of [units] a week for [sex]. */
fun RiskMeterView.update(sex: String?, units: Int?) = setRiskLevel(sex, units)
