package com.galmevex.quasalia

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.repository.CmsSyncTest
import com.galmevex.quasalia.ui.modules.MainActivity
import com.google.firebase.FirebaseApp
import app.component.AppComponent
import app.binding.RestoreDataBinding
import app.component.awaitMain
import app.repository.UserDataRepository
import com.galmevex.quasalia.data.models.UserData
import injection.NotificationEntryPoint
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.enums.LostDataConflict
import stubs.play.ShadowIntegrityManagerFactory
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start as Android does it, from the manifest: PheApplication, then the launcher activity, whose nav host
 * opens the splash, with stubs/server.py serving the CMS. Prints the screen reached and writes target/start.png.
 * README's start command runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    companion object {
        @JvmField @ClassRule val stub = CmsSyncTest.stubServer()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Launches the manifest's launcher activity and waits until the splash has moved on. */
    private fun start(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val launch: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // the splash shows for 3 s at least
            if (activity.navController.currentDestination?.id != R.id.splashScreenFragment) break
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Before
    fun firebase() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(PheApplication::class.java, app.javaClass)
        FirebaseApp.initializeApp(app) // what the manifest's FirebaseInitProvider does on a device
    }

    @Test
    fun aNewUserGoesFromTheSplashToTheOnboarding() {
        val activity = start()
        val nav = activity.navController
        val destination = nav.currentDestination!!
        val root = activity.window.decorView
        awaitMain { "Welcome".takeIf { it in texts(root) } } // the first slide, synced from the CMS by the start's prefetch
        println("Reached: ${destination.displayName} (${destination.navigatorName})")
        texts(root).forEach { println("  $it") }
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        File("target/start.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${File("target/start.png").absolutePath}")

        val onboarding = nav.graph.findNode(R.id.splashScreenFragment)!!.getAction(R.id.action_to_splash)!!.destinationId
        assertEquals(onboarding, destination.id)
    }

    @Test
    fun anOnboardedUserGoesFromTheSplashToThisWeek() {
        val component = NotificationEntryPoint.componentHolder(RuntimeEnvironment.getApplication()) as AppComponent
        runBlocking { (component.dataAccess.get() as UserDataRepository).saveUser(UserData(userId = "u", onbordingCompleted = true)) }
        // This week loads with the screen: its first-visit info and the terms to accept open over it.
        val screens = start().navController.currentBackStack.value.filter { it.destination.navigatorName != "dialog" }
        assertEquals(R.id.drinkDiaryMenuFragment, screens.last().destination.id)
    }

    @Test
    fun aDeviceFailingTheIntegrityCheckGetsTheRootDialogALostDatabaseInConflictTheRestoreScreenWhoseSkipGoesOn() {
        val component = NotificationEntryPoint.componentHolder(RuntimeEnvironment.getApplication()) as AppComponent
        try {
            ShadowIntegrityManagerFactory.deviceVerdict = emptyList()
            assertEquals(R.id.rootDialog, start().navController.currentDestination!!.id)
        } finally {
            ShadowIntegrityManagerFactory.deviceVerdict = listOf("MEETS_DEVICE_INTEGRITY")
        }
        runBlocking {
            val lost = component.mainDatabase.get() as AppDatabase // the "302" release's database
            lost.getMigrationDao().save(UserData(userId = "old", age = 40, onbordingCompleted = true))
            (component.dataAccess.get() as UserDataRepository).saveUser(UserData(userId = "u", age = 30, onbordingCompleted = true))
        }
        val activity = start()
        val restore = activity.navController.currentBackStackEntry!!
        assertEquals(R.id.restoreDataFragment, restore.destination.id)
        assertEquals(listOf(LostDataConflict.DIFFERENT_USER_DETAILS_302), restore.arguments!!.getParcelableArray("issues")!!.toList())
        // Skipping the restore runs the start again, which now goes on to this week
        val screen = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()
        DataBindingUtil.findBinding<RestoreDataBinding>(screen.requireView())!!.secondButton.performClick()
        awaitMain(500) { activity.navController.currentBackStack.value.lastOrNull { it.destination.navigatorName != "dialog" }?.takeIf { it.destination.id == R.id.drinkDiaryMenuFragment } }
    }
}
