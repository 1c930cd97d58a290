package app.component

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.repository.UserDataRepository
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.UserData
import com.galmevex.quasalia.ui.modules.MainActivity
import com.google.firebase.FirebaseApp
import injection.NotificationEntryPoint
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** An onboarded user who has seen this week's first-visit info and accepted the stub's terms (version 1), as the app stores them. */
fun Application.onboardedUser(user: UserData = UserData(userId = "u", onbordingCompleted = true, remindersTurnOn = true, showThisWeekInfo = false)) {
    if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(this) // what the manifest's FirebaseInitProvider does
    runBlocking { ((NotificationEntryPoint.componentHolder(this@onboardedUser) as AppComponent).dataAccess.get() as UserDataRepository).saveUser(user) }
    getSharedPreferences("dfd_sp", 0).edit().putInt("terms_agree_version", 1).commit()
}

/** The screen under the dialogs this week opens over itself. */
fun MainActivity.screen() = navController.currentBackStack.value.last { it.destination.navigatorName != "dialog" }.destination.id

/** MainActivity started with [intent] (the launcher's by default), once its nav controller has left the splash for [destination]. */
fun Application.startApp(intent: Intent = packageManager.getLaunchIntentForPackage(packageName)!!,
                         destination: Int = R.id.drinkDiaryMenuFragment): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    return awaitMain(500) { activity.takeIf { it.screen() == destination } }
}

/** The main looper's posts run a while (bindings settle, dialogs open or close). */
fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

/** The shown views under [view]. */
fun shown(view: View): List<View> = if (!view.isShown) emptyList()
    else listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { shown(view.getChildAt(it)) } else emptyList()

/** The texts a view shows, in layout order. */
fun texts(view: View): List<String> = when (view) {
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    is TextView -> listOf(view.text.toString())
    else -> emptyList()
}
