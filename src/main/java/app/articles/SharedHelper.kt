/*
 * Holds two untyped slots, target and extra, plus an integer kind, and lets unrelated pieces of
 * work reuse one class. The constructor chosen decides what goes into the slots, and each method
 * casts them to the types it expects, so calling a method on an instance built for another purpose
 * fails with ClassCastException. The work covers memory-cache lookup and key building for image
 * requests, forwarding page lifecycle events to a parent manager and logging them, and posting
 * font results to a Handler. It also covers a cross-process file lock, a version-checked
 * content-resolver string cache, and backend class lookup from service metadata. The remaining
 * methods hand callbacks to an executor, map a stream, or drop finished tasks from their trackers.
 */
package app.articles

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.BaseBundle
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.util.SparseIntArray
import android.view.View

import callbacks.FontCallback
import channels.EventChannel
import channels.EventSender
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.internal.measurement.A2_2
import com.google.android.gms.internal.measurement.G_2
import com.google.android.gms.internal.measurement.M1_2
import com.google.android.gms.internal.measurement.N1_2
import com.google.android.gms.internal.measurement.P1_2
import com.google.android.gms.internal.measurement.V1_2
import com.google.android.gms.internal.measurement.V_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.r_2
import com.google.android.gms.internal.measurement.t_2
import com.google.android.gms.internal.measurement.zzhe
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.FreeDay
import dispatch.CallbackRunnable
import events.ChangeListener
import fontsupport.FailureNotifier
import fontsupport.FontResult
import fragments.CallbackEntry
import fragments.Page
import fragments.PageManager
import http.CallbackAdapter
import http.RemoteCall
import http.RemoteResponse
import http.ResponseCallback
import imagecache.BitmapCache
import imagecache.CacheEntry
import imagecache.CacheKey
import imagedecode.SizeMath
import imageengine.LoadChain
import imagekeys.KeyMaker
import imageloader.LoadListener
import imageloader.LoaderCore
import imagesize.PixelDim
import imagesize.ScaleMode
import imagesize.TargetSize
import imagesource.SourceKind
import imagetransform.BitmapTransform
import imageutil.BitmapConfigs
import imageutil.RequestChecks
import imaging.LoadOptions
import imaging.LoadRequest
import imaging.LoadSuccess
import ipc.CompatMessenger
import logging.LogTree
import messaging.TaskTracker
import persistence.TransactionRunner
import remote.ApiService
import runnables.IndexedRunnable
import streams.MappingCollector
import streams.Stream
import streams.StreamCollector
import tasks.CompletionListener
import tasks.PendingTask
import tasks.TaskSource
import tracking.RequestRegistry
import watchers.ResetObserver

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.InvocationTargetException
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

class SharedHelper : Stream<Any?>, CompletionListener<Any?>, ChangeListener, ResponseCallback<Any?> {

    /**
     * Numeric tag set by the constructors (3, 4, 6, 8 and 16 here, and 2 through acquireFileLock);
     * onComplete reads it, with 9 meaning the slots hold a registry and its key, and any other
     * value meaning a TaskTracker and a TaskSource.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Leaves both slots null.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * extra starts null so that the first getBackendFactory call reads the service metadata and
     * stores the resulting map in extra.
     */
    constructor(context: Context) {
        kind = 6
        this.extra = null
        this.target = context
    }

    /**
     * acquireFileLock uses this form with the FileChannel as target, 2 as kind and the FileLock as
     * extra, which is the layout releaseLock casts back.
     */
    constructor(target: Any?, kind: Int, extra: Any?) {
        this.kind = kind
        this.target = target
        this.extra = extra
    }

    /**
     * marker is not stored; apart from taking extra first, this sets the same three fields as the
     * previous constructor.
     */
    constructor(extra: Any?, target: Any?, kind: Int, marker: Boolean) {
        this.kind = kind
        this.extra = extra
        this.target = target
    }



    /**
     * submit later casts extra to EventSender<Unit> and offers Unit to it; the table names are
     * kept in target.
     */
    constructor(tables: Array<String>, channel: EventChannel<Unit>) {
        kind = 4
        this.extra = channel
        this.kind = 4
        this.target = tables
    }

    /**
     * Both slots get their own SparseIntArray; clearCache empties only the one in target.
     */
    constructor() {
        kind = 3
        this.target = SparseIntArray()
        this.extra = SparseIntArray()
    }

