/*
 * Coordinates the ident exchange. If no UUID is stored, it requests the package list, starts a
 * one-second timer and broadcasts to each package. A reply with a UUID from another app stores
 * that UUID and cancels the timer; if no reply comes first, the timer generates and stores a fresh
 * UUID. The timer lives in the companion object, so every instance shares it, including those
 * created per broadcast by IdentReceiver.
 */
package com.galmevex.identifier.identlib

import android.content.Context
import android.util.Log
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IdentService(private val context: Context,
                   private val identPersistence: IdentPersistence = IdentPersistence(context),
                   private val identPackageRequester: IdentPackageRequester = IdentPackageRequester(),
                   private val identBroadcaster: IdentBroadcaster = IdentBroadcaster()) {
    constructor(context: Context) : this(context, IdentPersistence(context), IdentPackageRequester(), IdentBroadcaster())

    companion object {
        const val INTENT_ACTION = "com.galmevex.ident"
        const val INTENT_KEY_UUID = "UUID_Value"
        var timer: Job? = null
        fun startTimer(func: () -> Unit) {
            timer = GlobalScope.launch {
                delay(1000)
                Log.d("Service", "Finished")
                func()
            }
        }
    }
    fun getUUID(): String {
        return identPersistence.getUUID()
    }
    fun hasUUIDSet(): Boolean {
        return identPersistence.hasUUIDSet()
    }
    // If no other app answers with an ID before the timer ends, an own ID is generated
    private fun startWaitingForBroadcasts() {
        // A new timer starts only when none exists or the previous one has finished or been
        // cancelled, so repeated package lists do not stack timers.
        if (timer == null || timer?.isActive != true) {
            startTimer { identPersistence.generateAndPersistOwnUUID() }
        }
    }
    private fun stopWaitingForBroadcasts() {
        if (timer?.isActive == true) {
            timer?.cancel()
        }
    }
    internal fun onBroadcastsReceived(originatePackage: String?, uuid: String?) {
        // Replies from this app itself and replies without a UUID are ignored, and any running
        // timer keeps going.
        if (originatePackage == context.packageName || uuid.isNullOrEmpty()) {
            return
        }
        identPersistence.persistUUID(uuid)
        stopWaitingForBroadcasts()
    }
    internal fun onPackagesReceived(packageIDs: List<String>) {
        // The timer starts before the broadcasts go out, so a fast reply finds an active timer to
        // cancel.
        startWaitingForBroadcasts()
        identBroadcaster.sendBroadcastsToPackages(context, packageIDs)
    }
    internal fun sendIdent(packageId: String) {
        // Sends the stored UUID back to one package; when the UUID is empty, the broadcaster
        // leaves the extra off.
        identBroadcaster.sendBroadcastsToPackages(context, listOf(packageId), identPersistence.getUUID())
    }
    fun startIdentProcess() {
        when {
            identPersistence.hasUUIDSet() -> {
                Log.d("Service", "App ID already set: ${identPersistence.id}")
            }
            else -> identPackageRequester.requestPackages(this)
        }
    }
}
