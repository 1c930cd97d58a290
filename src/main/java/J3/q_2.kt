/*
 * Routes many small callback interfaces through one class: the integer kind picks the branch each
 * interface method runs, and target is the object that branch casts and works on. Menu selection
 * drives navigation through a nav controller. Cursor and transaction callbacks clear, count and
 * reschedule stored events and dropped-log metrics in SQLite. Task continuations unwrap a
 * messaging registration result or forward to Crashlytics helpers, and an input-content callback
 * turns IME content into a payload for a view. Each branch casts target to the type it expects, so
 * a kind paired with the wrong target throws ClassCastException.
 */
package J3

import U.V_2
import android.content.ClipData
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.util.Log
import android.view.MenuItem
import android.view.View
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.galmevex.quasalia.ui.modules.MainActivity
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture
import o0.f0_2
import app.articles.M_2

/**
 * Callback shared by several unrelated call sites; [kind] picks the behaviour
 * and [target] holds the object that behaviour works on.
 */
class q_2(
	val kind: Int,
	val target: Any?
) : y2.g_2, y2.b_2, y2.d_2, T2.i_2, H1.e, S1.a_2, R1.h_2, V.d_2, r3.d_2, C3.a_2, k7.q_2, Q.e {
	/**
	 * With no target given, kind 11 takes P6.b_2.d as its target and every other kind takes the
	 * topic string, which then() casts back to a String.
	 */
	constructor(kind: Int) : this(
		kind, target = when (kind) {
			11 -> P6.b_2.d
			else -> "phe-dfd-topic"
		}
	)
	
	/**
	 * Returns whether selecting the item led to navigation. Kind 5 navigates from the activity's
	 * controller with no options and returns false on any exception; other kinds treat target as
	 * the controller itself.
	 */
	override fun a(itemDelegate: MenuItem): Boolean = when (kind) {
		5 -> {
			val navController: u0.E_2 = (target as MainActivity).navController
			try {
				navController.m(itemDelegate.itemId, null, null)
				true
			} catch (e: Exception) {
				false
			}
		}
		
		else -> {
			val navController = target as u0.E_2
			// Both the current destination and its parent graph must be non-null, or the !! throws
			// before any navigation starts.
			val destination: u0.z_2 = navController.g()!!
			val graph: u0.C_2 = destination.m!!
			// The first set of four ids is used only when the graph lookup returns a u0.b_2; a
			// null result or any other type takes the second set.
			val isBottomNavMenuItem: Boolean = graph.m(itemDelegate.itemId, true) is u0.b_2
			val animEnter: Int
			val animExit: Int
			val animPopEnter: Int
			val animPopExit: Int
			if (isBottomNavMenuItem) {
				animEnter = 2130772024
				animExit = 2130772025
				animPopEnter = 2130772026
				animPopExit = 2130772027
			} else {
				animEnter = 2130837538
				animExit = 2130837539
				animPopEnter = 2130837540
				animPopExit = 2130837541
			}
			val popUpToSaveState: Boolean
			val popUpToId: Int
			// only items outside the secondary category pop back to the graph's start
			if ((itemDelegate.order and 0x30000) == 0) {
				// For example, order 0x10000 shares bits with the mask and takes the -1 branch
				// without saving state, while order 0 pops to the start id found from the
				// controller's graph.
				popUpToId = j2.a_2.t(navController.i()).s
				popUpToSaveState = true
			} else {
				popUpToId = -1
				popUpToSaveState = false
			}
			val navOptions: u0.G_2 = u0.G_2(
				true,
				true,
				popUpToId,
				false,
				popUpToSaveState,
				animEnter,
				animExit,
				animPopEnter,
				animPopExit
			)
			// Success needs navigate to return and the new current destination to satisfy l3.a_2.s
			// for the item id. Only IllegalArgumentException is turned into false; other
			// exceptions propagate.
			try {
				navController.m(itemDelegate.itemId, null, navOptions)
				val current: u0.z_2? = navController.g()
				current != null && l3.a_2.s(current, itemDelegate.itemId)
			} catch (e: IllegalArgumentException) {
				false
			}
		}
	}
	
	/**
	 * Kind 6 serialises a session event to text and returns its bytes in the C6.a_2.a charset.
	 * Other kinds walk a grouped-count cursor and record each row as dropped for age.
	 */
	override fun apply(input: Any?): Any? {
		return when (kind) {
			6 -> {
				val message: O3.F_2 = input as O3.F_2
				val data: String = O3.G_2.b.b(message)
				Log.d("EventGDTLogger", "Session Event Type: SESSION_START")
				data.toByteArray(C6.a_2.a)
			}
			
			else -> {
				val cursor: Cursor = input as Cursor
				val store = target as R1.j_2
				// Column 0 is the count and column 1 the transport name, matching the GROUP BY
				// query in kind 9 of c(). The method returns null whether or not any rows exist.
				while (cursor.moveToNext()) {
					val count: Int = cursor.getInt(0)
					val transportName: String? = cursor.getString(1)
					store.s(count, N1.c_2.MESSAGE_TOO_OLD, transportName)
				}
				null
			}
		}
	}
	
	/**
	 * Kind 16 builds its component through the Crashlytics registrar. Other kinds ignore the
	 * container and return target unchanged.
	 */
	override fun b(container: z4.t_2): Any? {
		return when (kind) {
			16 -> CrashlyticsRegistrar.a(target as CrashlyticsRegistrar, container)
			else -> target
		}
	}
	
	override fun c(): Any? {
		return when (kind) {
			7 -> {
				val store = (target as Q1.k_2).i as R1.j_2
				val database: SQLiteDatabase = store.a()
				// Both statements share one transaction, so dropped counts are cleared only
				// together with the new upload timestamp. If either throws,
				// setTransactionSuccessful is skipped and endTransaction rolls both back.
				database.beginTransaction()
				try {
					database.compileStatement("DELETE FROM log_event_dropped").execute()
					database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.m.a())
						.execute()
					database.setTransactionSuccessful()
				} finally {
					database.endTransaction()
				}
				null
			}
			
			8 -> {
				val store = target as R1.j_2
				val metricsBuilder = M_2()
				val map = HashMap<Any?, Any?>()
				val database: SQLiteDatabase = store.a()
				database.beginTransaction()
				// R1.j_2.C receives the cursor with an r_2 handler that fills map and
				// metricsBuilder. The cast assumes the value C returns is the N1.a_2 metrics
				// object.
				val metrics: N1.a_2 = try {
					val result = R1.j_2.C(
						database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>()),
						r_2(store, map, metricsBuilder, 4)
					) as N1.a_2
					database.setTransactionSuccessful()
					result
				} finally {
					database.endTransaction()
				}
				metrics
			}
			
			9 -> {
				val store = target as R1.j_2
				// Cutoff is store.m.a() minus store.o.d. For example, 1,000,000 minus 600,000
				// gives 400,000, so rows with timestamp_ms below 400,000 are counted per transport
				// and then deleted.
				val cutoff: Long = store.m.a() - store.o.d
				val database: SQLiteDatabase = store.a()
				database.beginTransaction()
				val deleted: Int = try {
					val selectionArgs = arrayOf(cutoff.toString())
					R1.j_2.C(
						database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", selectionArgs),
						q_2(12, store)
					)
					// Counting runs before the delete in the same transaction, so the recorded
					// drops cover the same rows that are removed. The number deleted is returned.
					val count = database.delete("events", "timestamp_ms < ?", selectionArgs)
					database.setTransactionSuccessful()
					count
				} finally {
					database.endTransaction()
				}
				deleted
			}
			
			else -> {
				val scheduler = target as Q1.m_2
				val database: SQLiteDatabase = (scheduler.b as R1.j_2).a()
				database.beginTransaction()
				val contexts: ArrayList<K1.j_2> = try {
					// The join selects only contexts that still have at least one event, and
					// distinct keeps each one once.
					val cursor: Cursor = database.rawQuery(
						"SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
						arrayOf<String>()
					)
					val result = try {
						val list = ArrayList<K1.j_2>()
						while (cursor.moveToNext()) {
							val builder: app.articles.B_2 = K1.j_2.a()
							builder.d(cursor.getString(1))
							builder.n = U1.a_2.b(cursor.getInt(2))
							val extras: String? = cursor.getString(3)
							// Extras are stored as Base64 text and decoded with default flags; a
							// null column leaves extras null.
							builder.m = if (extras == null) null else Base64.decode(extras, 0)
							list.add(builder.b())
						}
						list
					} finally {
						// The cursor is closed even when building a context throws, before the
						// transaction ends.
						cursor.close()
					}
					database.setTransactionSuccessful()
					result
				} finally {
					database.endTransaction()
				}
				// Scheduling runs after the transaction ends, calling scheduler.c.a with 1 and
				// false for each collected context.
				for (context in contexts) {
					scheduler.c.a(context, 1, false)
				}
				null
			}
		}
	}
	
	override fun d(listener: C3.c_2?) {
		when (kind) {
			17 -> CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, listener)
			else -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, listener)
		}
	}
	
	/**
	 * Passes IME-committed content to the view in target and returns true only when V_2.l returns
	 * null.
	 */
	override fun e(inputContent: v1.b_2, flags: Int, opts: Bundle?): Boolean {
		var opts = opts
		val sdkInt = Build.VERSION.SDK_INT
		// the caller asked for a read permission grant on the content
		if (sdkInt >= 25 && (flags and 1) != 0) {
			try {
				(inputContent.m as X.g_2).a()
			} catch (e: Exception) {
				Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
				return false
			}
			val inputContentInfo = (inputContent.m as X.g_2).d() as Parcelable
			// The caller's bundle is copied rather than edited, then the content info is added
			// under the compat extra key.
			opts = if (opts == null) Bundle() else Bundle(opts)
			opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
		}
		val contentInfo: X.g_2 = inputContent.m as X.g_2
		val clip: ClipData = ClipData(contentInfo.c(), ClipData.Item(contentInfo.e()))
		// API 31 and above uses the L3.c_2 builder and older levels use U.e; both receive the clip
		// and the value 2.
		val builder: U.d_2 = if (sdkInt >= 31) {
			L3.c_2(clip, 2)
		} else {
			U.e().apply { m = clip; n = 2 }
		}
		builder.u(contentInfo.b())
		builder.t(opts)
		val payload: U.g_2 = builder.j()
		return V_2.l(target as View, payload) == null
	}
	
	override fun n(task: y2.h_2): Any? {
		return when (kind) {
			1 -> {
				val task0 = task as y2.o_2
				// Under the task's lock: a canceled task throws CancellationException, an
				// IOException failure is rethrown as it is, any other failure is wrapped in
				// RuntimeExecutionException, and otherwise the stored result is returned.
				val rawResult: Any? = synchronized(task0.a) {
					app.profile.B_2.j("Task is not yet complete", task0.c)
					if (task0.d) throw CancellationException("Task is already canceled.")
					if (IOException::class.java.isInstance(task0.f)) {
						throw IOException::class.java.cast(task0.f)
					}
					val error: Exception? = task0.f
					if (error != null) {
						throw RuntimeExecutionException(error)
					}
					task0.e
				}
				val rawResultBundle = rawResult as Bundle?
				if (rawResultBundle == null) throw IOException("SERVICE_NOT_AVAILABLE")
				// Checks registration_id first, then unregistered, then error. "RST" becomes
				// INSTANCE_ID_RESET, any other error text becomes the message, and a bundle with
				// none of the three is logged and reported as SERVICE_NOT_AVAILABLE.
				var sentId: String? = rawResultBundle.getString("registration_id")
				if (sentId == null) {
					sentId = rawResultBundle.getString("unregistered")
					if (sentId == null) {
						val errorString: String? = rawResultBundle.getString("error")
						if ("RST" == errorString) throw IOException("INSTANCE_ID_RESET")
						if (errorString != null) throw IOException(errorString)
						Log.w("FirebaseMessaging", "Unexpected response: $rawResultBundle", Throwable())
						throw IOException("SERVICE_NOT_AVAILABLE")
					}
				}
				sentId
			}
			
			19 -> SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
			20 -> Utils.a(target as CountDownLatch, task)
			21 -> CrashlyticsWorker.d(target as Runnable, task)
			else -> CrashlyticsWorker.e(target as y2.g_2, task)
		}
	}
	
	override fun p(node: i7.t_2, depth: Int) {
		// intentionally empty
	}
	
	/**
	 * Appends the text of i7.e, i7.d_2 and i7.c_2 nodes to the StringBuilder in target as they are
	 * visited; other node types add nothing, and depth is unused.
	 */
	override fun q(node: i7.t_2, depth: Int) {
		val builder = target as StringBuilder
		if (node is i7.e) {
			builder.append(node.G())
		} else if (node is i7.d_2) {
			builder.append(node.G())
		} else if (node is i7.c_2) {
			builder.append(node.G())
		}
	}
	
	/**
	 * Kind 2 passes the intent to H_2.b, kind 3 calls c(null) on the J_2's b, and other kinds
	 * cancel the scheduled future without interrupting it.
	 */
	override fun t(task: y2.h_2) {
		when (kind) {
			2 -> H_2.b(target as Intent)
			3 -> (target as J_2).b.c(null)
			else -> (target as ScheduledFuture<*>).cancel(false)
		}
	}
	
	/**
	 * Queues an "S" operation for the topic in the subscriber's store under its lock and links it
	 * to a new completion source. It then calls subscriber.h() and returns the task tied to that
	 * source.
	 */
	override fun then(result: Any?): y2.h_2 {
		val topic: String = target as String
		val subscriber: E_2 = result as E_2
		val operation: B_2 = B_2("S", topic)
		val store: C_2 = subscriber.h
		synchronized(store) {
			store.b.j(operation.c)
		}
		val completionSource = y2.i_2()
		subscriber.a(operation, completionSource)
		val pending: y2.o_2 = completionSource.a
		subscriber.h()
		return pending
	}
	
	override fun y() {
		(target as f0_2).a()
	}
}
