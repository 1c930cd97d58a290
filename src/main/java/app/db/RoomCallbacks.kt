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
     * `B_2.h` is called on the service before the service is stored as the target for kind 13.
     */
    constructor(service: u2.m0_2?) : this(13, run {
        app.profile.B_2.h(service)
        service
    })

    /**
     * Kind 20 gets a latch with a count of one, so the first call to `i`, `l` or `h` releases
     * every waiter and later calls change nothing. Every other kind gets a LinkedHashMap with
     * access order on, where each read moves an entry to the end, so iteration runs from least to
     * most recently used.
     */
    constructor(kind: Int) : this(
        kind,
        if (kind == 20) CountDownLatch(1) else LinkedHashMap<Any?, Any?>(0, 0.75f, true)
    )

    /**
     * `owner` is not used. Each instance gets its own new `C_2`.
     */
    constructor(owner: j7.b_2?) : this(0, app.db.C_2())

    /**
     * `X6.l.k` is called with the message "editText cannot be null" before the view is wrapped in
     * a new `z4.k_2`.
     */
    constructor(editText: EditText?) : this(1, run {
        X6.l.k(editText, "editText cannot be null")
        z4.k_2(editText)
    })

    /**
     * A null result from `g` becomes an empty Optional, never null.
     */
    override fun g(value: Any?): Any? {
        val body = value as P6.F_2
        return Optional.ofNullable((target as m7.l).g(body))
    }

    /**
     * A successful response with a null body is still delivered as a failure, not as null, and the
     * exception names the declaring class and method so the faulty call can be traced. Non-2xx
     * responses resume with an HttpException that wraps the whole response.
     */
    override fun onResponse(call: m7.c_2, response: m7.P) {
        val successful = response.a.h()
        val continuation = target as E6.k_2
        if (successful) {
            val body = response.b
            if (body == null) {
                val request = call.p()
                // The request must carry an `m7.p_2` tag under its own class key; if it does not,
                // `tag!!` throws here instead of resuming the continuation.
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

    override fun onFailure(call: m7.c_2, error: Throwable?) {
        val failure = android.support.v4.media.session.a_2.m(error)
        (target as E6.k_2).resumeWith(failure)
    }

    /**
     * Failure, success and `h` all release the same latch. Waiters learn only that one of them
     * happened, not which.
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
     * For a `q.F_2` menu, the root menu from `z.k()` gets `c(false)` before the presenter's
     * callback is told. The callback in `p` is optional.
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
     * The presenter's own menu `n` is never forwarded and returns false. For any other menu, `A.a`
     * is saved into `J` before the callback runs. The cast throws if the menu is not a `q.F_2`.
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
     * Always returns false. The cast still throws if `target` is not a Toolbar.
     */
    override fun d(menu: q.m_2?, item: MenuItem?): Boolean {
        target as Toolbar
        return false
    }

    /**
     * `pollLast` takes the most recently recorded start request. It is removed from `D` even when
     * its fragment can no longer be found, so a stale request is never retried.
     */
    override fun a(value: Any?) {
        val result = value as h.a_2
        val fragmentManager = target as o0.M_2
        val mStartedActivityFromFragment: o0.I_2 = fragmentManager.D.pollLast() as o0.I_2? ?: run {
            Log.w("FragmentManager", "No Activities were started for result for $this")
            return
        }
        val fragmentManagerImpl3: z4.f_2 = fragmentManager.c
        // The lookup uses the id stored in the request record. A missing fragment only logs a
        // warning and drops the result.
        val fragmentManagerImpl4 = fragmentManagerImpl3.d(mStartedActivityFromFragment.l) ?: run {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment ${mStartedActivityFromFragment.l}")
            return
        }
        fragmentManagerImpl4.B(mStartedActivityFromFragment.m, result.l, result.m)
    }

    override fun f(i: Int) {
    }

    /**
     * All pending callbacks on the handler are cleared first, whatever token they were posted
     * with, so at most one delayed removal is ever queued.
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
        // If `menu` is not in `t`, nothing is rescheduled, even though the earlier clear has
        // already removed every pending callback.
        if (index == -1) {
            return
        }
        // The entry after the matching one is passed on, or null if the match is last. With three
        // entries and a match at index 2, `item` is null.
        val item = if (index + 1 < popup.t.size) popup.t[index + 1] as q.f_2 else null
        val removal = q.e(this, item, menuItem, menu, 0)
        // The task runs 200 ms from now on the uptime clock. It is posted with `menu` as its token
        // so that `e` can cancel just this task by passing the same menu.
        val time = 200 + SystemClock.uptimeMillis()
        popup.r_3.postAtTime(removal, menu, time)
    }

    /**
     * Cancels only the callbacks tokened with `menu`. Tasks queued by `j` for other menus stay
     * pending.
     */
    override fun e(menu: q.m_2?, menuItem: q.o_2?) {
        val popup = target as q.g_2
        popup.r_3.removeCallbacksAndMessages(menu)
    }

    /**
     * When the presenter exists and `k()` returns true, the listeners are not notified. The
     * copy-on-write list iterates over a snapshot, so listeners can be removed during the loop
     * without error.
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
     * Listeners are matched by equality against the first element of each stored pair. A second
     * registration of an equal listener logs a warning and returns without creating another
     * wrapper.
     */
    fun registerOnEventListener(listener: p3.b_2) {
        val sdk = target as com.google.android.gms.internal.measurement.q0_2
        val lock = sdk.e
        // The duplicate check and the insert share one lock, so two threads registering the same
        // listener cannot both add it. The remote call itself runs after the lock is released.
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
        // With no `h`, or when the direct call throws one of the caught types, registration falls
        // through to the task posted through `sdk.b`. Only a direct call that succeeds returns
        // early. Any other exception type propagates, and the wrapper stays stored in `e`.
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

    fun checkForegroundSession() {
        val analyticsManager = target as B1
        analyticsManager.r()
        val prefs: u2.h0_2 = analyticsManager.p()
        if (prefs.v(System.currentTimeMillis())) {
            // The `y` flag is set before the foreground check. If the process is not in the
            // foreground, the flag stays set and no session starts here.
            analyticsManager.p().y.a(true)
            val activityManager: ActivityManager.RunningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(activityManager)
            // A value of 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND, so only a foreground
            // process starts a session at this point.
            if (activityManager.importance == 100) {
                analyticsManager.f().z.d("Detected application was in foreground")
                this.startSession(System.currentTimeMillis())
            }
        }
    }

    fun startSession(timestamp: Long) {
        val analyticsManager = target as B1
        analyticsManager.r()
        val service = analyticsManager.m as u2.u0_2
        // If `service.k()` is false, nothing is written: the stored timestamp, the session id and
        // the `y` flag all keep their old values.
        if (!service.k()) {
            return
        }
        val prefs: u2.h0_2 = analyticsManager.p()
        prefs.C.b(timestamp)
        val elapsedRealtime: Long = SystemClock.elapsedRealtime()
        val logger: u2.a0_2 = analyticsManager.f()
        logger.z.c(elapsedRealtime, "Session started, time")
        // The session id is the start time in whole seconds, rounded down. For example, 12345678
        // ms gives 12345.
        val sessionId = timestamp / 1000L
        analyticsManager.s().z(timestamp, sessionId, "auto", "_sid")
        val sessionPrefs: u2.h0_2 = analyticsManager.p()
        sessionPrefs.D.b(sessionId)
        // The `y` flag is cleared only after the new session id has been stored. A start that
        // aborts earlier therefore leaves the flag set, and the next call to `handleSessionState`
        // tries again.
        analyticsManager.p().y.a(false)
        val sessionBundle = Bundle()
        sessionBundle.putLong("_sid", sessionId)
        analyticsManager.s().y(timestamp, sessionBundle, "auto", "_s")
        val referrer: String? = analyticsManager.p().I.f()
        // The `_ssr` event is logged only when a non-empty value is stored in `I`. The empty
        // string and null both skip it.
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
        // Expiry is checked against `timestamp` before `C` is overwritten with that same timestamp
        // below.
        val expired: Boolean = analyticsManager.p().v(timestamp)
        if (expired) {
            analyticsManager.p().y.a(true)
            (analyticsManager.m as u2.u0_2).o().A()
        }
        analyticsManager.p().C.b(timestamp)
        // The session starts whenever `y` is set, whether this call set it or an earlier one left
        // it set.
        if (analyticsManager.p().y.b()) {
            this.startSession(timestamp)
        }
    }

    fun logEvent(appId: String?, name: String?, params: Bundle?) {
        // Kind 14 is the only kind handled in the first branch. Every other kind expects a `U1_2`
        // target.
        when (kind) {
            14 -> {
                val isEmpty: Boolean = TextUtils.isEmpty(appId)
                val eventLogger = target as app.tasks2.O0
                // On this path `appId` must be null or empty, and any other value throws. The
                // event is always recorded under the fixed origin "auto" and name "_err", and
                // `name` is ignored.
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
                // An empty `appId` drops the event. It is only logged, and only when `scheduler.w`
                // is non-null. A non-empty `appId` hands the event to `scheduler.g()` to run
                // later.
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
         * Only a string of exactly one character is passed to `H0.f`. Null, empty or longer
         * strings all map to UNINITIALIZED.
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

        // Compares every table found in the database with the schema Room expects.
        @JvmStatic
        fun validateTables(db: L0.c_2): G0.u {
            // The map's capacity equals the column count. Columns are keyed by name, so the order
            // they are inserted in does not matter.
            val map = HashMap<String, I0.a_2>(9)
            // The third argument matches NOT NULL in `createTables`, and the fourth is 1 exactly
            // for the columns declared in PRIMARY KEY. Both must stay in step with the SQL there,
            // or validation fails.
            map["id"] = I0.a_2("id", "INTEGER", true, 1, null, 1)
            map["title"] = I0.a_2("title", "TEXT", true, 0, null, 1)
            map["description"] = I0.a_2("description", "TEXT", true, 0, null, 1)
            map["imageId"] = I0.a_2("imageId", "TEXT", false, 0, null, 1)
            map["imageUrl"] = I0.a_2("imageUrl", "TEXT", false, 0, null, 1)
            map["imageLabel"] = I0.a_2("imageLabel", "TEXT", false, 0, null, 1)
            map["buttonTitle"] = I0.a_2("buttonTitle", "TEXT", false, 0, null, 1)
            map["buttonAction"] = I0.a_2("buttonAction", "TEXT", false, 0, null, 1)
            map["buttonStyle"] = I0.a_2("buttonStyle", "TEXT", false, 0, null, 1)
            val hashSet = HashSet<Nothing>(0)
            val hashSet2 = HashSet<Nothing>(0)
            val expectedOnboardScreen = I0.e("OnboardScreen", map, hashSet, hashSet2)
            val foundOnboardScreen = I0.e.a(db, "OnboardScreen")
            if (expectedOnboardScreen != foundOnboardScreen) {
                return G0.u("OnboardScreen(com.galmevex.quasalia.data.models.OnboardScreen).\n Expected:\n$expectedOnboardScreen\n Found:\n$foundOnboardScreen", false)
            }
            val map2 = HashMap<String, I0.a_2>(9)
            map2["slug"] = I0.a_2("slug", "TEXT", true, 1, null, 1)
            map2["header"] = I0.a_2("header", "TEXT", true, 0, null, 1)
            map2["title"] = I0.a_2("title", "TEXT", true, 0, null, 1)
            map2["description"] = I0.a_2("description", "TEXT", true, 0, null, 1)
            map2["buttonTitle"] = I0.a_2("buttonTitle", "TEXT", true, 0, null, 1)
            map2["buttonAction"] = I0.a_2("buttonAction", "TEXT", true, 0, null, 1)
            map2["buttonStyle"] = I0.a_2("buttonStyle", "TEXT", true, 0, null, 1)
            map2["media"] = I0.a_2("media", "TEXT", false, 0, null, 1)
            map2["properties"] = I0.a_2("properties", "TEXT", false, 0, null, 1)
            val hashSet3 = HashSet<Nothing>(0)
            val hashSet4 = HashSet<Nothing>(0)
            val expectedScreenContent = I0.e("ScreenContent", map2, hashSet3, hashSet4)
            val foundScreenContent = I0.e.a(db, "ScreenContent")
            if (expectedScreenContent != foundScreenContent) {
                return G0.u("ScreenContent(com.galmevex.quasalia.data.models.ScreenContent).\n Expected:\n$expectedScreenContent\n Found:\n$foundScreenContent", false)
            }
            val map3 = HashMap<String, I0.a_2>(11)
            map3["id"] = I0.a_2("id", "INTEGER", true, 1, null, 1)
            map3["slug"] = I0.a_2("slug", "TEXT", true, 0, null, 1)
            map3["type"] = I0.a_2("type", "TEXT", true, 0, null, 1)
            map3["title"] = I0.a_2("title", "TEXT", false, 0, null, 1)
            map3["analyticsTag"] = I0.a_2("analyticsTag", "TEXT", false, 0, null, 1)
            map3["description"] = I0.a_2("description", "TEXT", false, 0, null, 1)
            map3["properties"] = I0.a_2("properties", "TEXT", false, 0, null, 1)
            map3["media"] = I0.a_2("media", "TEXT", false, 0, null, 1)
            map3["articlesIds"] = I0.a_2("articlesIds", "TEXT", true, 0, null, 1)
            map3["childrenIds"] = I0.a_2("childrenIds", "TEXT", true, 0, null, 1)
            map3["version"] = I0.a_2("version", "INTEGER", true, 0, null, 1)
            val hashSet5 = HashSet<Nothing>(0)
            val hashSet6 = HashSet<Nothing>(0)
            val expectedScreenContentV2 = I0.e("ScreenContentV2", map3, hashSet5, hashSet6)
            val foundScreenContentV2 = I0.e.a(db, "ScreenContentV2")
            if (expectedScreenContentV2 != foundScreenContentV2) {
                return G0.u("ScreenContentV2(com.galmevex.quasalia.data.models.ScreenContentV2).\n Expected:\n$expectedScreenContentV2\n Found:\n$foundScreenContentV2", false)
            }
            val map4 = HashMap<String, I0.a_2>(6)
            map4["id"] = I0.a_2("id", "INTEGER", true, 1, null, 1)
            map4["name"] = I0.a_2("name", "TEXT", true, 0, null, 1)
            map4["iconId"] = I0.a_2("iconId", "TEXT", true, 0, null, 1)
            map4["types"] = I0.a_2("types", "TEXT", true, 0, null, 1)
            map4["strengths"] = I0.a_2("strengths", "TEXT", true, 0, null, 1)
            map4["quantities"] = I0.a_2("quantities", "TEXT", true, 0, null, 1)
            val hashSet7 = HashSet<Nothing>(0)
            val hashSet8 = HashSet<Nothing>(0)
            val expectedDrinkGroup = I0.e("DrinkGroup", map4, hashSet7, hashSet8)
            val foundDrinkGroup = I0.e.a(db, "DrinkGroup")
            if (expectedDrinkGroup != foundDrinkGroup) {
                return G0.u("DrinkGroup(com.galmevex.quasalia.data.models.DrinkGroup).\n Expected:\n$expectedDrinkGroup\n Found:\n$foundDrinkGroup", false)
            }
            val map5 = HashMap<String, I0.a_2>(4)
            map5["id"] = I0.a_2("id", "INTEGER", true, 1, null, 1)
            map5["title"] = I0.a_2("title", "TEXT", false, 0, null, 1)
            map5["isChecked"] = I0.a_2("isChecked", "INTEGER", true, 0, null, 1)
            map5["isCustom"] = I0.a_2("isCustom", "INTEGER", true, 0, null, 1)
            val hashSet9 = HashSet<Nothing>(0)
            val hashSet10 = HashSet<Nothing>(0)
            val expectedGoal = I0.e("Goal", map5, hashSet9, hashSet10)
            val foundGoal = I0.e.a(db, "Goal")
            if (expectedGoal != foundGoal) {
                return G0.u("Goal(com.galmevex.quasalia.data.models.Goal).\n Expected:\n$expectedGoal\n Found:\n$foundGoal", false)
            }
            val map6 = HashMap<String, I0.a_2>(2)
            map6["day"] = I0.a_2("day", "TEXT", true, 1, null, 1)
            map6["isChecked"] = I0.a_2("isChecked", "INTEGER", true, 0, null, 1)
            val hashSet11 = HashSet<Nothing>(0)
            val hashSet12 = HashSet<Nothing>(0)
            val expectedFreeDay = I0.e("FreeDay", map6, hashSet11, hashSet12)
            val foundFreeDay = I0.e.a(db, "FreeDay")
            if (expectedFreeDay != foundFreeDay) {
                return G0.u("FreeDay(com.galmevex.quasalia.data.models.FreeDay).\n Expected:\n$expectedFreeDay\n Found:\n$foundFreeDay", false)
            }
            val map7 = HashMap<String, I0.a_2>(4)
            map7["id"] = I0.a_2("id", "INTEGER", true, 1, null, 1)
            map7["name"] = I0.a_2("name", "TEXT", true, 0, null, 1)
            map7["selected"] = I0.a_2("selected", "INTEGER", true, 0, null, 1)
            map7["drinks"] = I0.a_2("drinks", "TEXT", true, 0, null, 1)
            val hashSet13 = HashSet<Nothing>(0)
            val hashSet14 = HashSet<Nothing>(0)
            val expectedYourDay = I0.e("YourDay", map7, hashSet13, hashSet14)
            val foundYourDay = I0.e.a(db, "YourDay")
            if (expectedYourDay != foundYourDay) {
                return G0.u("YourDay(com.galmevex.quasalia.data.models.YourDay).\n Expected:\n$expectedYourDay\n Found:\n$foundYourDay", false)
            }
            val map8 = HashMap<String, I0.a_2>(13)
            map8["id"] = I0.a_2("id", "INTEGER", true, 1, null, 1)
            map8["gender"] = I0.a_2("gender", "TEXT", true, 0, null, 1)
            map8["ageMin"] = I0.a_2("ageMin", "INTEGER", true, 0, null, 1)
            map8["ageMax"] = I0.a_2("ageMax", "INTEGER", true, 0, null, 1)
            map8["avgUnitsForPercent10"] = I0.a_2("avgUnitsForPercent10", "REAL", true, 0, null, 1)
            map8["avgUnitsForPercent20"] = I0.a_2("avgUnitsForPercent20", "REAL", true, 0, null, 1)
            map8["avgUnitsForPercent30"] = I0.a_2("avgUnitsForPercent30", "REAL", true, 0, null, 1)
            map8["avgUnitsForPercent40"] = I0.a_2("avgUnitsForPercent40", "REAL", true, 0, null, 1)
            map8["avgUnitsForPercent50"] = I0.a_2("avgUnitsForPercent50", "REAL", true, 0, null, 1)
            map8["avgUnitsForPercent60"] = I0.a_2("avgUnitsForPercent60", "REAL", true, 0, null, 1)
            map8["avgUnitsForPercent70"] = I0.a_2("avgUnitsForPercent70", "REAL", true, 0, null, 1)
            map8["avgUnitsForPercent80"] = I0.a_2("avgUnitsForPercent80", "REAL", true, 0, null, 1)
            map8["avgUnitsForPercent90"] = I0.a_2("avgUnitsForPercent90", "REAL", true, 0, null, 1)
            val hashSet15 = HashSet<Nothing>(0)
            val hashSet16 = HashSet<Nothing>(0)
            val expectedConsumption = I0.e("Consumption", map8, hashSet15, hashSet16)
            val foundConsumption = I0.e.a(db, "Consumption")
            if (expectedConsumption != foundConsumption) {
                return G0.u("Consumption(com.galmevex.quasalia.data.models.Consumption).\n Expected:\n$expectedConsumption\n Found:\n$foundConsumption", false)
            }
            val map9 = HashMap<String, I0.a_2>(15)
            map9["deviceId"] = I0.a_2("deviceId", "TEXT", true, 1, null, 1)
            map9["userId"] = I0.a_2("userId", "TEXT", true, 0, null, 1)
            map9["gender"] = I0.a_2("gender", "TEXT", false, 0, null, 1)
            map9["age"] = I0.a_2("age", "INTEGER", false, 0, null, 1)
            map9["acceptedDays"] = I0.a_2("acceptedDays", "TEXT", true, 0, null, 1)
            map9["dailyStatus"] = I0.a_2("dailyStatus", "TEXT", false, 0, null, 1)
            map9["remindersHour"] = I0.a_2("remindersHour", "INTEGER", false, 0, null, 1)
            map9["remindersMinute"] = I0.a_2("remindersMinute", "INTEGER", false, 0, null, 1)
            map9["weeklyCalories"] = I0.a_2("weeklyCalories", "INTEGER", false, 0, null, 1)
            map9["weeklyUnits"] = I0.a_2("weeklyUnits", "REAL", false, 0, null, 1)
            map9["weeklyCosts"] = I0.a_2("weeklyCosts", "INTEGER", false, 0, null, 1)
            map9["applicationStartTimestamp"] = I0.a_2("applicationStartTimestamp", "INTEGER", true, 0, null, 1)
            map9["remindersTurnOn"] = I0.a_2("remindersTurnOn", "INTEGER", true, 0, null, 1)
            map9["showThisWeekInfo"] = I0.a_2("showThisWeekInfo", "INTEGER", true, 0, null, 1)
            map9["onbordingCompleted"] = I0.a_2("onbordingCompleted", "INTEGER", true, 0, null, 1)
            val hashSet17 = HashSet<Nothing>(0)
            val hashSet18 = HashSet<Nothing>(0)
            val expectedUserData = I0.e("UserData", map9, hashSet17, hashSet18)
            val foundUserData = I0.e.a(db, "UserData")
            if (expectedUserData != foundUserData) {
                return G0.u("UserData(com.galmevex.quasalia.data.models.UserData).\n Expected:\n$expectedUserData\n Found:\n$foundUserData", false)
            }
            val map10 = HashMap<String, I0.a_2>(9)
            map10["date"] = I0.a_2("date", "TEXT", true, 1, null, 1)
            map10["id"] = I0.a_2("id", "INTEGER", true, 0, null, 1)
            map10["slug"] = I0.a_2("slug", "TEXT", true, 0, null, 1)
            map10["title"] = I0.a_2("title", "TEXT", false, 0, null, 1)
            map10["description"] = I0.a_2("description", "TEXT", false, 0, null, 1)
            map10["imageResourceId"] = I0.a_2("imageResourceId", "TEXT", false, 0, null, 1)
            map10["imageUrl"] = I0.a_2("imageUrl", "TEXT", false, 0, null, 1)
            map10["imageLabel"] = I0.a_2("imageLabel", "TEXT", false, 0, null, 1)
            map10["link"] = I0.a_2("link", "TEXT", false, 0, null, 1)
            val hashSet19 = HashSet<Nothing>(0)
            val hashSet20 = HashSet<Nothing>(0)
            val expectedDiscover = I0.e("Discover", map10, hashSet19, hashSet20)
            val foundDiscover = I0.e.a(db, "Discover")
            if (expectedDiscover != foundDiscover) {
                return G0.u("Discover(com.galmevex.quasalia.data.models.Discover).\n Expected:\n$expectedDiscover\n Found:\n$foundDiscover", false)
            }
            val map11 = HashMap<String, I0.a_2>(6)
            map11["id"] = I0.a_2("id", "INTEGER", true, 1, null, 1)
            map11["title"] = I0.a_2("title", "TEXT", false, 0, null, 1)
            map11["position"] = I0.a_2("position", "INTEGER", true, 0, null, 1)
            map11["type"] = I0.a_2("type", "TEXT", true, 0, null, 1)
            map11["discover"] = I0.a_2("discover", "INTEGER", false, 0, null, 1)
            map11["items"] = I0.a_2("items", "TEXT", true, 0, null, 1)
            val hashSet21 = HashSet<Nothing>(0)
            val hashSet22 = HashSet<Nothing>(0)
            val expectedDiscoverSection = I0.e("DiscoverSection", map11, hashSet21, hashSet22)
            val foundDiscoverSection = I0.e.a(db, "DiscoverSection")
            if (expectedDiscoverSection != foundDiscoverSection) {
                return G0.u("DiscoverSection(com.galmevex.quasalia.data.models.DiscoverSection).\n Expected:\n$expectedDiscoverSection\n Found:\n$foundDiscoverSection", false)
            }
            val map12 = HashMap<String, I0.a_2>(14)
            map12["id"] = I0.a_2("id", "INTEGER", true, 1, null, 1)
            map12["header"] = I0.a_2("header", "TEXT", true, 0, null, 1)
            map12["slug"] = I0.a_2("slug", "TEXT", true, 0, null, 1)
            map12["type"] = I0.a_2("type", "TEXT", true, 0, null, 1)
            map12["description"] = I0.a_2("description", "TEXT", true, 0, null, 1)
            map12["imageId"] = I0.a_2("imageId", "TEXT", false, 0, null, 1)
            map12["imageUrl"] = I0.a_2("imageUrl", "TEXT", false, 0, null, 1)
            map12["imageLabel"] = I0.a_2("imageLabel", "TEXT", false, 0, null, 1)
            map12["items"] = I0.a_2("items", "TEXT", true, 0, null, 1)
            map12["backgroundColor"] = I0.a_2("backgroundColor", "TEXT", false, 0, null, 1)
            map12["buttonTitle"] = I0.a_2("buttonTitle", "TEXT", false, 0, null, 1)
            map12["buttonStyle"] = I0.a_2("buttonStyle", "TEXT", false, 0, null, 1)
            map12["buttonAction"] = I0.a_2("buttonAction", "TEXT", false, 0, null, 1)
            map12["buttonActionAndroid"] = I0.a_2("buttonActionAndroid", "TEXT", false, 0, null, 1)
            val hashSet23 = HashSet<Nothing>(0)
            val hashSet24 = HashSet<Nothing>(0)
            val expectedArticle = I0.e("Article", map12, hashSet23, hashSet24)
            val foundArticle = I0.e.a(db, "Article")
            if (expectedArticle != foundArticle) {
                return G0.u("Article(com.galmevex.quasalia.data.models.Article).\n Expected:\n$expectedArticle\n Found:\n$foundArticle", false)
            }
            val map13 = HashMap<String, I0.a_2>(23)
            map13["id"] = I0.a_2("id", "INTEGER", true, 1, null, 1)
            map13["slug"] = I0.a_2("slug", "TEXT", true, 0, null, 1)
            map13["published"] = I0.a_2("published", "INTEGER", true, 0, null, 1)
            map13["title"] = I0.a_2("title", "TEXT", true, 0, null, 1)
            map13["description"] = I0.a_2("description", "TEXT", true, 0, null, 1)
            map13["type"] = I0.a_2("type", "TEXT", true, 0, null, 1)
            map13["destination"] = I0.a_2("destination", "TEXT", true, 0, null, 1)
            map13["content"] = I0.a_2("content", "TEXT", true, 0, null, 1)
            map13["category"] = I0.a_2("category", "INTEGER", true, 0, null, 1)
            map13["analyticsTag"] = I0.a_2("analyticsTag", "TEXT", true, 0, null, 1)
            map13["platform"] = I0.a_2("platform", "TEXT", true, 0, null, 1)
            map13["imageUrl"] = I0.a_2("imageUrl", "TEXT", true, 0, null, 1)
            map13["buttonTitle"] = I0.a_2("buttonTitle", "TEXT", true, 0, null, 1)
            map13["buttonAnalyticsTag"] = I0.a_2("buttonAnalyticsTag", "TEXT", true, 0, null, 1)
            map13["buttonUrl"] = I0.a_2("buttonUrl", "TEXT", true, 0, null, 1)
            map13["buttonAccessibilityLabel"] = I0.a_2("buttonAccessibilityLabel", "TEXT", true, 0, null, 1)
            map13["categoryId"] = I0.a_2("categoryId", "INTEGER", true, 0, null, 1)
            map13["categoryLabel"] = I0.a_2("categoryLabel", "TEXT", true, 0, null, 1)
            map13["categoryPosition"] = I0.a_2("categoryPosition", "INTEGER", true, 0, null, 1)
            map13["relatedSectionTitle"] = I0.a_2("relatedSectionTitle", "TEXT", false, 0, null, 1)
            map13["relatedSectionDescription"] = I0.a_2("relatedSectionDescription", "TEXT", false, 0, null, 1)
            map13["relatedInfoPages"] = I0.a_2("relatedInfoPages", "TEXT", true, 0, null, 1)
            map13["categoryView"] = I0.a_2("categoryView", "TEXT", true, 0, null, 1)
            val hashSet25 = HashSet<Nothing>(0)
            val hashSet26 = HashSet<Nothing>(0)
            val expectedArticleV2 = I0.e("ArticleV2", map13, hashSet25, hashSet26)
            val foundArticleV2 = I0.e.a(db, "ArticleV2")
            if (expectedArticleV2 != foundArticleV2) {
                return G0.u("ArticleV2(com.galmevex.quasalia.data.models.ArticleV2).\n Expected:\n$expectedArticleV2\n Found:\n$foundArticleV2", false)
            }
            val map14 = HashMap<String, I0.a_2>(7)
            map14["id"] = I0.a_2("id", "INTEGER", true, 1, null, 1)
            map14["slug"] = I0.a_2("slug", "TEXT", true, 0, null, 1)
            map14["version"] = I0.a_2("version", "TEXT", true, 0, null, 1)
            map14["notification"] = I0.a_2("notification", "TEXT", false, 0, null, 1)
            map14["text"] = I0.a_2("text", "TEXT", false, 0, null, 1)
            map14["url"] = I0.a_2("url", "TEXT", false, 0, null, 1)
            map14["freeDays"] = I0.a_2("freeDays", "TEXT", true, 0, null, 1)
            val hashSet27 = HashSet<Nothing>(0)
            val hashSet28 = HashSet<Nothing>(0)
            val expectedNotification = I0.e("Notification", map14, hashSet27, hashSet28)
            val foundNotification = I0.e.a(db, "Notification")
            if (expectedNotification != foundNotification) {
                return G0.u("Notification(com.galmevex.quasalia.data.models.Notification).\n Expected:\n$expectedNotification\n Found:\n$foundNotification", false)
            }
            val map15 = HashMap<String, I0.a_2>(6)
            map15["id"] = I0.a_2("id", "INTEGER", true, 1, null, 1)
            map15["pageType"] = I0.a_2("pageType", "TEXT", true, 0, null, 1)
            map15["title"] = I0.a_2("title", "TEXT", true, 0, null, 1)
            map15["content"] = I0.a_2("content", "TEXT", true, 0, null, 1)
            map15["shouldAccept"] = I0.a_2("shouldAccept", "INTEGER", true, 0, null, 1)
            map15["version"] = I0.a_2("version", "INTEGER", true, 0, null, 1)
            val hashSet29 = HashSet<Nothing>(0)
            val hashSet30 = HashSet<Nothing>(0)
            val expectedLegal = I0.e("Legal", map15, hashSet29, hashSet30)
            val foundLegal = I0.e.a(db, "Legal")
            if (expectedLegal != foundLegal) {
                return G0.u("Legal(com.galmevex.quasalia.data.models.Legal).\n Expected:\n$expectedLegal\n Found:\n$foundLegal", false)
            }
            val map16 = HashMap<String, I0.a_2>(2)
            map16["timestamp"] = I0.a_2("timestamp", "INTEGER", true, 1, null, 1)
            map16["numberOfDays"] = I0.a_2("numberOfDays", "INTEGER", true, 0, null, 1)
            val hashSet31 = HashSet<Nothing>(0)
            val hashSet32 = HashSet<Nothing>(0)
            val expectedPledgeHistory = I0.e("PledgeHistory", map16, hashSet31, hashSet32)
            val foundPledgeHistory = I0.e.a(db, "PledgeHistory")
            if (expectedPledgeHistory != foundPledgeHistory) {
                return G0.u("PledgeHistory(com.galmevex.quasalia.data.models.PledgeHistory).\n Expected:\n$expectedPledgeHistory\n Found:\n$foundPledgeHistory", false)
            }
            val map17 = HashMap<String, I0.a_2>(2)
            map17["epochDay"] = I0.a_2("epochDay", "INTEGER", true, 1, null, 1)
            map17["dayStatus"] = I0.a_2("dayStatus", "TEXT", true, 0, null, 1)
            val hashSet33 = HashSet<Nothing>(0)
            val hashSet34 = HashSet<Nothing>(0)
            val expectedDailyStatus = I0.e("DrinkDiaryDailyStatus", map17, hashSet33, hashSet34)
            val foundDailyStatus = I0.e.a(db, "DrinkDiaryDailyStatus")
            if (expectedDailyStatus != foundDailyStatus) {
                return G0.u("DrinkDiaryDailyStatus(com.galmevex.quasalia.data.models.DrinkDiaryDailyStatus).\n Expected:\n$expectedDailyStatus\n Found:\n$foundDailyStatus", false)
            }

            // `id` is listed last here to match the DrinkEntry SQL, where it is the AUTOINCREMENT
            // key. Since the map is keyed by name, its position does not change the comparison.
            val map18 = HashMap<String, I0.a_2>(7)
            map18["epoch_day"] = I0.a_2("epoch_day", "INTEGER", true, 0, null, 1)
            map18["type_id"] = I0.a_2("type_id", "INTEGER", true, 0, null, 1)
            map18["strength_id"] = I0.a_2("strength_id", "INTEGER", true, 0, null, 1)
            map18["quantity_id"] = I0.a_2("quantity_id", "INTEGER", true, 0, null, 1)
            map18["amount"] = I0.a_2("amount", "INTEGER", true, 0, null, 1)
            map18["tracking_id"] = I0.a_2("tracking_id", "TEXT", true, 0, null, 1)
            map18["id"] = I0.a_2("id", "INTEGER", true, 1, null, 1)
            val hashSet35 = HashSet<Nothing>(0)
            val hashSet36 = HashSet<Nothing>(0)
            val expectedDrinkEntry = I0.e("DrinkEntry", map18, hashSet35, hashSet36)
            val foundDrinkEntry = I0.e.a(db, "DrinkEntry")
            if (expectedDrinkEntry != foundDrinkEntry) {
                return G0.u("DrinkEntry(com.galmevex.quasalia.data.models.DrinkEntry).\n Expected:\n$expectedDrinkEntry\n Found:\n$foundDrinkEntry", false)
            }

            return G0.u(null, true)
        }

        /**
         * Every statement uses IF NOT EXISTS, so running this on a database that already has these
         * tables leaves them, and their rows, untouched. An existing table with a different shape
         * is not altered and will fail `validateTables`.
         */
        @JvmStatic
        fun createTables(db: L0.c_2) {
            db.s("CREATE TABLE IF NOT EXISTS `OnboardScreen` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `imageId` TEXT, `imageUrl` TEXT, `imageLabel` TEXT, `buttonTitle` TEXT, `buttonAction` TEXT, `buttonStyle` TEXT, PRIMARY KEY(`id`))")
            db.s("CREATE TABLE IF NOT EXISTS `ScreenContent` (`slug` TEXT NOT NULL, `header` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `buttonTitle` TEXT NOT NULL, `buttonAction` TEXT NOT NULL, `buttonStyle` TEXT NOT NULL, `media` TEXT, `properties` TEXT, PRIMARY KEY(`slug`))")
            db.s("CREATE TABLE IF NOT EXISTS `ScreenContentV2` (`id` INTEGER NOT NULL, `slug` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT, `analyticsTag` TEXT, `description` TEXT, `properties` TEXT, `media` TEXT, `articlesIds` TEXT NOT NULL, `childrenIds` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.s("CREATE TABLE IF NOT EXISTS `DrinkGroup` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `iconId` TEXT NOT NULL, `types` TEXT NOT NULL, `strengths` TEXT NOT NULL, `quantities` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.s("CREATE TABLE IF NOT EXISTS `Goal` (`id` INTEGER NOT NULL, `title` TEXT, `isChecked` INTEGER NOT NULL, `isCustom` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.s("CREATE TABLE IF NOT EXISTS `FreeDay` (`day` TEXT NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`day`))")
            db.s("CREATE TABLE IF NOT EXISTS `YourDay` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `selected` INTEGER NOT NULL, `drinks` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.s("CREATE TABLE IF NOT EXISTS `Consumption` (`id` INTEGER NOT NULL, `gender` TEXT NOT NULL, `ageMin` INTEGER NOT NULL, `ageMax` INTEGER NOT NULL, `avgUnitsForPercent10` REAL NOT NULL, `avgUnitsForPercent20` REAL NOT NULL, `avgUnitsForPercent30` REAL NOT NULL, `avgUnitsForPercent40` REAL NOT NULL, `avgUnitsForPercent50` REAL NOT NULL, `avgUnitsForPercent60` REAL NOT NULL, `avgUnitsForPercent70` REAL NOT NULL, `avgUnitsForPercent80` REAL NOT NULL, `avgUnitsForPercent90` REAL NOT NULL, PRIMARY KEY(`id`))")
            db.s("CREATE TABLE IF NOT EXISTS `UserData` (`deviceId` TEXT NOT NULL, `userId` TEXT NOT NULL, `gender` TEXT, `age` INTEGER, `acceptedDays` TEXT NOT NULL, `dailyStatus` TEXT, `remindersHour` INTEGER, `remindersMinute` INTEGER, `weeklyCalories` INTEGER, `weeklyUnits` REAL, `weeklyCosts` INTEGER, `applicationStartTimestamp` INTEGER NOT NULL, `remindersTurnOn` INTEGER NOT NULL, `showThisWeekInfo` INTEGER NOT NULL, `onbordingCompleted` INTEGER NOT NULL, PRIMARY KEY(`deviceId`))")
            db.s("CREATE TABLE IF NOT EXISTS `Discover` (`date` TEXT NOT NULL, `id` INTEGER NOT NULL, `slug` TEXT NOT NULL, `title` TEXT, `description` TEXT, `imageResourceId` TEXT, `imageUrl` TEXT, `imageLabel` TEXT, `link` TEXT, PRIMARY KEY(`date`))")
            db.s("CREATE TABLE IF NOT EXISTS `DiscoverSection` (`id` INTEGER NOT NULL, `title` TEXT, `position` INTEGER NOT NULL, `type` TEXT NOT NULL, `discover` INTEGER, `items` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.s("CREATE TABLE IF NOT EXISTS `Article` (`id` INTEGER NOT NULL, `header` TEXT NOT NULL, `slug` TEXT NOT NULL, `type` TEXT NOT NULL, `description` TEXT NOT NULL, `imageId` TEXT, `imageUrl` TEXT, `imageLabel` TEXT, `items` TEXT NOT NULL, `backgroundColor` TEXT, `buttonTitle` TEXT, `buttonStyle` TEXT, `buttonAction` TEXT, `buttonActionAndroid` TEXT, PRIMARY KEY(`id`))")
            db.s("CREATE TABLE IF NOT EXISTS `ArticleV2` (`id` INTEGER NOT NULL, `slug` TEXT NOT NULL, `published` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `type` TEXT NOT NULL, `destination` TEXT NOT NULL, `content` TEXT NOT NULL, `category` INTEGER NOT NULL, `analyticsTag` TEXT NOT NULL, `platform` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `buttonTitle` TEXT NOT NULL, `buttonAnalyticsTag` TEXT NOT NULL, `buttonUrl` TEXT NOT NULL, `buttonAccessibilityLabel` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `categoryLabel` TEXT NOT NULL, `categoryPosition` INTEGER NOT NULL, `relatedSectionTitle` TEXT, `relatedSectionDescription` TEXT, `relatedInfoPages` TEXT NOT NULL, `categoryView` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.s("CREATE TABLE IF NOT EXISTS `Notification` (`id` INTEGER NOT NULL, `slug` TEXT NOT NULL, `version` TEXT NOT NULL, `notification` TEXT, `text` TEXT, `url` TEXT, `freeDays` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.s("CREATE TABLE IF NOT EXISTS `Legal` (`id` INTEGER NOT NULL, `pageType` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `shouldAccept` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.s("CREATE TABLE IF NOT EXISTS `PledgeHistory` (`timestamp` INTEGER NOT NULL, `numberOfDays` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))")
            db.s("CREATE TABLE IF NOT EXISTS `DrinkDiaryDailyStatus` (`epochDay` INTEGER NOT NULL, `dayStatus` TEXT NOT NULL, PRIMARY KEY(`epochDay`))")
            // DrinkEntry is the only table whose key is AUTOINCREMENT. All other keys are plain
            // PRIMARY KEY columns whose values are supplied on insert.
            db.s("CREATE TABLE IF NOT EXISTS `DrinkEntry` (`epoch_day` INTEGER NOT NULL, `type_id` INTEGER NOT NULL, `strength_id` INTEGER NOT NULL, `quantity_id` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `tracking_id` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // INSERT OR REPLACE keeps a single row with this id, so repeated runs overwrite the
            // stored hash instead of failing or adding a duplicate.
            db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '58a432774737a9df4abe73007296217a')")
        }
    }

}
