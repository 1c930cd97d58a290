/*
 * Runs one short action per kind. Each kind from 0 to 28 casts target to the type that branch
 * expects, does its work and returns. Any other kind falls through to the last line and treats
 * target as an InputStream. A kind paired with a target of another type fails with
 * ClassCastException at the cast. Most branches act on views, bindings or UI state, such as focus
 * announcements, animations and layout. Kind 0 recreates an Activity, kind 2 persists a queue,
 * kind 10 submits a request and kind 28 loads a font through loadEmojiFont.
 */
package app.tasks

import android.app.Activity
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.Z_2
import androidx.lifecycle.y_2
import androidx.viewpager2.widget.ViewPager2
import app.articles.LazyViewModel
import app.articles.ReminderStore
import app.binding.AbstractArticleDetailsBinding
import app.binding.AboutBinding
import app.binding.DiscoverBindingBase
import app.binding.NotPassBindingBase
import app.binding.ThisWeekBinding
import app.client.ConfigClient
import app.config.ConfigRequest
import app.diary.DiaryListItem
import app.dispatch2.DispatchingHandler
import app.dispatch2.IntentJob
import app.flags.FlagController
import app.fonts.FontRequest
import app.host.ActionQueue
import app.host.ActivityHost
import app.host.PendingRunnable
import app.imageutil.ActivityTask
import app.imageutil.ScreenContentUtils
import app.logging.Logger
import app.profile.ProfileInstallerHelper
import app.screen.BindingScreenFragment
import app.screen.ViewModelDialogFragment
import app.sheet.SideSheetSettle
import app.textinput.InputFieldState
import app.textinput.SelectionHandler
import app.trace.Trace
import app.trace.TraceIds
import app.typeface.TypefaceLoader
import app.util.AndroidUtils
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.e
import com.kizitonwose.calendar.view.CalendarView
import com.galmevex.betterhealth.widgets.common.HeadingTextView
import com.galmevex.quasalia.R
import com.galmevex.quasalia.ui.modules.MainActivity
import com.galmevex.quasalia.ui.modules.about.AboutFragment
import com.galmevex.quasalia.ui.modules.articledetails.ArticleDetailsFragment
import com.galmevex.quasalia.ui.modules.dashboard.discover.DiscoverFragment
import com.galmevex.quasalia.ui.modules.dashboard.thisweek.ThisWeekFragment
import com.galmevex.quasalia.ui.modules.dialog.notpass.NotPassDialogFragment
import com.galmevex.views.PHECarousel
import java.io.InputStream
import java.util.ArrayDeque

