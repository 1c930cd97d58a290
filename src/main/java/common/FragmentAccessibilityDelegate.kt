package common

import app.summary.BackNavigationDelegate
import com.galmevex.quasalia.ui.modules.typicalweek.weeklysummary.WeeklySummaryFragment

/** The weekly summary's accessibility delegate: BackNavigationDelegate's weekly summary case. */
fun FragmentAccessibilityDelegate(fragment: WeeklySummaryFragment) = BackNavigationDelegate(2, fragment)
