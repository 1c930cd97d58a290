/*
 * Exercises the broadcast exchange of an id between sibling apps. A broadcast carrying an id from
 * another package is stored, and one without an id is answered with the stored id. When nobody
 * answers, the service generates its own id once its timer ends.
 */
package com.galmevex.identifier.identlib

import android.app.Application
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdentExchangeTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun broadcastFrom(packageName: String, uuid: String? = null) = Intent(IdentService.INTENT_ACTION).apply {
        // The intent's package stands for the sender. A null uuid adds no extra, while "" adds an
        // empty one.
        `package` = packageName
        uuid?.let { putExtra(IdentService.INTENT_KEY_UUID, it) }
    }

    @Test
    fun storesAnotherAppsIdAndAnswersWithIt() {
        IdentReceiver().onReceive(context, broadcastFrom("com.galmevex.active10", "id-of-active10"))
        assertEquals("id-of-active10", IdentService(context).getUUID())
        // An own broadcast and an empty id change nothing.
        IdentReceiver().onReceive(context, broadcastFrom(context.packageName, "own-id"))
        IdentReceiver().onReceive(context, broadcastFrom("com.galmevex.daysoff", ""))
        // The id stored through the receiver reads back the same through IdentPersistence.
        assertEquals("id-of-active10", IdentPersistence(context).getUUID())

        IdentReceiver().onReceive(context, broadcastFrom("com.galmevex.daysoff"))
        // single() also proves that the earlier receives sent nothing. The answer is addressed to
        // the asker's IdentReceiver and carries this app's package.
        val answer = shadowOf(context).broadcastIntents.single()
        assertEquals("com.galmevex.daysoff", answer.component!!.packageName)
        assertEquals(IdentReceiver::class.java.name, answer.component!!.className)
        assertEquals(context.packageName, answer.`package`)
        assertEquals("id-of-active10", answer.getStringExtra(IdentService.INTENT_KEY_UUID))
    }

    @Test
    fun generatesOwnIdWhenNoAppAnswers() {
        IdentService(context).onPackagesReceived(listOf("com.galmevex.active10", "com.nhs.weightloss"))
        assertEquals(2, shadowOf(context).broadcastIntents.size)
        assertTrue(shadowOf(context).broadcastIntents.none { it.hasExtra(IdentService.INTENT_KEY_UUID) })
        // timer is a static job, and joining it waits until the generated id has been set.
        kotlinx.coroutines.runBlocking { IdentService.timer!!.join() }
        assertTrue(IdentService(context).hasUUIDSet())
    }
}
