/*
 * One class implements many callback interfaces, and each method casts `target` to the type that
 * method expects. The constructors fix `kind` and build `target`: a latch or access-ordered map
 * from an int, a wrapped edit text, or a service passed through. The HTTP callbacks resume a
 * continuation held in `target`, and the latch callbacks count it down. The menu callbacks forward
 * to a presenter, popup or toolbar, and the remaining methods run an analytics session and
 * register event listeners. Within this class only logEvent reads `kind`, so calling a method on
 * an instance built for another target type fails at its cast.
 */
package app.db

import android.app.ActivityManager
import android.os.BadParcelableException
import android.os.Bundle
import android.os.Handler
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.MenuItem
import android.widget.EditText

import androidx.appcompat.widget.Toolbar

import java.util.Optional

import java.lang.reflect.Method
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch

import kotlin.KotlinNullPointerException

import retrofit2.HttpException

import app.tasks2.B1
import app.tasks2.U1_2

// Shared callback object; `kind` selects which behaviour applies to `target`.
class RoomCallbacks(val kind: Int, val target: Any?) : m7.f_2, m7.l, h.b_2, r.H0, q.y_2, r.Z_2, q.k_2,
    y2.f_2, y2.e, y2.c_2 {

    /**
     * Kind 13; the run block passes the service to B_2.h before it becomes the target, so that
     * call happens before the primary constructor runs.
     */
    constructor(service: u2.m0_2?) : this(13, run {
        app.profile.B_2.h(service)
        service
    })

    /**
     * Kind 20 gets a latch with count 1, so the first of i, l or h releases any waiters. Any other
     * kind gets an empty LinkedHashMap whose third argument, true, makes iteration follow access
     * order rather than insertion order.
     */
    constructor(kind: Int) : this(
        kind,
        if (kind == 20) CountDownLatch(1) else LinkedHashMap<Any?, Any?>(0, 0.75f, true)
    )

    /**
     * The owner argument is not used; every instance built this way has kind 0 and a new C_2
     * target.
     */
    constructor(owner: j7.b_2?) : this(0, app.db.C_2())

    /**
     * Kind 1; the edit text goes through X6.l.k with the given message before it is wrapped in
     * z4.k_2, which becomes the target.
     */
    constructor(editText: EditText?) : this(1, run {
        X6.l.k(editText, "editText cannot be null")
        z4.k_2(editText)
    })

    /**
     * Delegates to the target's g and wraps the result in Optional.ofNullable, so a null result
     * becomes an empty Optional instead of null.
     */
    override fun g(value: Any?): Any? {
        val body = value as P6.F_2
        return Optional.ofNullable((target as m7.l).g(body))
    }

    /**
     * A successful response resumes the continuation with its body. A missing body or an
     * unsuccessful response resumes it with an exception passed through a_2.m.
     */
    override fun onResponse(call: m7.c_2, response: m7.P) {
        val successful = response.a.h()
        val continuation = target as E6.k_2
        if (successful) {
            val body = response.b
            if (body == null) {
                val request = call.p()
                // The request's f is read as a map keyed by class to recover the invocation; the
                // !! throws if no entry is stored, and its method supplies the class and method
                // names used in the message.
                val tag: Any? = m7.p_2::class.java.cast((request.f as Map<*, *>)[m7.p_2::class.java])
                val invocation = tag!! as m7.p_2
                val method: Method = invocation.a
                val kotlinNullPointerException = KotlinNullPointerException("Response from ${method.declaringClass.name}.${method.name} was null but response body type was declared as non-null")
                continuation.resumeWith(android.support.v4.media.session.a_2.m(kotlinNullPointerException))
            } else {
                continuation.resumeWith(body)
            }
        } else {
            continuation.resumeWith(android.support.v4.media.session.a_2.m(HttpException(response)))
        }
    }

    /**
     * Every failure, including a null error, goes through the same a_2.m wrapping as the error
     * paths of onResponse.
     */
    override fun onFailure(call: m7.c_2, error: Throwable?) {
        val failure = android.support.v4.media.session.a_2.m(error)
        (target as E6.k_2).resumeWith(failure)
    }

    /**
     * Once the count reaches zero, further countDown calls from i, l or h have no effect, so only
     * the first of them matters.
     */
    override fun i(error: Exception?) {
        (target as CountDownLatch).countDown()
    }

    override fun l(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    override fun h() {
        (target as CountDownLatch).countDown()
    }

    /**
     * For an F_2 menu, c(false) is called on the menu returned by z.k() before the presenter's
     * callback p, if one is set, receives the original menu.
     */
    override fun b(menu: q.m_2?, flag: Boolean) {
        if (menu is q.F_2) {
            val rootMenu = menu.z.k()
            rootMenu.c(false)
        }
        val presenter = target as r.j_2
        val callback = presenter.p
        if (callback != null) {
            callback.b(menu, flag)
        }
    }

    /**
     * The presenter's own menu n is refused with false. Any other menu is cast to F_2 (a different
     * type throws), and its A.a is stored in presenter.J before forwarding to p.
     */
    override fun k(menu: q.m_2?): Boolean {
        val presenter = target as r.j_2
        val ownMenu = presenter.n
        if (menu === ownMenu) {
            return false
        }
        presenter.J = (menu as q.F_2).A.a
        val callback = presenter.p
        return if (callback != null) {
            callback.k(menu)
        } else {
            false
        }
    }

    override fun c(i: Int) {
    }

    /**
     * The cast throws unless the target is a Toolbar; otherwise this returns false whatever the
     * item.
     */
    override fun d(menu: q.m_2?, item: MenuItem?): Boolean {
        target as Toolbar
        return false
    }

    /**
     * D is used as a stack: pollLast takes the most recently recorded launch. If D is empty, or
     * c.d finds nothing for the record's l, a warning is logged and the result is dropped.
     */
    override fun a(value: Any?) {
        val result = value as h.a_2
        val fragmentManager = target as o0.M_2
        val mStartedActivityFromFragment: o0.I_2 = fragmentManager.D.pollLast() as o0.I_2? ?: run {
            Log.w("FragmentManager", "No Activities were started for result for $this")
            return
        }
        val fragmentManagerImpl3: z4.f_2 = fragmentManager.c
        val fragmentManagerImpl4 = fragmentManagerImpl3.d(mStartedActivityFromFragment.l) ?: run {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment ${mStartedActivityFromFragment.l}")
            return
        }
        fragmentManagerImpl4.B(mStartedActivityFromFragment.m, result.l, result.m)
    }

    override fun f(i: Int) {
    }

    /**
     * A null token clears every pending message on the handler before the menu is searched for in
     * t by identity.
     */
    override fun j(menu: q.m_2?, menuItem: q.o_2?) {
        val popup = target as q.g_2
        val handler: Handler = popup.r_3
        handler.removeCallbacksAndMessages(null)
        val arrayList: ArrayList<*> = popup.t
        val size = arrayList.size
        var i = 0
        var index = -1
        while (true) {
            if (i >= size) {
                break
            }
            val entry = arrayList[i] as q.f_2
            if (menu === entry.b) {
                index = i
                break
            }
            i++
        }
        // A menu not found in t leaves nothing to schedule.
        if (index == -1) {
            return
        }
        // The entry after the match goes into the runnable, or null when the match is last: with
        // three entries and the menu at index 1 it passes t[2], and at index 2 it passes null.
        val item = if (index + 1 < popup.t.size) popup.t[index + 1] as q.f_2 else null
        val removal = q.e(this, item, menuItem, menu, 0)
        val time = 200 + SystemClock.uptimeMillis()
        // The menu is the message token, so e can cancel just this runnable before its 200 ms
        // delay ends.
        popup.r_3.postAtTime(removal, menu, time)
    }

    /**
     * Removes only messages whose token is this menu, leaving those for other menus queued.
     */
    override fun e(menu: q.m_2?, menuItem: q.o_2?) {
        val popup = target as q.g_2
        popup.r_3.removeCallbacksAndMessages(menu)
    }

    /**
     * If the presenter E exists and its k() returns true, nothing else runs; otherwise s() is
     * called on each entry's a. Iterating a CopyOnWriteArrayList reads a snapshot, so changes made
     * during the loop do not throw.
     */
    override fun o(menu: q.m_2?) {
        val toolbar = target as Toolbar
        val actionMenuPresenter: r.j_2? = toolbar.l_2.E
        if (actionMenuPresenter != null && actionMenuPresenter.k()) {
            return
        }
        for (entry in toolbar.R.m as CopyOnWriteArrayList<o0.F_2>) {
            entry.a.s()
        }
    }

    fun notifyHostFragmentManager() {
        (target as o0.x_2).o.N()
    }

    /**
     * The duplicate check and the add happen under the lock on sdk.e, matching on Pair.first. The
     * return inside the inline synchronized block leaves the whole method.
     */
    fun registerOnEventListener(listener: p3.b_2) {
        val sdk = target as com.google.android.gms.internal.measurement.q0_2
        val lock = sdk.e
        val wrapper = synchronized(lock) {
            for (i in sdk.e.indices) {
                if (listener == (sdk.e[i] as Pair<*, *>).first) {
                    Log.w(sdk.a, "OnEventListener already registered.")
                    return
                }
            }
            val created = com.google.android.gms.internal.measurement.o0_2(listener)
            sdk.e.add(Pair(listener, created))
            created
        }
        // A null h, or any of the listed exceptions from the direct call, leads to the fallback
        // through sdk.b with a u0_2 task built with 2.
        if (sdk.h != null) {
            try {
                sdk.h.registerOnMeasurementEventListener(wrapper)
                return
            } catch (e: RemoteException) {
                Log.w(sdk.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: BadParcelableException) {
                Log.w(sdk.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: IllegalArgumentException) {
                Log.w(sdk.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: IllegalStateException) {
                Log.w(sdk.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: NetworkOnMainThreadException) {
                Log.w(sdk.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: NullPointerException) {
                Log.w(sdk.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: SecurityException) {
                Log.w(sdk.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: UnsupportedOperationException) {
                Log.w(sdk.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            }
        }
        sdk.b(com.google.android.gms.internal.measurement.u0_2(sdk, wrapper, 2))
    }

    /**
     * Importance 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND, so a session starts only when
     * v(now) returns true and the process is in the foreground.
     */
    fun checkForegroundSession() {
        val analyticsManager = target as B1
        analyticsManager.r()
        val prefs: u2.h0_2 = analyticsManager.p()
        if (prefs.v(System.currentTimeMillis())) {
            analyticsManager.p().y.a(true)
            val activityManager: ActivityManager.RunningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(activityManager)
            if (activityManager.importance == 100) {
                analyticsManager.f().z.d("Detected application was in foreground")
                this.startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * Nothing is recorded unless service.k() returns true.
     */
    fun startSession(timestamp: Long) {
        val analyticsManager = target as B1
        analyticsManager.r()
        val service = analyticsManager.m as u2.u0_2
        if (!service.k()) {
            return
        }
        val prefs: u2.h0_2 = analyticsManager.p()
        prefs.C.b(timestamp)
        val elapsedRealtime: Long = SystemClock.elapsedRealtime()
        val logger: u2.a0_2 = analyticsManager.f()
        logger.z.c(elapsedRealtime, "Session started, time")
        // The session id is the timestamp in whole seconds: 12345678 ms gives 12345.
        val sessionId = timestamp / 1000L
        analyticsManager.s().z(timestamp, sessionId, "auto", "_sid")
        val sessionPrefs: u2.h0_2 = analyticsManager.p()
        sessionPrefs.D.b(sessionId)
        analyticsManager.p().y.a(false)
        val sessionBundle = Bundle()
        sessionBundle.putLong("_sid", sessionId)
        analyticsManager.s().y(timestamp, sessionBundle, "auto", "_s")
        // A "_ssr" event is logged only when I.f() returns a non-empty value; TextUtils.isEmpty
        // treats null as empty.
        val referrer: String? = analyticsManager.p().I.f()
        if (!TextUtils.isEmpty(referrer)) {
            val referrerBundle = Bundle()
            referrerBundle.putString("_ffr", referrer)
            analyticsManager.s().y(timestamp, referrerBundle, "auto", "_ssr")
        }
    }

    fun handleSessionState(flag: Boolean, timestamp: Long) {
        val analyticsManager = target as B1
        analyticsManager.r()
        analyticsManager.y()
        // When v(timestamp) returns true, y.a(true) is called and o().A() runs on the service
        // before C stores the timestamp.
        val expired: Boolean = analyticsManager.p().v(timestamp)
        if (expired) {
            analyticsManager.p().y.a(true)
            (analyticsManager.m as u2.u0_2).o().A()
        }
        analyticsManager.p().C.b(timestamp)
        // startSession runs only when y.b() returns true; startSession itself calls y.a(false)
        // once it passes its k() check.
        if (analyticsManager.p().y.b()) {
            this.startSession(timestamp)
        }
    }

    fun logEvent(appId: String?, name: String?, params: Bundle?) {
        when (kind) {
            // Kind 14 accepts only an empty or null appId and throws otherwise; params go out as
            // an "_err" event stamped with the current time.
            14 -> {
                val isEmpty: Boolean = TextUtils.isEmpty(appId)
                val eventLogger = target as app.tasks2.O0
                if (!isEmpty) {
                    throw IllegalStateException("Unexpected call on client side")
                }
                eventLogger.F(
                    "auto",
                    "_err",
                    params,
                    true,
                    true,
                    System.currentTimeMillis()
                )
            }
            else -> {
                val isEmpty2: Boolean = TextUtils.isEmpty(appId)
                val scheduler = target as U1_2
                // Without an appId the event is not scheduled; the name is logged as a warning
                // only when w is set. With an appId, a q.e task built with 8 goes to g().A.
                if (isEmpty2) {
                    val service: u2.u0_2? = scheduler.w
                    if (service != null) {
                        val log: u2.a0_2 = service.t
                        u2.u0_2.j(log)
                        log.r.c(name, "AppId not known when logging event")
                    }
                } else {
                    scheduler.g().A(q.e(this, appId, name, params, 8))
                }
            }
        }
    }

    companion object {

        /**
         * Kind 12. TextUtils.isEmpty is true for null, so the !! is reached only with a non-null
         * value. A single character maps through H0.f ("x" gives H0.f('x')), while empty, null or
         * longer input such as "ab" gives UNINITIALIZED.
         */
        @JvmStatic
        fun ofSingleChar(value: String?): RoomCallbacks {
            return RoomCallbacks(
                12,
                if (TextUtils.isEmpty(value)) app.tasks2.J0_2.UNINITIALIZED
                else if (value!!.length > 1) app.tasks2.J0_2.UNINITIALIZED
                else app.tasks2.H0.f(value[0])
            )
        }
    }

}