    /**
     * The dispatch methods iterate target and read the parent from the PageManager in extra.
     * Iterating a CopyOnWriteArrayList walks a snapshot, so entries added or removed while an
     * event is being dispatched do not affect that pass.
     */
    constructor(manager: PageManager) {
        kind = 16
        this.target = CopyOnWriteArrayList<CallbackEntry>()
        this.extra = manager
    }

    /**
     * Exactly one slot ends up non-null: a platform Messenger in target for the
     * android.os.IMessenger descriptor, or a CompatMessenger in extra for the compat descriptor.
     * Any other descriptor is logged and rejected with RemoteException, and reading
     * interfaceDescriptor can itself throw it.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {

        this.kind = 8

        val localInterfaceDescriptor = binder.interfaceDescriptor
        if (localInterfaceDescriptor == "android.os.IMessenger") {
            this.target = Messenger(binder)
            this.extra = null
        } else {
            if ("com.google.android.gms.iid.IMessengerCompat" != localInterfaceDescriptor) {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: " + localInterfaceDescriptor)
                throw RemoteException()
            }
            this.extra = CompatMessenger(binder)
            this.target = null
        }
    }


    @JvmField
    var target: Any? = null

    @JvmField
    var extra: Any? = null

    /**
     * Valid only on an instance from the no-argument constructor; the array in extra keeps its
     * contents.
     */
    fun clearCache() {
        val sparseIntArray = this.target as SparseIntArray
        sparseIntArray.clear()
    }

    /**
     * Returns a cached entry only if the request allows memory-cache reads, the key is found in
     * the strong cache or else the weak cache, and the bitmap suits the request's config, sampling
     * and target size; any other outcome is null, which tells the caller to load normally.
     */
    fun readFromMemoryCache(
        request: LoadRequest,
        key: CacheKey,
        size: TargetSize,
        scale: ScaleMode
    ): CacheEntry? {

        if (!request.memoryCachePolicy.readEnabled) {
            return null
        }
        // Reading the lazy value creates the memory cache if it did not exist yet; a null cache is
        // treated as a miss.
        val cache = (this.target as LoaderCore).memoryCacheLazy.value as BitmapCache?
        var entry: CacheEntry?
        if (cache != null) {
            entry = cache.strongCache.get(key)
            if (entry == null) {
                entry = cache.weakCache.get(key)
            }
        } else {
            entry = null
        }

        if (entry != null) {
            val bitmap = entry.bitmap
            val config = bitmap.config
            // A bitmap without a config is checked as if it were ARGB_8888.
            val safeConfig = if (config == null) Bitmap.Config.ARGB_8888 else config
            this.extra as SharedService
            val valid: Boolean = run check@{
                if (!SharedService.isConfigAllowed(request, safeConfig)) {
                    return@check false
                }
                val sampledValue = entry.extras.get("coil#is_sampled")
                val sampled: Boolean? = if (sampledValue is Boolean) sampledValue else null
                val isSampled = if (sampled != null) sampled else false
                // For an ORIGINAL-size request only an unsampled bitmap qualifies, because a
                // sampled one was decoded smaller than its source.
                if (size == TargetSize.ORIGINAL) {
                    return@check !isSampled
                }
                // A transformed entry was keyed with the size string its transformations ran at,
                // so it is reused only for that exact size and the pixel checks below are skipped.
                val transformationSize = key.extras.get("coil#transformation_size") as String?
                if (transformationSize != null) {
                    return@check transformationSize == size.toString()
                }
                val width = bitmap.width
                val height = bitmap.height
                val widthDim = size.width
                // A dimension that is not given in pixels counts as unbounded (Int.MAX_VALUE),
                // which the exact check below accepts for any bitmap size.
                val targetWidth = if (widthDim is PixelDim) widthDim.px else Int.MAX_VALUE
                val heightDim = size.height
                val targetHeight = if (heightDim is PixelDim) heightDim.px else Int.MAX_VALUE
                // multiplier is what SizeMath returns for this bitmap size, target size and scale
                // mode; the checks below compare it with 1.0.
                val multiplier = SizeMath.multiplier(width, height, targetWidth, targetHeight, scale)
                val inexact = RequestChecks.allowsInexactSize(request)
                if (inexact) {
                    // When inexact sizes are allowed the multiplier is capped at 1.0 and the entry
                    // is accepted if either scaled side lands within one pixel of its target: a
                    // 200×100 bitmap with multiplier 0.5 and a target width of 100 gives 100 − 200
                    // × 0.5 = 0, which passes.
                    val capped = if (multiplier > 1.0) 1.0 else multiplier
                    if (Math.abs(targetWidth - width * capped) <= 1.0 || Math.abs(targetHeight - capped * height) <= 1.0) {
                        return@check true
                    }
                } else if ((targetWidth == Int.MIN_VALUE || targetWidth == Int.MAX_VALUE || Math.abs(targetWidth - width) <= 1)
                    && (targetHeight == Int.MIN_VALUE || targetHeight == Int.MAX_VALUE || Math.abs(targetHeight - height) <= 1)
                ) {
                    return@check true
                }
                // Last decision: reject when an exact size is required and the multiplier is not
                // 1.0, or when the bitmap would be scaled up (above 1.0) and was sampled; a
                // multiplier of exactly 1.0 is always accepted here.
                !(multiplier != 1.0 && !inexact || multiplier > 1.0 && isSampled)
            }
            if (valid) {
                return entry
            }
        }
        return null
    }


