/*
 * Routes many unrelated callback interfaces through one class whose behaviour depends on which
 * constructor built it. Each constructor stores a kind code and a delegate object, and each method
 * casts the delegate to the one type it needs. The constructors set up application metadata,
 * preferences with a backup-restore check, a thread pool, a content-info builder, window-insets
 * helpers or a hash set. The methods then act on that delegate: they read session settings, log
 * profile-install results, measure recycler children, bind calendar days and apply window insets.
 * Only onApplyInsets branches on the kind, so a method called on an instance built around a
 * different delegate fails its cast.
 */
package app.support.adapter

import android.content.ClipData
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.datastore.core.CorruptionException
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.a_2
import androidx.viewpager2.widget.ViewPager2
import app.accessibility.ViewCommand
import app.articles.DatabaseModule
import app.calendar.CalendarDayViewModel
import app.progress.calendar.CalendarSummaryViewHolder
import app.calendar.DayViewBinder
import app.callbacks.IndexedCallback
import app.callbacks.IndexedListener
import app.compat.CompatHolder
import app.coordinator.ChildParams
import app.datastore.CorruptionRecovery
import app.di.CachedProvider
import app.diagnostics.InstallDiagnostics
import app.factories.FreshFactory
import app.factories.SharedFactory
import app.files.ContextDirs
import app.flow.ContextSource
import app.flow.FlowSource
import app.flow.ValueCollector
import app.functions.FallbackProducer
import app.gmsapi.FailureRelay
import app.gmsclient.BindingReportCallbacks
import app.gmsclient.FailureListener
import app.gmsclient.ServiceClient
import app.gmsresult.ConnectionStatus
import app.graphics.BitmapSizes
import app.inject.ValueProvider
import app.lambdas.DispatchLambda
import app.memory.CacheKey
import app.memory.CacheValue
import app.memory.StrongCache
import app.memory.WeakCache
import app.pool.ConnectionPoolImpl
import app.profile.CombinedFactory
import app.profile.PagerAccessibility
import app.articles.TaggedHolder
import app.recycler.ChildBoundsCallback
import app.recycler.ChildLayoutParams
import app.reflect.InstanceConstructor
import app.articles.UserDataStore
import app.sessions.SessionRecord
import app.settings.SettingsSource
import app.sheet.ContentInfoCalls
import app.sheet.InsetsEdgeCallback
import app.sheet.SheetDialog
import app.tasks.TaskScheduler
import app.threads.PoolThreadFactory
import app.transport.EventPriority
import app.transport.PayloadEncoding
import app.transport.TransportEvent
import app.transport.TransportSource
import app.transportimpl.TransportSourceImpl
import app.util.core.ObjectsUtils
import app.viewcompat.ContentBuilder
import app.viewcompat.ContentPayload
import app.viewcompat.InsetsControllerImpl
import app.viewcompat.InsetsListener
import app.viewcompat.InsetsWrapper
import app.viewcompat.ViewFitsHelper
import com.google.gson.JsonIOException
import com.galmevex.quasalia.data.models.AppVersions
import com.galmevex.quasalia.data.models.DiaryDailyStatus
import com.galmevex.quasalia.data.models.DrinkDiaryDailyStatus
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Collections
import java.util.EnumSet
import java.util.HashSet
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Shared implementation of several callbacks; [kind] selects the behaviour where it differs
 * and [delegate] holds the object the selected behaviour works on.
 */
