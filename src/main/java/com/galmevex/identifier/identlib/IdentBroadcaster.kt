/*
 * Sends one explicit broadcast per listed package to that package's IdentReceiver, adding the UUID
 * extra only when a non-empty UUID is given.
 */
package com.galmevex.identifier.identlib

import android.content.Context
import android.content.Intent
import android.util.Log

class IdentBroadcaster {
    internal fun sendBroadcastsToPackages(context: Context, packageIDs: List<String>, uuid: String = "") {
        val packageName = context.packageName
        for (packageID in packageIDs) {
            Log.d("Broadcaster", "Broadcasting to package: $packageID")
            Intent().run {
                action = IdentService.INTENT_ACTION
                flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
                // The package field carries this app's own name, which IdentReceiver reads as the
                // sender; setClassName alone picks the recipient component.
                setPackage(packageName)
                setClassName(packageID, IdentReceiver::class.java.name)
                if (uuid.isNotEmpty()) {
                    putExtra(IdentService.INTENT_KEY_UUID, uuid)
                }
                context.sendBroadcast(this)
            }
        }
    }
}