    /**
     * A key set on the request wins outright. Otherwise the first registered keyer whose class
     * matches the data and returns a non-null string supplies the base key; with none, the result
     * is null and the request is neither read from nor written to the memory cache.
     */
    fun computeCacheKey(request: LoadRequest, data: Any, options: LoadOptions, listener: LoadListener): CacheKey? {

        val presetKey = request.memoryCacheKey
        if (presetKey != null) {
            return presetKey
        }
        val keyers = (this.target as LoaderCore).components.keyers
        val keyerCount = keyers.size
        var _key: String? = null
        var index = 0
        while (index < keyerCount) {
            val pair = keyers.get(index) as Pair<*, *>
            val keyer = pair.first as KeyMaker<Any>
            // isAssignableFrom lets a keyer registered for a supertype match subclasses too, so
            // list order decides which of several matching keyers is tried first.
            if ((pair.second as Class<*>).isAssignableFrom(data.javaClass)) {
                _key = keyer.key(data, options)
                if (_key != null) {
                    break
                }
            }
            index++
        }

        if (_key == null) {
            return null
        }
        val cacheKeys = request.parameters.entryMap as Map<*, *>
        val empty = emptyMap<String, String?>()
        val extras: Map<String, String?>
        // Requests without parameters share one empty map instead of allocating a new one each
        // time.
        if (cacheKeys.isEmpty()) {
            extras = empty
        } else {
            extras = LinkedHashMap()
            val iterator = cacheKeys.entries.iterator()
            if (iterator.hasNext()) {
                androidx.lifecycle.J_2.z(iterator.next().value)
                throw NullPointerException()
            }
        }

        val transformations = request.transformations
        // With no transformations and no extras the key carries only the base string, so two plain
        // requests for the same data share one cache entry.
        if (transformations.isEmpty() && extras.isEmpty()) {
            return CacheKey(_key, empty)
        }
        // Copied so that adding the transformation entries does not modify extras.
        val metadata: MutableMap<String, String?> = extras.toMutableMap()
        if (transformations.isNotEmpty()) {
            var i = 0
            val size = transformations.size
            while (i < size) {
                val transformation = transformations.get(i) as BitmapTransform
                // Each transformation adds an entry named by its index, holding its cache key. The
                // requested size is stored too, so readFromMemoryCache can match it exactly.
                metadata.put(androidx.lifecycle.J_2.k(i, "coil#transformation_"), transformation.cacheKey)
                ++i
            }

            metadata.put("coil#transformation_size", options.size.toString())
        }

        return CacheKey(_key, metadata)
    }




    /**
     * Forwards the event to the parent manager's dispatcher first, always with onlyRecursive true,
     * and then logs it once for each local entry that applies; the parent therefore hears about a
     * child page before this manager's entries do. The other dispatch methods below follow the
     * same order.
     */
    fun dispatchResumed(page: Page, onlyRecursive: Boolean) {
        val _frag = this.extra as PageManager
        val w_fragment = _frag.parent
        if (w_fragment != null) {
            w_fragment.ownerManager().lifecycleDispatcher.dispatchResumed(page, true)
        }

        val iterator = (this.target as CopyOnWriteArrayList<CallbackEntry>).iterator()
        while (true) {
            while (iterator.hasNext()) {
                val entry = iterator.next()
                // When the event comes up from a child manager (onlyRecursive true), entries
                // registered without the recursive flag are skipped, so they only see events for
                // pages that this manager owns directly.
                if (onlyRecursive && !entry.recursive) {
                } else {
                    LogTree.root.log(page.javaClass.simpleName + " RESUMED")
                }
            }
            return
        }
    }