class AppServiceAdapter : InstanceConstructor, ChildBoundsCallback, InsetsListener, DatabaseModule, FlowSource,
    SettingsSource, ContentBuilder, InstallDiagnostics, ViewCommand, DayViewBinder, BindingReportCallbacks,
    FailureListener, StrongCache, CorruptionRecovery {

    /**
     * Holds whatever the chosen constructor built or was given. Every method casts it to one
     * concrete type, so calling a method whose type does not match the delegate throws
     * ClassCastException.
     */
    var delegate: Any? = null
    /**
     * Set once by every constructor. Among the methods, only onApplyInsets reads it: 5 selects the
     * sheet-dialog path and any other value the coordinator-layout path.
     */
    val kind: Int

    companion object {
        /**
         * Volatile, so a reference written by one thread is seen by readers on other threads
         * without locking. JvmField exposes it to Java callers as a plain static field.
         */
        @JvmField
        @Volatile
        var INSTANCE: AppServiceAdapter? = null
    }

    constructor(type: Int, value: Any?) {
        this.delegate = value
        this.kind = type
    }

    constructor(type: Int, flag: Boolean) {
        this.kind = type
    }

    constructor(apiService: UserDataStore) {
        this.kind = 1
        this.delegate = apiService
    }

    constructor(type: Int) {
        this.kind = type
        // Kind 12 gets a connection pool built on the shared scheduler, with minutes as its time
        // unit. Every other kind gets an empty HashSet, which items() later exposes.
        when (type) {
            12 -> {
                val unit = TimeUnit.MINUTES
                delegate = ConnectionPoolImpl(TaskScheduler.shared, unit)
            }
            else -> delegate = HashSet<Any?>()
        }
    }

    /**
     * Wraps an existing controller under kind 17. The helper's view is left null because the
     * controller is supplied directly.
     */
    constructor(instance: WindowInsetsController) {
        this.kind = 17
        val controllerImpl = InsetsControllerImpl(16, null)
        controllerImpl.controller = instance
        this.delegate = controllerImpl
    }

    constructor(view: View) {
        this.kind = 17
        // From API 30 the view gets the controller-based helper. Older releases fall back to
        // CompatHolder with the same code and view, so the instance is kind 17 either way.
        if (Build.VERSION.SDK_INT >= 30) {
            val controllerImpl = InsetsControllerImpl(16, view)
            controllerImpl.hostView = view
            this.delegate = controllerImpl
        } else {
            this.delegate = CompatHolder(16, view)
        }
    }

    constructor(context: Context, type: Int) {
        this.kind = type
        when (type) {
            13 -> {
                // GET_META_DATA is needed here, since without it getApplicationInfo leaves
                // metaData null.
                val bundle = context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                ).metaData
                // Bundle.EMPTY is used when the application declares no metadata. sessionEnabled,
                // samplingRate and sessionRestartTimeout then find no keys and return null instead
                // of failing the Bundle cast.
                this.delegate = bundle ?: Bundle.EMPTY
            }
            27 -> {
                // Builds a provider chain from the context, the shared factory and a fresh
                // factory. Only the outermost CachedProvider, around a CompatHolder, is kept as
                // the delegate.
                val contextSource = ContextSource(context)
                val sharedProvider = CachedProvider.of(SharedFactory.INSTANCE)
                val freshFactory = FreshFactory()
                val combinedProvider = CachedProvider.of(CombinedFactory(contextSource, sharedProvider, freshFactory))
                this.delegate = CachedProvider.of(CompatHolder(28, combinedProvider))
            }
            else -> {
                // These private-mode preferences become the delegate that clearState() empties.
                val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
                this.delegate = sharedPreferences

                val hygieneFileDirectory = ContextDirs.noBackupDir(context)
                val dontBackupMeFile = File(hygieneFileDirectory, "com.google.android.gms.appid-no-backup")
                // Work happens only while the marker file is absent. Once the file has been
                // created, later launches skip the whole check.
                if (!dontBackupMeFile.exists()) {
                    try {
                        if (dontBackupMeFile.createNewFile()) {
                            // Locks on this, the same monitor that @Synchronized gives clearState.
                            val empty = synchronized(this) { sharedPreferences.all.isEmpty() }
                            // A newly created marker next to non-empty preferences means the
                            // preferences existed before the marker did. The log treats this as a
                            // restored install, and the stored state is then wiped.
                            if (!empty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state")
                                clearState()
                            }
                        }
                    } catch (e2: IOException) {
                        // A failed file creation is only logged, at debug level when that level is
                        // loggable, and the preferences are left as they are.
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Error creating file in no backup dir: ${e2.message}")
                        }
                    }
                }
            }
        }
    }

    constructor(threadFactory: PoolThreadFactory) {
        this.kind = 14
        // With zero core threads, an unbounded maximum and a SynchronousQueue, each task goes
        // straight to an idle thread or starts a new one. Threads idle for 60 seconds end, so an
        // unused pool holds no threads.
        this.delegate = ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(),
            threadFactory
        )
    }

    constructor(clipData: ClipData, source: Int) {
        this.kind = 15
        // The setters change this builder and build() produces the payload from it. Setters must
        // therefore run before build() for their values to appear in the result.
        this.delegate = ContentInfoCalls.newBuilder(clipData, source)
    }

    /**
     * commit() writes synchronously and blocks until the write finishes. The method needs the
     * delegate to be the preferences opened by the context constructor.
     */
    @Synchronized
    fun clearState() {
        (delegate as SharedPreferences).edit().clear().commit()
    }

    override suspend fun updateSettings() = Unit

    @Suppress("UNCHECKED_CAST")
    fun items(): Set<Any?> = synchronized(this.delegate as HashSet<Any?>) {
        Collections.unmodifiableSet(delegate as HashSet<Any?>)
    }

    fun log(event: SessionRecord) {
        // Fetches the transport source from the provider on every call. The provider must yield a
        // TransportSourceImpl, or the cast fails.
        val transportSource = (delegate as ValueProvider).get() as TransportSource
        val encoding = PayloadEncoding("json")
        // Each call gets a JSON-encoded transport for the session stream and schedules exactly one
        // event at default priority.
        val transformer = DispatchLambda(6, this)
        (transportSource as TransportSourceImpl).getTransport("FIREBASE_APPQUALITY_SESSION", encoding, transformer)
            .schedule(TransportEvent(event, EventPriority.DEFAULT, null), IndexedCallback(6))
    }

    /**
     * Forwards the result unchanged to the relay held as the delegate.
     */
    override fun onConnectionFailed(result: ConnectionStatus) {
        (delegate as FailureRelay).onConnectionFailed(result)
    }

    override fun onSuspended(cause: Int) {
    }

    override fun get(key: CacheKey): CacheValue? {
        return null
    }

    override suspend fun collect(collector: ValueCollector) {
        // Hands the whole collection to the wrapped module and suspends for as long as its collect
        // does.
        return (this.delegate as DatabaseModule).collect(collector)
    }

    override fun recover(exception: CorruptionException): Any? {
        // Passes the corruption exception to the producer and returns its value unchanged.
        // Anything the producer throws propagates to the caller.
        return (this.delegate as FallbackProducer).produce(exception)
    }

    override fun sessionRestartTimeout(): Duration? {
        val metadata: BaseBundle = this.delegate as Bundle
        // Bundle.getInt returns 0 for a missing key, so only the containsKey check separates an
        // unset value (null) from an explicit zero. A stored 1800 becomes a 30-minute Duration.
        return if (metadata.containsKey("firebase_sessions_sessions_restart_timeout")) {
            metadata.getInt("firebase_sessions_sessions_restart_timeout").toDuration(DurationUnit.SECONDS)
        } else {
            null
        }
    }

    override fun perform(directionUp: View): Boolean {
        // The index comes from the view argument, so current item 3 gives 2. It is applied to the
        // pager held by the delegate, and only when that pager's C is true. The method returns
        // true whether or not the page changed.
        val currentPageDown = (directionUp as ViewPager2).currentItem - 1
        val viewPager = (this.delegate as PagerAccessibility).pager
        if (viewPager.C) {
            viewPager.d(currentPageDown, true)
        }
        return true
    }

    override fun build(): ContentPayload {
        // Builds from the builder's current state, so setters called afterwards do not change a
        // payload that was already built.
        return ContentPayload(CompatHolder((delegate as ContentInfo.Builder).build()))
    }

    override fun onResultReceived(
        resultCode: Int,
        resultExtras: Serializable?
    ) {

        // Maps installer result codes to their names. Code 9 and any unlisted code produce an
        // empty message.
        val resultCodeString: String = when (resultCode) {
            1 ->
                "RESULT_INSTALL_SUCCESS"
            2 ->
                "RESULT_ALREADY_INSTALLED"
            3 ->
                "RESULT_UNSUPPORTED_ART_VERSION"
            4 ->
                "RESULT_NOT_WRITABLE"
            5 ->
                "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 ->
                "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 ->
                "RESULT_IO_EXCEPTION"
            8 ->
                "RESULT_PARSE_EXCEPTION"
            10 ->
                "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 ->
                "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        // Codes 6, 7 and 8 are logged as errors with resultExtras cast to Throwable, so for those
        // codes the extras must be a Throwable or null. All other codes go to debug.
        when (resultCode) {
            6, 7, 8,
            -> Log.e("ProfileInstaller", resultCodeString, resultExtras as Throwable?)
            else -> Log.d("ProfileInstaller", resultCodeString)
        }
        (this.delegate as ProfileInstallReceiver).setResultCode(resultCode)
    }

    override fun sessionEnabled(): Boolean? {
        val metadata = this.delegate as Bundle
        // getBoolean returns false for a missing key, so presence is tested first in order to
        // return null when the value is unset.
        return if (metadata.containsKey("firebase_sessions_enabled")) metadata.getBoolean("firebase_sessions_enabled") else null
    }

    override fun set(key: CacheKey, bitmap: Bitmap, extras: Map<*, *>) {
        // The byte size is computed here from the bitmap's allocation and handed to the weak cache
        // along with the entry.
        val size = BitmapSizes.allocationBytes(bitmap)
        (delegate as WeakCache).set(key, bitmap, extras, size)
    }

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun samplingRate(): Double? {
        val metadata: BaseBundle = this.delegate as Bundle
        // getDouble would return 0.0 for a missing key, which could not be told apart from a
        // configured zero rate. Presence is therefore checked first.
        return if (metadata.containsKey("firebase_sessions_sampling_rate")) {
            metadata.getDouble("firebase_sessions_sampling_rate")
        } else {
            null
        }
    }

    override fun childAt(index: Int): View? {
        return (delegate as a_2).v(index)
    }

    override fun onServiceBindingReported(result: ConnectionStatus) {
        // Status code 0 counts as success, and any other code is a failure.
        val succeeded = result.statusCode == 0
        val client = delegate as ServiceClient
        if (succeeded) {
            // On success the client requests the service with a null first argument and its own
            // scopes, then returns without notifying the listener.
            client.requestService(null, client.scopes())
            return
        }
        // On failure the report reaches the client's listener only if one is set; otherwise it is
        // dropped.
        val failureListener = client.failureListener
        failureListener?.onConnectionFailed(result)
    }

    override fun parentEnd(): Int {
        val layoutManager = this.delegate as a_2
        return layoutManager.o - layoutManager.G()
    }

    override fun parentStart(): Int {
        return (this.delegate as a_2).J()
    }

    override fun setExtras(extras: Bundle) {
        // This setter and the two below mutate the same builder instance that build() later reads.
        ContentInfoCalls.setExtras(delegate as ContentInfo.Builder, extras)
    }

    override fun setLinkUri(pageContentUri: Uri) {
        ContentInfoCalls.setLinkUri(delegate as ContentInfo.Builder, pageContentUri)
    }

    override fun setFlags(flags: Int) {
        ContentInfoCalls.setFlags(delegate as ContentInfo.Builder, flags)
    }

    override fun childEnd(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ChildLayoutParams
        // Adding the bottom margin stretches the child's end past the value from z, so the margin
        // counts as part of the child's span. childStart mirrors this by subtracting the top
        // margin.
        return a_2.z(view) + layoutParams.bottomMargin
    }

    override fun childStart(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ChildLayoutParams
        return a_2.D(view) - layoutParams.topMargin
    }

    override fun create(view: View): TaggedHolder {
        // The listener wraps the summary view holder, so every holder created here refers back to
        // that same summary.
        return TaggedHolder(view, IndexedListener(20, this.delegate as CalendarSummaryViewHolder))
    }

    override fun bind(container: TaggedHolder, data: Any) {
        val calendarDay = data as CalendarDayViewModel
        // Today comes from the system clock in the default time zone, so the cutoff for future
        // dates follows the device's zone.
        val day = LocalDate.now()
        val calendarSummary = this.delegate as CalendarSummaryViewHolder
        val calendarDataProvider = calendarSummary.dataProvider()
        val date = calendarDay.date
        // Days after today get no status at all.
        var dayStatus: DiaryDailyStatus? = null
        // Today itself counts as past and is looked up.
        if (date.compareTo(day) <= 0) {
            // Entries are matched on epoch day. A past day with no matching entry, or an entry
            // whose status is null, is shown as NOT_ENTERED.
            val entry = calendarDataProvider.dailyStatuses.find {
                (it as DrinkDiaryDailyStatus).epochDay == date.toEpochDay()
            } as DrinkDiaryDailyStatus?
            dayStatus = entry?.dayStatus ?: DiaryDailyStatus.NOT_ENTERED
        }

        container.bindDay(calendarDay, status = dayStatus)

        // Both formatters use a fixed English locale, so the description text does not follow the
        // device language.
        val accessibilityDate = DateTimeFormatter.ofPattern("MMMM").withLocale(Locale.ENGLISH)
        val dateOutPutFormat = DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL).withLocale(Locale.ENGLISH)
        var summary = "Drink free days in ${calendarDataProvider.currentMonth.format(accessibilityDate)}: "
        // Each day is appended in full date form, followed by a comma and space. With no
        // drink-free days, the text is just the month prefix.
        calendarDataProvider.drinkFreeDays.forEach { summary += "${(it as LocalDate).format(dateOutPutFormat)}, " }
        // Set on the title on every bind, replacing the text from the previous call.
        calendarSummary.binding.title.contentDescription = summary
    }

    override fun construct(): Any {
        val type = delegate as Type
        // A raw EnumSet type carries no element type to build from, so it is rejected with Gson's
        // JsonIOException.
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumSet type: $type")
        }
        // Only the first type argument is read. For EnumSet<TimeUnit> it is TimeUnit's Class,
        // which yields an empty set. A wildcard or type variable is not a Class and falls to the
        // else branch.
        val elementType = type.getActualTypeArguments()[0]
        if (elementType is Class<*>) {
            // The element type is erased at runtime, so any enum type argument serves here.
            @Suppress("UNCHECKED_CAST")
            return EnumSet.noneOf(elementType as Class<TimeUnit>)
        } else {
            throw JsonIOException("Invalid EnumSet type: $type")
        }
    }

    override fun onApplyInsets(view: View, insets: InsetsWrapper): InsetsWrapper {
        when (kind) {
            5 -> {
                val dialog = this.delegate as SheetDialog
                // Any callback from an earlier insets pass is removed first, so the behaviour
                // never keeps one built with old insets.
                val previousCallback = dialog.edgeToEdgeCallback
                if (previousCallback != null) {
                    dialog.behavior.W.remove(previousCallback)
                }
                val createdCallback = InsetsEdgeCallback(dialog.sheetView, insets)
                dialog.edgeToEdgeCallback = createdCallback
                // The new callback gets the dialog window before it is registered.
                createdCallback.setWindow(dialog.window)
                val behavior = dialog.behavior
                val currentCallback = dialog.edgeToEdgeCallback
                val callbacks = behavior.W
                // Prevents adding the same callback twice if it is already in the list.
                if (!callbacks.contains(currentCallback)) {
                    callbacks.add(currentCallback)
                }
                return insets
            }
            else -> {
                val coordinatorLayout = this.delegate as CoordinatorLayout
                // Nothing is redone when the insets equal those stored on the previous pass.
                if (!ObjectsUtils.areEqual(coordinatorLayout.y, insets)) {
                    coordinatorLayout.y = insets
                    // The status-bar background is drawn only when the top system-window inset is
                    // positive, for example 24 pixels gives true and 0 gives false.
                    val drawStatusBarBackground = insets.systemWindowTop() > 0
                    coordinatorLayout.z = drawStatusBarBackground
                    // Drawing is skipped only when there is neither a status-bar background nor a
                    // view background, which lets the view system skip onDraw.
                    coordinatorLayout.setWillNotDraw(!drawStatusBarBackground && coordinatorLayout.background == null)
                    val insetsImpl = insets.impl
                    if (!insetsImpl.isConsumed()) {
                        val childCount = coordinatorLayout.childCount
                        for (i in 0 until childCount) {
                            val child = coordinatorLayout.getChildAt(i)
                            if (ViewFitsHelper.fitsSystemWindows(child) &&
                                (child.layoutParams as ChildParams).behavior != null &&
                                insetsImpl.isConsumed()
                            ) {
                                break
                            }
                        }
                    }
                    // A layout pass is requested only when the insets have changed, since this
                    // call sits inside the equality check.
                    coordinatorLayout.requestLayout()
                }
                return insets
            }
        }
    }
}
