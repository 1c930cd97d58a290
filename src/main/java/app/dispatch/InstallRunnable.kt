/*
 * Runs one of three actions chosen by case, casting target to the type that action needs. Case 0
 * reads an InstallationRegistry entry under the registry's LOCK and a file lock. It then registers
 * the entry or refreshes its token, saves the result and reports the outcome through the
 * registry's notify methods. Case 1 shows the soft keyboard for a View, trying an insets
 * controller first when force is set and otherwise using InputMethodManager. Any other case
 * enables or disables a ToggleController by force. The ToggleController constructor fixes case to
 * 2.
 */
package app.dispatch

import android.app.Activity
import android.content.ContextWrapper
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager

import app.articles.SharedHelper
import com.google.firebase.installations.FirebaseInstallationsException
import compat.ContextColors
import insets.InsetsApi30
import insets.InsetsController
import toggle.ToggleController

import java.io.IOException

class InstallRunnable : Runnable
{
    // Only the ToggleController constructor can set this to true; the other constructor always
    // sets it to false.
    val force : Boolean
    val target:Any?
    val case:Int

    constructor(`case`: Int, target: Any?)
    {
        this.case = `case`
        this.target = target
        this.force = false
    }

    constructor(target: ToggleController, b: Boolean)
    {
        this.case = 2
        this.target = target
        this.force = b
    }

    override fun run()
    {
        when(case)
        {
            0 ->
            {
                val registry = target as InstallationRegistry
                val force = this.force
                // The read happens while holding the in-process LOCK and the file lock from
                // SharedHelper. The file lock may be null, in which case only LOCK guards the
                // read. The finally releases the file lock even when readEntry throws.
                val entry = synchronized(InstallationRegistry.LOCK) {
                    val appHandle = registry.appHandle
                    appHandle.ensureActive()
                    val lock = SharedHelper.acquireFileLock(appHandle.context)
                    try
                    {
                        registry.entryStore.readEntry()
                    }
                    finally
                    {
                        lock?.releaseLock()
                    }// end of try-catch
                }// end of synchronized
                // The try yields the new entry. Statuses 5 and 3 go to registerInstallation. Any
                // other status goes to refreshAuthToken, but only when force is set or the token
                // checker reports expiry; otherwise run returns without saving or notifying.
                val updated = try {
                    val status = entry.status
                    if
                    (
                        status == 5 || status == 3
                    )
                    {
                        registry.registerInstallation(entry)
                    }
                    else
                    {
                        if
                        (
                            !force && !registry.tokenChecker.isTokenExpired(entry)
                        )
                        {
                            return
                        }// end if
                        registry.refreshAuthToken(entry)
                    }
                }
                catch (e:FirebaseInstallationsException)
                {
                    // A FirebaseInstallationsException from either call is reported and nothing is
                    // saved.
                    registry.notifyFailure(e)
                    return
                }
                // The updated entry is saved before any notification, and notifyIdChange receives
                // both the entry as read and the updated one.
                registry.saveEntry(
                    updated
                )
                registry.notifyIdChange(
                    entry, updated
                )
                if
                (
                    updated.status == 4
                )
                {
                    registry.cacheInstallationId(
                        updated.installationId
                    )
                }// end if
                // Result by saved status: 5 reports a FirebaseInstallationsException, 1 or 2
                // report an IOException, and every other status goes to notifyUpdated. For status
                // 4 the installation ID is cached before this point.
                val status = updated.status
                if (status == 5)
                {
                    registry.notifyFailure(FirebaseInstallationsException())
                }
                else if (status != 2 && status != 1)
                {
                    registry.notifyUpdated(
                        updated
                    )
                }
                else
                {
                    registry.notifyFailure((
                        IOException(
                            "Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."
                            )
                        ))
                }
            }
            1 ->
            {
                val force = this.force
                val view = target as View
                if
                (
                    force
                )
                {
                    // Below API 30 the controller is built from the hosting Activity's window,
                    // found by unwrapping ContextWrapper base contexts. From API 30 it comes from
                    // InsetsApi30.
                    val controller: InsetsController?
                    if (Build.VERSION.SDK_INT < 30)
                    {
                        // Walk the context wrappers up to the hosting activity
                        var context = view.context
                        var found: InsetsController? = null
                        while (context is ContextWrapper)
                        {
                            if (context is Activity)
                            {
                                val window = context.window
                                // An Activity without a window ends the search with no controller.
                                // A chain that reaches a non-wrapper context without passing an
                                // Activity also leaves none.
                                if (window != null)
                                {
                                    found = InsetsController(window, view)
                                }
                                break
                            }
                            context = context.baseContext
                        }
                        controller = found
                    }
                    else
                    {
                        controller = InsetsApi30.getController(view)
                    }
                    // The method returns here only when a controller exists. Otherwise it falls
                    // through to the InputMethodManager path below, which also handles the
                    // unforced case.
                    if (controller != null)
                    {
                        controller.impl.showIme()
                        return
                    }// end if
                }
                // The service is fetched from the view's own context and asked to show the
                // keyboard for this view with flag 1.
                val systemService = ContextColors.getService(
                        view.context, InputMethodManager::class
                        .java
                )
                (
                        systemService
                        as InputMethodManager
                    ).showSoftInput(
                        view, 1
                    )
            }
            else ->
            {
                (
                    target as ToggleController
                ).setEnabled(
                    force
                )
            }
        }// end when
    }
}
