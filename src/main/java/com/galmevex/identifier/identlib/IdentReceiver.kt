/*
 * Handles ident broadcasts from other packages. A broadcast that carries a UUID is handed on for
 * storage, and one without a UUID is answered by sending this app's UUID back to the sender. Each
 * call builds a fresh IdentService.
 */
package com.galmevex.identifier.identlib

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class IdentReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?,intent: Intent?) {
        Log.d("Receiver", "Received broadcast")
        if (context == null || intent == null) {
            Log.d("Receiver", "Context or intent is null. Ignoring")
            return
        }
        // The intent's package field holds the sender's name, as set by IdentBroadcaster, so a
        // match means this app sent the broadcast itself.
        if (intent.`package` == context.packageName) {
            Log.d("Receiver", "Received own broadcast. Ignoring")
            return
        }
        when {
            intent.hasExtra(IdentService.INTENT_KEY_UUID) -> {
                val uuid = intent.getStringExtra(IdentService.INTENT_KEY_UUID)
                val originatingPackage = intent.`package`
                Log.d("Receiver", "Received other broadcast with ID")
                IdentService(context).onBroadcastsReceived(originatingPackage, uuid)
            }
            else -> {
                Log.d("Receiver", "Received other broadcast without ID")
                IdentService(context).sendIdent(intent.`package` ?: "")
            }
        }
    }
}
