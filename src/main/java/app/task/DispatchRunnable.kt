/*
 * Runs one of fourteen branches chosen by caseId: values 0 to 12 each have their own, and any
 * other value reaches the Callable branch. Each branch casts target and payload to the types it
 * expects, so a mismatched pair makes run throw ClassCastException. Several branches hand control
 * back to an executor or result object in a finally or catch, so the queue or task still advances
 * when the wrapped work throws. The branches share no state; each works only on the objects it was
 * given.
 */
package app.task

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.util.Log
import androidx.profileinstaller.ProfileInstallerInitializer
import app.db.RoomCallbacks
import app.dispatch2.IntentReceiver
import app.dispatch2.ResultSource
import app.onboarding.goals.CheckBoxAction
import app.onboarding.goals.GoalsAdapter
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.galmevex.quasalia.ui.modules.onboarding.goals.GoalsFragment
import completion.TaskCompletion
import components.DeferredProvider
import components.DeferredSet
import effect.SpecialEffect
import executor.TaskQueueExecutor
import font.TypefaceCallback
import inject.ValueSource
import threading.TaskResult
import threading.ThreadSettings
import transition.EffectOperation
import transition.TransitionEffect
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class DispatchRunnable(val target: Any?, val caseId: Int, val payload: Any?) : Runnable
{
    // Adds the payload source to the deferred set, or its value once the set is resolved
    private fun addToDeferredSet()
    {
        val deferredSet = target as DeferredSet
        val source = payload as ValueSource
        // The check of values and the add both happen inside the set's monitor, so the choice
        // between queueing the source and adding its value rests on one reading of values.
        synchronized(deferredSet) {
            if (deferredSet.values == null)
            {
                deferredSet.pendingSources.add(source)
            }
            else
            {
                deferredSet.values.add(source.get())
            }
        }
    }

    override fun run()
    {
        when
        (
            caseId
        )
        {
            0 ->
            {
                target as ProfileInstallerInitializer
                // API 28 and up use a handler from AsyncHandlers.createAsync; older versions use a
                // plain main-looper Handler.
                val handler: Handler = if (Build.VERSION.SDK_INT >= 28)
                {
                    AsyncHandlers.createAsync(Looper.getMainLooper())
                }
                else
                {
                    Handler(Looper.getMainLooper())
                }
                // Math.max(1000, 1) is 1000, so nextInt returns 0 to 999 and the delay falls
                // between 5000 and 5999 ms; for example, 437 gives 5437.
                val nextInt = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(
                    ContextRunnable(
                        payload as Context,
                        0
                    ), (nextInt + 5000).toLong()
                )
            }
            1 ->
            {
                // The finally calls scheduleNext even if the command throws, so one failing task
                // does not stop the queue. Case 7 does the same with target and payload in swapped
                // roles.
                val command = target as Runnable
                val executor = payload as TaskQueueExecutor
                try
                {
                    command.run()
                }
                finally
                {
                    executor.scheduleNext()
                }
            }
            2 ->
            {
                (
                    target as IntentReceiver
                ).onIntent((
                    payload as Intent
                ))
            }
            3 ->
            {
                val completion = payload as TaskCompletion
                val source = target as ResultSource
                // An exception from produce, or from complete itself, fails the completion's task
                // instead of escaping run.
                try
                {
                    completion.complete(source.produce())
                }
                catch(e: Exception)
                {
                    completion.task.failWith(e)
                }
            }
            4 ->
            {
                (
                    target as TypefaceCallback
                ).onTypeface((
                    payload as Typeface
                ))
            }
            5 ->
            {
                (
                    target as JobInfoSchedulerService
                ).jobFinished(payload as JobParameters, false)
            }
            6 ->
            {
                UserMetadata.b((
                    target as UserMetadata
                ), payload as List<*>)
            }
            7 ->
            {
                val runnable = (
                    payload as Runnable
                )
                val executor = (
                    target as TaskQueueExecutor
                )
                try
                {
                    runnable.run()
                }
                finally
                {
                    executor.scheduleNext()
                }
            }
            8 ->
            {
                val transitionInfo: SpecialEffect = target as TransitionEffect
                val operation = payload as EffectOperation
                // finish runs first, and the message is built only when FragmentManager logging at
                // level 2 is enabled.
                transitionInfo.finish()
                if
                (
                    Log.isLoggable("FragmentManager", 2)
                )
                {
                    Log.v("FragmentManager", "Transition for operation $operation has completed")
                }// end if
            }
            9 ->
            {
                val goalsFragment = target as GoalsFragment
                // The flag is cleared before anything else, so a later run does nothing until the
                // flag is set again.
                if
                (
                    goalsFragment.viewModel.pendingFocusEvent
                )
                {
                    goalsFragment.viewModel.pendingFocusEvent = false
                    // If the adapter has no first check box, the flag is still cleared and nothing
                    // else happens.
                    val checkBox = (payload as GoalsAdapter).firstCheckBox
                    if
                    (
                        checkBox != null
                    )
                    {
                        checkBox.sendAccessibilityEvent(8)
                        checkBox.post(CheckBoxAction(
                            checkBox, 0
                        ))
                        val focusAction = CheckBoxAction(
                            checkBox, 1
                        )
                        // Action 1 runs one second later on a new single-thread executor. shutdown
                        // blocks further submissions, but by default a delayed task that is
                        // already scheduled still runs, and then the thread ends.
                        val service: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
                        service.schedule(focusAction, 1L, TimeUnit.SECONDS)
                        service.shutdown()
                    }
                }
            }
            10 ->
            {
                val provider = target as DeferredProvider
                val source = payload as ValueSource
                // Any delegate other than EMPTY means a provider was already set, so a second call
                // throws before the listener is touched.
                if
                (
                    provider.delegate !== DeferredProvider.EMPTY
                )
                {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Under the provider's lock the listener is taken and cleared and the delegate is
                // set. onSourceReady is then called after the lock is released.
                val listener = synchronized(provider) {
                    val current = provider.listener
                    provider.listener = null
                    provider.delegate = source
                    current
                }
                listener.onSourceReady(source)
            }
            11 ->
            {
                addToDeferredSet()
            }
            12 ->
            {
                val settings = (
                    target as ThreadSettings
                )
                // The priority and StrictMode policy apply to the thread running this branch and
                // stay in effect after the payload returns. A null policy leaves the current one
                // unchanged.
                Process.setThreadPriority(settings.priority)
                val threadPolicy = settings.threadPolicy
                if (threadPolicy != null)
                {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                (
                    payload as Runnable
                ).run()
            }
            else ->
            {
                // The callable's result goes to setValue, and an Exception thrown by call goes to
                // setError on the same TaskResult.
                val callable = target as Callable<*>
                val callbacks = payload as RoomCallbacks
                try
                {
                    val call = callable.call()
                    (
                        callbacks.target as TaskResult
                    ).setValue(call)
                }
                catch(e : Exception)
                {
                    (
                        callbacks.target as TaskResult
                    ).setError(e)
                }
            }
        }// end when
    }
}
