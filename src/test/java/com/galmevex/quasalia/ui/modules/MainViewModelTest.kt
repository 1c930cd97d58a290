/*
 * Checks MainViewModel.checkDeviceRoot against the build tags that ShadowBuild sets. A
 * release-keys build passes, and a test-keys build makes the check throw RootException. Each test
 * builds a new MainViewModel around a fresh DrinkDiaryController, after the @Before method has
 * initialized Firebase for the plain Application.
 */
package com.galmevex.quasalia.ui.modules

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.diary.DrinkDiaryController
import com.galmevex.quasalia.data.models.rootdetection.RootException
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainViewModelTest {
    private val context = RuntimeEnvironment.getApplication()

    // What the manifest's FirebaseInitProvider does on a device (Robolectric creates no providers)
    @Before
    fun startFirebase() {
        // Runs before each test, so Firebase is initialized before any view model is built.
        FirebaseApp.initializeApp(context)
    }

    @Test
    fun `a release device passes the root check`() {
        // The test passes only if the check returns without throwing.
        ShadowBuild.setTags("release-keys")
        MainViewModel(DrinkDiaryController()).checkDeviceRoot(context)
    }

    @Test
    fun `a test-keys build counts as rooted`() {
        ShadowBuild.setTags("test-keys")
        // The test fails unless the check throws RootException.
        assertThrows(RootException::class.java) {
            MainViewModel(DrinkDiaryController()).checkDeviceRoot(context)
        }
    }
}
