/*
 * Runs the splash's integrity check, IntegrityChecker.validate, against the Python stub that
 * CmsSyncTest's rule starts once for the class. The device verdict comes from a static field of
 * the stub shadow.
 */
package app.repository

import android.app.Application
import com.google.android.play.core.integrity.IntegrityManagerFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.play.ShadowIntegrityManagerFactory

/** The Play Integrity check as the splash runs it: a device token, checked by the (stub) server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayIntegrityTest {
    companion object {
        @JvmField @ClassRule val stub = CmsSyncTest.stubServer()
    }

    @After
    fun deviceAsBefore() {
        // The verdict is static and outlives the test, so it is set back to passing for later
        // tests in the JVM.
        ShadowIntegrityManagerFactory.deviceVerdict = listOf("MEETS_DEVICE_INTEGRITY")
    }

    /**
     * A fresh checker per call, so each call uses the verdict set just before it.
     */
    private fun validate() = runBlocking {
        IntegrityChecker(CmsSyncTest.cmsApi(), IntegrityManagerFactory.create(RuntimeEnvironment.getApplication())).validate()
    }

    @Test
    fun aDeviceWithIntegrityPassesAndOneWithoutAVerdictFails() {
        assertEquals(true, validate())
        ShadowIntegrityManagerFactory.deviceVerdict = emptyList()
        assertEquals(false, validate())
    }
}