// Runs one of several small tasks on [target], picked by [kind].
class TaskRunnable(val kind: Int, val target: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as Activity
                // A finishing activity is not recreated at all, and the branch returns without
                // doing anything.
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    // From API 28 the platform recreate is used directly. Below that, a path
                    // through RecreateHelper is tried first, and plain recreate is the fallback.
                    if (sdk >= 28) {
                        RecreateHelper.clazz
                        activity.recreate()
                    } else {
                        RecreateHelper.clazz
                        // On API 26 and 27 the relaunch goes through a reflected method
                        val reflect = sdk == 26 || sdk == 27
                        val recreate = RecreateHelper.method
                        // The reflected method is required only on 26 and 27, and one of the two
                        // token fields is required on every level below 28. For example, on 27
                        // with method null the check fails and plain recreate runs; on 25 the
                        // method is not needed.
                        if ((!reflect || recreate != null) &&
                            (RecreateHelper.activityTokenField != null || RecreateHelper.activityTokenFieldAlt != null)
                        ) {
                            // Any exception inside this try is swallowed, including one from the
                            // relaunch itself, and control then reaches the plain recreate below.
                            try {
                                val activityToken = RecreateHelper.tokenField[activity]
                                // If either the token or the record value is null, the try ends
                                // without returning, so plain recreate runs.
                                if (activityToken != null) {
                                    val activityThread = RecreateHelper.recordField[activity]
                                    if (activityThread != null) {
                                        val app = activity.application
                                        val cb = RecreateLifecycleCallbacks(activity)
                                        // The callbacks are registered, and the first ActivityTask
                                        // (kind 5, carrying the token) is posted, before the
                                        // relaunch call.
                                        app.registerActivityLifecycleCallbacks(cb)
                                        val handler = RecreateHelper.handler
                                        handler.post(ActivityTask(cb, 5, activityToken))
                                        try {
                                            if (reflect) {
                                                recreate
                                                    ?.invoke(activityThread, activityToken, null, null, 0, false, null, null, false, false)
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            // This is posted in finally, so the second
                                            // ActivityTask (kind 6, carrying the application and
                                            // the callbacks) is queued even if the relaunch
                                            // throws. Both tasks go through the same handler and
                                            // run in posting order.
                                            handler.post(ActivityTask(app, 6, cb))
                                        }
                                        return@run
                                    }
                                }
                            } catch (ignored: Throwable) {
                            }
                        }
                        // Fallback whenever the reflective path is unavailable or failed
                        activity.recreate()
                    }
                }
                return@run
            }
            1 -> {
                (target as CarouselLayoutManager).n0()
                return@run
            }
            2 -> {
                val lazyViewModel = target as LazyViewModel
                // The whole join and write run while holding the queue's monitor, so the saved
                // string reflects a single pass over the deque.
                synchronized(lazyViewModel.queue) {
                    val prefs = lazyViewModel.prefs as SharedPreferences
                    val stringBuilder = StringBuilder()
                    for (element in lazyViewModel.queue as ArrayDeque<*>) {
                        // Each element is followed by the separator, so a trailing separator
                        // remains. For example, the queue [a, b] with "," becomes "a,b,", and an
                        // empty queue stores "".
                        stringBuilder.append(element).append(lazyViewModel.separator as String)
                    }
                    // commit writes synchronously on the current thread, unlike apply.
                    prefs.edit().putString(lazyViewModel.key as String, stringBuilder.toString()).commit()
                    return@run
                }
            }
            3 -> {
                val job = target as IntentJob
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: ${job.intent.action} finishing."
                )
                // The callback is completed with null right after the warning, even though the
                // intent was not processed.
                job.callback.complete(null)
                return@run
            }
            4 -> {
                (target as ViewModelDialogFragment).onBindingReady()
                return@run
            }
            5 -> {
                val fragment = target as BindingScreenFragment
                // onPostBind is skipped when the fragment is not ready; this task does not retry
                // later.
                if (fragment.isReady) {
                    fragment.onPostBind()
                }
                return@run
            }
            6 -> {
                // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED, and kinds 6, 8, 9, 14 and 27 all send
                // it to announce a view as focused.
                MainActivity.navArgs
                ((target as MainActivity).binding.titleBar
                    .findCachedViewById(R.id.header_text_view) as TextView).sendAccessibilityEvent(8)
                return@run
            }
            7 -> {
                (target as DiaryListItem).cachedItem = null
                return@run
            }
            8 -> {
                val headingTextView = target as HeadingTextView
                headingTextView.sendAccessibilityEvent(8)
                // The log entry is written after the focus event, using the heading's current
                // text.
                Logger.instance.log("Header `${headingTextView.text}` focused")
                return@run
            }
            9 -> {
                AboutFragment.defaultFlag
                ((target as AboutFragment).binding4 as AboutBinding).logoImage.sendAccessibilityEvent(8)
                return@run
            }
            10 -> {
                val configRequest = target as ConfigRequest
                val handler = DispatchingHandler(10, configRequest)
                (configRequest.client as ConfigClient)
                    .submit(handler)
                return@run
            }
            11 -> {
                ArticleDetailsFragment.initialIndex
                ((target as ArticleDetailsFragment).binding4 as AbstractArticleDetailsBinding).animationView.playAnimation()
                return@run
            }
            12 -> {
                PHECarousel.DEFAULT_OFFSET
                ((target as PHECarousel).findCachedViewById(R.id.pager) as ViewPager2).a()
                return@run
            }
            13 -> {
                val view = target as View
                // "input_method" is Context.INPUT_METHOD_SERVICE. The keyboard is requested for
                // this view with no flags.
                val imm = view.context.getSystemService("input_method") as InputMethodManager
                imm.showSoftInput(view, 0)
                return@run
            }
            14 -> {
                DiscoverFragment.navArgs
                (((target as DiscoverFragment).binding4 as DiscoverBindingBase).titleBar
                    .findCachedViewById(R.id.header_text_view) as TextView).sendAccessibilityEvent(8)
                return@run
            }
            15 -> {
                val sideSheetSettle = target as SideSheetSettle
                // settling is cleared before either branch, so it ends up false even when neither
                // condition holds.
                sideSheetSettle.settling = false
                val behavior = sideSheetSettle.behavior as SideSheetBehavior<*>
                // Only one branch runs. settleTo is used while behavior.i reports dragging;
                // otherwise w is called only when h equals 2.
                if (behavior.i?.isDragging == true) {
                    sideSheetSettle.settleTo(sideSheetSettle.child)
                } else if (behavior.h == 2) {
                    behavior.w(sideSheetSettle.child)
                }
                return@run
            }
            16 -> {
                (target as SelectionHandler).update(true)
                return@run
            }
            17 -> {
                val inputFieldState = target as InputFieldState
                // The popup state is read once and used for both steps. update runs while
                // lastPopupShowing still holds the previous value.
                val isPopupShowing = inputFieldState.input.isPopupShowing()
                inputFieldState.update(isPopupShowing)
                inputFieldState.lastPopupShowing = isPopupShowing
                return@run
            }
            18 -> {
                (target as TextInputLayout).o.requestLayout()
                return@run
            }
            19 -> {
                ThisWeekFragment.defaultInt
                ((target as ThisWeekFragment).binding4 as ThisWeekBinding).animationView.playAnimation()
                return@run
            }
            20 -> {
                val owner = target as Z_2
                val resumed = owner.m
                val registry = owner.q
                // Two checks run in order. ON_PAUSE is sent and n set when m is 0. ON_STOP then
                // follows only if l is 0 and n is true. So when both counters are 0, one run sends
                // ON_PAUSE and then ON_STOP.
                if (resumed == 0) {
                    owner.n = true
                    registry.u(y_2.ON_PAUSE)
                }
                if (owner.l == 0 && owner.n) {
                    registry.u(y_2.ON_STOP)
                    owner.o = true
                }
                return@run
            }
            21 -> {
                (target as e).m()
                return@run
            }
            22 -> {
                CalendarView.n0(target as CalendarView)
                return@run
            }
            23 -> {
                (target as ActivityHost).invalidateOptionsMenu()
                return@run
            }
            24 -> {
                val pendingRunnable = target as PendingRunnable
                val runnable = pendingRunnable.runnable
                // The stored runnable runs at most once per assignment, because it is cleared
                // after running. If it throws, it stays set.
                if (runnable != null) {
                    runnable.run()
                    pendingRunnable.runnable = null
                }
                return@run
            }
            25 -> {
                ActionQueue.drain(target as ActionQueue)
                return@run
            }
            26 -> {
                val flagController = target as FlagController
                flagController.refresh()
                return@run
            }
            27 -> {
                NotPassDialogFragment.initialFlag
                (target as NotPassBindingBase).messageText.sendAccessibilityEvent(8)
                return@run
            }
            28 -> {
                loadEmojiFont()
                return@run
            }
        }
        // Reached only for a kind outside 0 to 28, since every listed branch returns.
        ProfileInstallerHelper.consumeStream(target as InputStream)
    }

    private fun loadEmojiFont() {
        val fontRequest = target as FontRequest
        synchronized(fontRequest.lock) {
            // With no listener there is nothing to deliver to, so no fonts are fetched.
            if (fontRequest.listener == null) {
                return
            }
        }
        try {
            val fontInfo = fontRequest.fetchFonts()
            val status = fontInfo.resultCode
            if (status == 2) {
                synchronized(fontRequest.lock) {
                }
            }
            // Any nonzero status, including 2, is thrown and handled by the outer catch, which
            // reports it to the listener and calls finish.
            if (status != 0)
                throw RuntimeException("fetchFonts result is not OK. ($status)")
            var metadataRepo: ReminderStore
            try {
                val traceIds = TraceIds.traceId
                // Each Trace.begin is matched by a Trace.end in a finally block, so both sections
                // close even when building the typeface or the metadata throws.
                Trace.begin("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val typeface = TypefaceLoader.impl.createFromFontInfo(
                    fontRequest.context,
                    arrayOf(fontInfo),
                    0
                )
                val buffer = ScreenContentUtils.loadFontBuffer(fontRequest.context, fontInfo.uri)
                // A null buffer or typeface ends in an exception, which is why metadataRepo is
                // always assigned when this try completes normally.
                if (buffer != null && typeface != null) {
                    try {
                        Trace.begin("EmojiCompat.MetadataRepo.create")
                        metadataRepo = ReminderStore(typeface, AndroidUtils.readFontMetadata(buffer))
                    } finally {
                        val traceIds2 = TraceIds.traceId
                        Trace.end()
                    }
                } else {
                    throw RuntimeException("Unable to open file.")
                }
            } finally {
                val traceIds2 = TraceIds.traceId
                Trace.end()
            }
            val repo = metadataRepo
            // The listener is read again under the lock, because it may have changed while the
            // lock was released during the fetch.
            synchronized(fontRequest.lock) {
                val listener = fontRequest.listener
                if (listener != null) {
                    listener.x(repo)
                }
            }
            // finish is called on both the success path and the failure path, after the listener
            // has been notified.
            fontRequest.finish()
        } catch (throwable: Throwable) {
            synchronized(fontRequest.lock) {
                val listener2 = fontRequest.listener
                if (listener2 != null) {
                    listener2.w(throwable)
                }
            }
            fontRequest.finish()
        }
    }
}