    /**
     * Same forwarding and filtering as dispatchResumed, logging STARTED.
     */
    fun dispatchStarted(page: Page, onlyRecursive: Boolean) {
        val _frag = this.extra as PageManager
        val w_fragment = _frag.parent
        if (w_fragment != null) {
            w_fragment.ownerManager().lifecycleDispatcher.dispatchStarted(page, true)
        }

        val iterator = (this.target as CopyOnWriteArrayList<CallbackEntry>).iterator()
        while (true) {
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (onlyRecursive && !entry.recursive) {
                } else {
                    LogTree.root.log(page.javaClass.simpleName + " STARTED")
                }
            }
            return
        }
    }

    /**
     * Same pattern, logging STOPPED.
     */
    fun dispatchStopped(page: Page, onlyRecursive: Boolean) {
        val _frag = this.extra as PageManager
        val w_fragment = _frag.parent
        if (w_fragment != null) {
            w_fragment.ownerManager().lifecycleDispatcher.dispatchStopped(page, true)
        }

        val iterator = (this.target as CopyOnWriteArrayList<CallbackEntry>).iterator()
        while (true) {
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (onlyRecursive && !entry.recursive) {
                } else {
                    LogTree.root.log(page.javaClass.simpleName + " STOPPED")
                }
            }
            return
        }
    }

    /**
     * Same pattern, logging PAUSED.
     */
    fun dispatchPaused(page: Page, onlyRecursive: Boolean) {
        val _frag = this.extra as PageManager
        val w_fragment = _frag.parent
        if (w_fragment != null) {
            w_fragment.ownerManager().lifecycleDispatcher.dispatchPaused(page, true)
        }

        val iterator = (this.target as CopyOnWriteArrayList<CallbackEntry>).iterator()
        while (true) {
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (onlyRecursive && !entry.recursive) {
                } else {
                    LogTree.root.log(page.javaClass.simpleName + " PAUSED")
                }
            }
            return
        }
    }

    /**
     * The bundle is passed up to the parent unchanged; each matching entry logs SAVED INSTANCE
     * STATE.
     */
    fun dispatchSaveInstanceState(page: Page, bundle: Bundle?, onlyRecursive: Boolean) {
        val _frag = this.extra as PageManager
        val w_fragment = _frag.parent
        if (w_fragment != null) {
            w_fragment.ownerManager().lifecycleDispatcher.dispatchSaveInstanceState(page, bundle, true)
        }

        val iterator = (this.target as CopyOnWriteArrayList<CallbackEntry>).iterator()
        while (true) {
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (onlyRecursive && !entry.recursive) {
                } else {
                    LogTree.root.log(page.javaClass.simpleName + " SAVED INSTANCE STATE")
                }
            }
            return
        }
    }

    /**
     * Same pattern, logging DESTROYED.
     */
    fun dispatchDestroyed(page: Page, onlyRecursive: Boolean) {
        val _frag = this.extra as PageManager
        val w_fragment = _frag.parent
        if (w_fragment != null) {
            w_fragment.ownerManager().lifecycleDispatcher.dispatchDestroyed(page, true)
        }

        val iterator = (this.target as CopyOnWriteArrayList<CallbackEntry>).iterator()
        while (true) {
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (onlyRecursive && !entry.recursive) {
                } else {
                    LogTree.root.log(page.javaClass.simpleName + " DESTROYED")
                }
            }
            return
        }
    }

    /**
     * Requires the manager to have a host, since host!! throws NullPointerException when it is
     * null.
     */
    fun dispatchAttached(page: Page, onlyRecursive: Boolean) {
        val _frag = this.extra as PageManager
        val context = _frag.host!!.context
        val w_fragment = _frag.parent
        if (w_fragment != null) {
            w_fragment.ownerManager().lifecycleDispatcher.dispatchAttached(page, true)
        }

        val iterator = (this.target as CopyOnWriteArrayList<CallbackEntry>).iterator()
        while (true) {
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (onlyRecursive && !entry.recursive) {
                } else {
                    LogTree.root.log(page.javaClass.simpleName + " ATTACHED")
                }
            }
            return
        }
    }

    /**
     * The log line records whether the page was created with saved state, so a restore can be told
     * apart from a fresh creation.
     */
    fun dispatchCreated(page: Page, bundle: Bundle?, onlyRecursive: Boolean) {
        val _frag = this.extra as PageManager
        val w_fragment = _frag.parent
        if (w_fragment != null) {
            w_fragment.ownerManager().lifecycleDispatcher.dispatchCreated(page, bundle, true)
        }

        val iterator = (this.target as CopyOnWriteArrayList<CallbackEntry>).iterator()
        while (true) {
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (onlyRecursive && !entry.recursive) {
                } else {
                    LogTree.root.log(page.javaClass.simpleName + " CREATED " + if (bundle == null) "(STATE IS NULL)" else "(STATE IS NOT NULL)")
                }
            }
            return
        }
    }

    /**
     * Same as dispatchCreated, with ACTIVITY CREATED and the saved-state note in the log line.
     */
    fun dispatchActivityCreated(page: Page, bundle: Bundle?, onlyRecursive: Boolean) {

        val _frag = this.extra as PageManager
        val w_fragment = _frag.parent
        if (w_fragment != null) {
            w_fragment.ownerManager().lifecycleDispatcher.dispatchActivityCreated(page, bundle, true)
        }

        val iterator = (this.target as CopyOnWriteArrayList<CallbackEntry>).iterator()
        while (true) {
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (onlyRecursive && !entry.recursive) {
                } else {
                    LogTree.root.log(page.javaClass.simpleName + " ACTIVITY CREATED " + if (bundle == null) "(STATE IS NULL)" else "(STATE IS NOT NULL)")
                }
            }
            return
        }
    }

    /**
     * Needs a non-null host like dispatchAttached; the parent is notified, and the local loop
     * writes no log line for this event.
     */
    fun dispatchPreCreated(onlyRecursive: Boolean) {
        val _frag = this.extra as PageManager
        val context = _frag.host!!.context
        val w_fragment = _frag.parent
        if (w_fragment != null) {
            w_fragment.ownerManager().lifecycleDispatcher.dispatchPreCreated(true)
        }

        val iterator = (this.target as CopyOnWriteArrayList<CallbackEntry>).iterator()
        while (true) {
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (onlyRecursive && !entry.recursive) {
                } else {
                }
            }
            return
        }
    }

    /**
     * The view and bundle go to the parent unchanged; the log line notes whether saved state was
     * present.
     */
    fun dispatchViewCreated(page: Page, view: View, bundle: Bundle?, onlyRecursive: Boolean) {
        val _frag = this.extra as PageManager
        val w_fragment = _frag.parent
        if (w_fragment != null) {
            w_fragment.ownerManager().lifecycleDispatcher.dispatchViewCreated(page, view, bundle, true)
        }

        val iterator = (this.target as CopyOnWriteArrayList<CallbackEntry>).iterator()
        while (true) {
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (onlyRecursive && !entry.recursive) {
                } else {
                    LogTree.root.log(page.javaClass.simpleName + " VIEW CREATED " + if (bundle == null) "(STATE IS NULL)" else "(STATE IS NOT NULL)")
                }
            }
            return
        }
    }

    /**
     * Same pattern, logging DETACHED.
     */
    fun dispatchDetached(page: Page, onlyRecursive: Boolean) {
        val _frag = this.extra as PageManager
        val w_fragment = _frag.parent
        if (w_fragment != null) {
            w_fragment.ownerManager().lifecycleDispatcher.dispatchDetached(page, true)
        }

        val iterator = (this.target as CopyOnWriteArrayList<CallbackEntry>).iterator()
        while (true) {
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (onlyRecursive && !entry.recursive) {
                } else {
                    LogTree.root.log(page.javaClass.simpleName + " DETACHED")
                }
            }
            return
        }
    }

    /**
     * Only the parent dispatcher is notified; the local loop writes no log line.
     */
    fun dispatchPreStarted(onlyRecursive: Boolean) {
        val _frag = this.extra as PageManager
        val w_fragment = _frag.parent
        if (w_fragment != null) {
            w_fragment.ownerManager().lifecycleDispatcher.dispatchPreStarted(true)
        }

        val iterator = (this.target as CopyOnWriteArrayList<CallbackEntry>).iterator()
        while (true) {
            while (iterator.hasNext()) {
                val _callback_pair = iterator.next()
                if (onlyRecursive && !_callback_pair.recursive) {
                } else {
                }
            }
            return
        }
    }

    /**
     * Same pattern, logging VIEW DESTROYED.
     */
    fun dispatchViewDestroyed(page: Page, onlyRecursive: Boolean) {
        val _frag = this.extra as PageManager
        val w_fragment = _frag.parent
        if (w_fragment != null) {
            w_fragment.ownerManager().lifecycleDispatcher.dispatchViewDestroyed(page, true)
        }

        val iterator = (this.target as CopyOnWriteArrayList<CallbackEntry>).iterator()
        while (true) {
            while (iterator.hasNext()) {
                val _callback_pair = iterator.next()
                if (onlyRecursive && !_callback_pair.recursive) {
                } else {
                    LogTree.root.log(page.javaClass.simpleName + " VIEW DESTROYED")
                }
            }
            return
        }
    }

    /**
     * The contents of set do not reach the sender; each call offers the single Unit value, so
     * listeners learn only that a change happened.
     */
    fun submit(set: Set<*>) {
        val signal = Unit
        (this.extra as EventSender<Unit>).offerValue(signal)
    }

    /**
     * Status 0 posts an IndexedRunnable (tag 9) carrying the typeface; any other status posts a
     * FailureNotifier with that status. Both run on the Handler's thread, not the caller's.
     */
    fun deliverResult(result: FontResult) {
        val status = result.status
        val handler = this.extra as Handler
        val callback = this.target as FontCallback
        if (status == 0) {
            handler.post(IndexedRunnable(callback, 9, result.typeface))
        } else {
            handler.post(FailureNotifier(status, 0, callback))
        }
    }

    /**
     * Releases the lock before closing its channel, matching the layout acquireFileLock builds. An
     * IOException is only logged, so the caller never sees it; if release throws, the close call
     * is skipped.
     */
    fun releaseLock() {
        try {
            val lock = this.extra as FileLock
            lock.release()
            val channel = this.target as FileChannel
            channel.close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * V_2.g(scope) is called on every input. An r_2 value is handed to the t_2 registered under
     * its l field, or to the t_2 in extra when that name has no entry, and the result of its b
     * call is returned; any other value comes back unchanged.
     */
    fun evaluate(scope: EvalScope, value: o_2): o_2 {
        V_2.g(scope)
        if (value is r_2) {
            val args = value.m
            val handlers = this.target as HashMap<String, t_2>
            val name = value.l
            val handler = if (handlers.containsKey(name)) handlers.get(name) as t_2 else this.extra as t_2
            return handler.b(name, scope, args)
        }
        return value
    }

    /**
     * Looks up a string for key using the shared cache N1_2.a. It first tries that cache, then a
     * one-time bulk load for keys that start with a listed prefix, and otherwise a single query
     * outside the lock. The answer is stored only if no reset happened meanwhile. A null result
     * means not found or the query failed.
     */
    fun fetchValue(): Any? {
        val supplier = this.target as V1_2
        val key = this.extra as String
        val context = supplier.c as Context
        val contentResolver = context.contentResolver
        val cache: P1_2 = N1_2.a
        if (contentResolver == null) {
            throw IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()")
        }
        var version: Any? = null
        var result: String? = null
        synchronized(cache) {
            // First use of the cache: the map b is created with capacity 16 and load factor 1.0, a
            // fresh token goes into g, and a ResetObserver is registered on M1_2.a with
            // descendants included.
            if (cache.b == null) {
                cache.a.set(false)
                cache.b = HashMap(16, 1.0f)
                cache.g = Any()
                contentResolver.registerContentObserver(M1_2.a, true, ResetObserver(1, cache))
            } else if (cache.a.getAndSet(false)) {
                cache.b.clear()
                cache.c.clear()
                cache.d.clear()
                cache.e.clear()
                cache.f.clear()
                cache.g = Any()
                cache.h = false
            }
            // Snapshot of the token, compared by identity when the fetched value is stored below.
            version = cache.g
            // A key cached with a null value still counts as a hit, so null is returned without
            // querying again.
            if (cache.b.containsKey(key)) {
                val cached = cache.b.get(key) as String?
                if (cached != null) {
                    result = cached
                }
                return result
            }
            // A key matching any prefix in cache.i never reaches the single-key query. If the bulk
            // load already ran (h true) and the key is absent, the answer is null; otherwise the
            // load runs once and b is checked again.
            for (prefix in cache.i) {
                if (key.startsWith(prefix)) {
                    if (!cache.h) {
                        val prefixes = cache.i
                        var loaded: HashMap<String, String>? = null
                        var failed = false
                        try {
                            val options = A2_2(2)
                            loaded = A2_2.f(contentResolver, prefixes, options) as HashMap<String, String>?
                        } catch (e: zzhe) {
                            // A failed bulk load leaves h false, so the next prefixed lookup tries
                            // the load again.
                            failed = true
                        }
                        if (!failed) {
                            val map = loaded!!
                            if (!map.isEmpty()) {
                                // Keys already cached with a typed value are not overwritten
                                val keys = map.keys
                                keys.removeAll(cache.c.keys)
                                keys.removeAll(cache.d.keys)
                                keys.removeAll(cache.e.keys)
                                keys.removeAll(cache.f.keys)
                            }
                            if (!map.isEmpty()) {
                                if (cache.b.isEmpty()) {
                                    // An empty b is replaced by the loaded map itself instead of
                                    // copying every entry into it.
                                    cache.b = map
                                } else {
                                    cache.b.putAll(map)
                                }
                            }
                            cache.h = true
                        }
                        if (cache.b.containsKey(key)) {
                            val cached = cache.b.get(key) as String?
                            if (cached != null) {
                                result = cached
                            }
                            return result
                        }
                    }
                    return result
                }
            }
        }
        // The single-key query runs outside the lock so a slow provider call does not block other
        // lookups; if it throws zzhe, nothing is cached and null is returned.
        var value: String?
        try {
            value = A2_2.e(contentResolver, key)
        } catch (e: zzhe) {
            return result
        }
        if (value != null && value.equals(null)) {
            value = null
        }
        synchronized(cache) {
            // Only store the value if the cache was not reset in the meantime
            if (version === cache.g) {
                // A null value is stored as well, so a missing key is not queried again until the
                // next reset.
                cache.b.put(key, value)
            }
        }
        if (value != null) {
            result = value
        }
        return result
    }

    /**
     * The handler is filed under the string form of every G_2 in its a list; a later register call
     * for the same name replaces the earlier handler, and evaluate then finds the newer one.
     */
    fun register(handler: t_2) {
        for (entry in handler.a as ArrayList<G_2>) {
            val name = entry.toString()
            (this.target as HashMap<String, t_2>).put(name, handler)
        }
    }

    /**
     * The upstream Stream in target is collected into a MappingCollector that wraps collector
     * together with the two-argument function held in extra.
     */
    override suspend fun collect(collector: StreamCollector<Any?>) {
        val mapped = MappingCollector(collector, this.extra as Function2<Any?, Any?, Any?>)
        (this.target as Stream<Any?>).collect(mapped)
    }

    /**
     * The failure is not handled on the calling thread. A CallbackRunnable with tag 4 carrying the
     * throwable runs on the adapter's callbackExecutor and reaches the ResponseCallback in target,
     * and the call itself is not passed along.
     */
    override fun onFailure(call: RemoteCall<Any?>, throwable: Throwable) {
        (this.extra as CallbackAdapter).callbackExecutor.execute(
            CallbackRunnable(this, this.target as ResponseCallback<Any?>, throwable, 4))
    }

    /**
     * Same hand-off as onFailure, with tag 3 and the response in place of the throwable.
     */
    override fun onResponse(call: RemoteCall<Any?>, response: RemoteResponse<Any?>) {
        (this.extra as CallbackAdapter).callbackExecutor.execute(
            CallbackRunnable(this, this.target as ResponseCallback<Any?>, response, 3))
    }

    /**
     * On the first call the service metadata is turned into a map from backend name to factory
     * class and kept in extra, even when empty, so the metadata is read once per instance. For
     * example, a meta key "backend:a.b.Factory" with value "x, y" maps both "x" and "y" to
     * "a.b.Factory".
     */
    fun getBackendFactory(name: String): CctBackendFactory? {
        if (this.extra == null) {
            val context = this.target as Context
            var bundle: BaseBundle?
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    bundle = null
                } else {
                    val serviceInfo = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128)
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        bundle = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            val backends: Map<String, String>
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                backends = Collections.emptyMap()
            } else {
                val found = HashMap<String, String>()
                for (metaKey in bundle.keySet()) {
                    val metaValue = bundle.get(metaKey)
                    if (metaValue is String && metaKey.startsWith("backend:")) {
                        for (part in metaValue.split(",")) {
                            val backendName = part.trim()
                            if (!backendName.isEmpty()) {
                                // substring(8) strips the "backend:" prefix. Empty names from a
                                // trailing comma are skipped, and a name listed under two keys
                                // keeps whichever key the loop visits last.
                                found.put(backendName, metaKey.substring(8))
                            }
                        }
                    }
                }
                backends = found
            }
            this.extra = backends
        }
        // An unknown name returns null without any reflection.
        val className = (this.extra as Map<*, *>).get(name) as String?
        if (className == null) {
            return null
        }
        // The class must extend CctBackendFactory and have a no-argument constructor; the listed
        // reflection failures are logged and produce null instead of propagating.
        try {
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate " + className, e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate " + className, e)
        }
        return null
    }

    /**
     * kind 9 drops target from the registry's pending map. Any other kind removes the source in
     * extra from the tracker's sources while holding tracker.lock, and returning inside
     * synchronized still releases that lock.
     */
    override fun onComplete(task: PendingTask<Any?>) {
        when (kind) {
            9 -> {
                ((this.extra as RequestRegistry).pending as MutableMap<Any?, Any?>).remove(this.target)
                return
            }
            else -> {
                val tracker = this.target as TaskTracker
                val source = this.extra as TaskSource<*>
                synchronized(tracker.lock) {
                    (tracker.sources as MutableCollection<Any?>).remove(source)
                    return
                }
            }
        }
    }

    companion object {

        /**
         * Builds a success result from a memory-cache hit. The bitmap is wrapped with the request
         * context's resources, and the disk key is kept only if the extras hold a String. A
         * missing or non-Boolean sampling flag counts as false, and placeholderCached is read only
         * when chain is a non-null LoadChain, since a null chain fails the is check.
         */
        @JvmStatic
        fun newSuccessResult(chain: LoadChain?, request: LoadRequest, key: CacheKey, entry: CacheEntry): LoadSuccess {
            val resources = request.context.resources
            val drawable = BitmapDrawable(resources, entry.bitmap)
            val source = SourceKind.MEMORY_CACHE
            val extras = entry.extras
            val diskKeyValue = extras.get("coil#disk_cache_key")
            val diskCacheKey = if (diskKeyValue is String) diskKeyValue else null
            val sampledValue = extras.get("coil#is_sampled")
            val sampled: Boolean? = if (sampledValue is Boolean) sampledValue else null
            val isSampled = if (sampled != null) sampled else false
            val configs = BitmapConfigs.supported
            val placeholderCached = chain is LoadChain && chain.placeholderCached
            return LoadSuccess(drawable, request, source, key, diskCacheKey, isSampled, placeholderCached)
        }

        /**
         * lock() blocks until no other process holds generatefid.lock, so callers are serialized
         * across processes. The returned helper must later get releaseLock. On an IOException, an
         * Error or an OverlappingFileLockException (another holder in this JVM), whatever was
         * acquired is released and closed and null is returned; other exceptions are rethrown.
         */
        @JvmStatic
        fun acquireFileLock(context: Context): SharedHelper? {
            var fileChannel: FileChannel? = null
            var lock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                fileChannel = RandomAccessFile(file, "rw").channel
                lock = fileChannel.lock()
                return SharedHelper(fileChannel, 2, lock)
            } catch (e: Throwable) {
                // Only I/O failures, errors and overlapping locks are ignored
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
                if (lock != null) {
                    try {
                        lock.release()
                    } catch (ignored: IOException) {
                    }
                }
                if (fileChannel != null) {
                    try {
                        fileChannel.close()
                    } catch (ignored: IOException) {
                    }
                }
                return null
            }
        }


        /**
         * For groupSize ≥ 1 only full groups are counted: 7 items in groups of 3 give 2, and the
         * leftover item adds nothing. For groupSize 0 each item takes the greater-than branch and
         * the closing check adds one more, so 5 items give 6 and 0 items give 1.
         */
        @JvmStatic
        fun countGroups(itemCount: Int, groupSize: Int): Int {
            var count = 0
            var currentGroupCount = 0

            for (i in 0 until itemCount) {
                currentGroupCount++
                if (currentGroupCount == groupSize) {
                    count++
                    currentGroupCount = 0
                } else if (currentGroupCount > groupSize) {
                    count++
                    currentGroupCount = 1
                }
            }

            // One more group when the next item would no longer fit
            if (currentGroupCount + 1 > groupSize) {
                count++
            }

            return count
        }
    }
}
