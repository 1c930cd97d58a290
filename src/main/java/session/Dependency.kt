/*
 * Pairs a coroutine Mutex with a Crashlytics sessions subscriber that starts null and can be
 * reassigned.
 */
package session

import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber
import kotlinx.coroutines.sync.Mutex

data class Dependency(
    val mutex: Mutex,
    var subscriber: CrashlyticsAppQualitySessionsSubscriber? = null
)
