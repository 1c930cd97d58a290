package app.screen

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.repository.QuasaLiaAnalytics
import app.repository.ScreenContentRepository
import app.repository.ScreenContentRepository2
import app.viewmodel.ActionSplashScreenToRootDetectionAlertDialog
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.ScreenContent
import com.galmevex.quasalia.data.models.ScreenContentV2
import com.galmevex.quasalia.data.models.rootdetection.RootException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Base of every screen's view model: the events its fragment observes (BindingScreenFragment,
 * ViewModelDialogFragment), the screen's CMS content and the analytics calls.
 */
open class ScreenViewModel(
    screenContentRepository: ScreenContentRepository? = null,
    analyticsRepository: QuasaLiaAnalytics? = null,
    screenContentRepository2: ScreenContentRepository2? = null,
) : ViewModel() {
    val analytics: QuasaLiaAnalytics? = analyticsRepository
    val contentRepository: ScreenContentRepository? = screenContentRepository
    val contentRepository2: ScreenContentRepository2? = screenContentRepository2

    val screenContentLiveData = MutableLiveData<ScreenContent?>()

    /** The screen's CMS content of the newer (v2) kind; screenContent is the same LiveData. */
    val screenContentV2LiveData = MutableLiveData<ScreenContentV2?>()
    val screenContent get() = screenContentV2LiveData

    fun loadScreenData(slug: String) = launch { screenContentV2LiveData.value = contentRepository2?.findBySlug(slug) }

    // NavigationEventHandler types: 0 navigationEvent, 1 backEvent, 2 messageEvent, 3 errorEvent
    val navigationEvent = EventLiveData<NavDirections>()
    val backEvent = MutableLiveData<Boolean>()
    val messageEvent = MutableLiveData<String>()
    val errorEvent = MutableLiveData<String>()

    fun navigate(directions: NavDirections) = navigationEvent.postValue(directions)

    /** Navigates by an action id, with the arguments its destination reads. */
    fun navigate(resId: Int, args: Bundle = Bundle()) = navigate(object : NavDirections {
        override val actionId = resId
        override val arguments = args
    })

    /** Shows the CMS content stored under [screenName]. */
    open fun loadScreen(screenName: String) {
        launch { screenContentLiveData.postValue(contentRepository?.findScreenBySlug(screenName)) }
    }

    /** The page's button: on to the next screen of the flow. */
    open fun onNextPagePress() {
        navigate(R.id.action_next)
    }

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = launchSafely(block)

    fun appScreen(appScreenName: String?): String = appScreenName.orEmpty()

    fun getTrackingNavEvent(destIndex: String, index: Int): String = "${destIndex}_$index"

    fun getTrackingActionEvent(action: String, subject: String): String = "${action}_$subject"

    fun trackEvent(event: String) = logEvent(event)

    /** Reports the screen now shown to analytics under [screenName]. */
    fun setScreenName(screenName: String?) = analytics?.logViewScreen(screenName)

    /** A checkbox of [screen] toggled: [action] is "check" or "uncheck". */
    fun logCheckItem(screen: String, item: String, label: CharSequence?, value: String, action: String) =
        logEvent("${screen}_${item}_$action", label?.toString() ?: value)

    fun navigateBack() = backEvent.postValue(true)

    open fun goBack() = navigateBack()

    fun showMessage(message: String) = messageEvent.postValue(message)

    fun showError(error: Throwable) {
        logException(error)
        errorEvent.postValue(error.message ?: error.toString())
    }

    /**
     * Runs [block] in the view model's scope. A RootException (the device or app failed a security
     * check) ends in the root-detection dialog; any other failure is logged.
     */
    fun launchSafely(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch {
        try {
            block()
        } catch (error: RootException) {
            Timber.e(error)
            navigate(ActionSplashScreenToRootDetectionAlertDialog(false))
        } catch (error: Throwable) {
            logException(error)
        }
    }

    fun logEvent(name: String, value: String? = null) {
        val params = value?.let { Bundle().apply { putString("value", it) } }
        analytics?.firebaseAnalytics?.logEvent(name, params)
    }

    fun logException(error: Throwable) {
        Timber.e(error)
        analytics?.firebaseCrashlytics?.recordException(error)
    }

    /** Analytics get a SHA-256 pseudonym of the user id, never the id itself. */
    fun setUserId(userId: String) {
        val analytics = analytics ?: return
        analytics.pseudoUserId = analytics.digest.digest(userId.toByteArray()).joinToString("") { "%02x".format(it) }
        analytics.firebaseAnalytics.setUserId(analytics.pseudoUserId)
    }
}
