/*
 * Builds an image-loading engine from injected caches, a call factory, options and a component
 * registry, then runs requests through it. The init block fills a t_2 builder with registrations
 * keyed by data class and stores the resulting lists in `components` and `interceptors`. enqueue
 * passes the request to E_2.c with `scope`, and returns an l object. For i1.a_2 targets that l
 * object is managed per view under a lock. executeRequest rebuilds the request with the engine
 * defaults, shows a placeholder, awaits the result from E_2.y and routes it to notifySuccess or
 * notifyError.
 */
package app.imaging

import E6.E_2

import J6.n_2

import P6.q_2

import W0.b_2
import W0.c_2
import W0.f_2
import W0.h_2
import W0.i_2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Looper

import coil.request.NullRequestDataException

import g1.l
import g1.o_2
import g1.p_2
import g1.r_2

import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.coroutineContext

import app.imageutil.k_2

import app.articles.t_2
import app.articles.v_2

class ImageLoaderEngine(
    val context: Context,
    val defaults: g1.c_2,
    val memoryCache: Lazy<*>,
    diskCache: Lazy<*>,
    callFactory: Lazy<*>,
    componentRegistry: b_2,
    val options: l1.i_2,
) {

	val scope = E_2.a(l3.b_2.w(E_2.b(), n_2.a.q).s(i_2(this@ImageLoaderEngine)))

	val requestService: v_2

	val components: b_2

	val interceptors: List<Any?>

	init {
		val lifecycleObserver = k_2(this@ImageLoaderEngine)
		requestService = v_2(this@ImageLoaderEngine, lifecycleObserver)
		val builder = t_2(componentRegistry)
		// Register the built-in components for the data types they handle.
		builder.i(d1.a_2(2), q_2::class.java)
		builder.i(d1.a_2(5), String::class.java)
		builder.i(d1.a_2(1), Uri::class.java)
		builder.i(d1.a_2(4), Uri::class.java)
		builder.i(d1.a_2(3), Int::class.javaObjectType)
		builder.i(d1.a_2(0), ByteArray::class.java)

		val factory = c1.c_2()
		val keyers = builder.o as ArrayList<Any?>
		keyers.add(Pair(factory, Uri::class.java))
		val fileFactory = c1.a_2(options.a)
		keyers.add(Pair(fileFactory, File::class.java))
		builder.h(a1.i_2(callFactory, diskCache, options.c), Uri::class.java)
		builder.h(a1.a_2(5), File::class.java)
		builder.h(a1.a_2(0), Uri::class.java)
		builder.h(a1.a_2(3), Uri::class.java)
		builder.h(a1.a_2(6), Uri::class.java)
		builder.h(a1.a_2(4), Drawable::class.java)
		builder.h(a1.a_2(1), Bitmap::class.java)
		builder.h(a1.a_2(2), ByteBuffer::class.java)
		val decoders = builder.q as ArrayList<Any?>
		decoders.add(X0.c_2(options.d, options.e))

		val interceptorList = android.support.v4.media.session.a_2.A(builder.m as ArrayList<Any?>)
		components = b_2(
			interceptorList,
			android.support.v4.media.session.a_2.A(builder.n as ArrayList<Any?>),
			android.support.v4.media.session.a_2.A(keyers),
			android.support.v4.media.session.a_2.A(builder.p as ArrayList<Any?>),
			android.support.v4.media.session.a_2.A(decoders)
		)
		// The b1.i_2 entry is built with the same lifecycle observer and request service, and it
		// is appended after every registry-supplied interceptor, so it is always last.
		interceptors = interceptorList + b1.i_2(this@ImageLoaderEngine, lifecycleObserver, requestService)
		AtomicBoolean(false)
	}

	fun enqueue(request: g1.j_2): l {

		E_2.c(scope, f_2(this, request, null))

		// For an i1.a_2 target, the returned object is tied to view-level state found through
		// target.m; any other target gets a fresh l(1) with no shared state.
		val target = request.c
		return if (target is i1.a_2) {
			val viewTarget = l1.e.c(target.m)
			synchronized(viewTarget) {
				val current = viewTarget.l
				// Reuse the current disposable when called again on the main thread.
				if (current != null && Looper.myLooper() == Looper.getMainLooper() && viewTarget.o) {
					viewTarget.o = false
					current
				} else {
					// Before a new l(2) is installed, the previous m gets a(null) and is dropped,
					// so at most one m stays attached to the view.
					viewTarget.m?.a(null)
					viewTarget.m = null
					val created = l(2)
					viewTarget.l = created
					created
				}
			}
		} else {
			l(1)
		}
	}

	companion object {

		@JvmStatic
		suspend fun executeRequest(engine: ImageLoaderEngine, request: g1.j_2): g1.k_2 {
			val callbacks = E_2.k(coroutineContext)
			val requestService = engine.requestService
			val eventListener = request.A
			val target = request.c
			// View-backed targets get an r_2 built from requestService.l, and that cast throws if
			// it is not an ImageLoaderEngine; other targets get a g1.a_2.
			val controller: o_2 = if (target is i1.a_2) {
				r_2(requestService.l as ImageLoaderEngine, request, target, eventListener, callbacks)
			} else {
				g1.a_2(eventListener, callbacks)
			}

			controller.g()
			val requestBuilder = g1.h_2(request, request.a)
			requestBuilder.b = engine.defaults
			requestBuilder.O = null
			val currentRequest = requestBuilder.a()
			val loaderContext = c_2.l

			try {
				// Missing data is thrown here so the catch below turns it into an error result via
				// v_2.b instead of escaping to the caller.
				if (currentRequest.b === l.b) {
					throw NullRequestDataException()
				}

				controller.start()
				j2.a_2.b(currentRequest.A)

				// Use a bitmap from the memory cache as the placeholder if there is one.
				val memoryCache = engine.memoryCache.value as e1.d_2?
				val cachedBitmap: Bitmap? = if (memoryCache != null) {
					val cacheKey = currentRequest.E
					val cacheValue = if (cacheKey != null) {
						// The key is looked up in a first and falls back to b; a null key skips
						// both and yields no cached bitmap.
						memoryCache.a.d(cacheKey) ?: memoryCache.b.d(cacheKey)
					} else {
						null
					}
					cacheValue?.a
				} else {
					null
				}
				// A hit becomes the placeholder and is also handed to h_2 below; a miss falls back
				// to l1.c_2.b with the request's G, F and M.j.
				val valueDrawable = if (cachedBitmap != null) {
					BitmapDrawable(currentRequest.a.resources, cachedBitmap)
				} else {
					l1.c_2.b(currentRequest, currentRequest.G, currentRequest.F, currentRequest.M.j)
				}

				// Set the placeholder onto the target.
				currentRequest.c?.k(valueDrawable)

				val size = currentRequest.B.a()
				val result = E_2.y(
					currentRequest.w, h_2(currentRequest, engine, size, loaderContext, cachedBitmap, null)
				) as g1.k_2
				if (result is p_2) {
					notifySuccess(result, currentRequest.c, loaderContext)
				} else if (result is g1.e) {
					notifyError(result, currentRequest.c, loaderContext)
				}
				return result
			} catch (throwable: Throwable) {
				// Cancellation is rethrown so the caller's coroutine is cancelled instead of
				// getting an error result; the finally block still calls e().
				if (throwable is CancellationException) {
					throw throwable
				}
				val errorResult = v_2.b(currentRequest, throwable)
				notifyError(errorResult, currentRequest.c, loaderContext)
				return errorResult
			} finally {
				controller.e()
			}
		}

		@JvmStatic
		fun notifySuccess(result: p_2, target: i1.a_2?, loaderContext: c_2) {
			val request = result.b
			val drawable = result.a
			if (target !is i1.a_2) {
				target?.k(drawable)
			} else {
				val transition = request.m.a(target, result)
				if (transition is k1.c_2) {
					target.k(drawable)
				} else {
					transition.a()
				}
			}
		}

		@JvmStatic
		fun notifyError(result: g1.e, target: i1.a_2?, loaderContext: c_2) {
			val request = result.b
			val drawable = result.a
			if (target !is i1.a_2) {
				target?.k(drawable)
			} else {
				val transition = request.m.a(target, result)
				if (transition is k1.c_2) {
					target.k(drawable)
				} else {
					transition.a()
				}
			}
			request.d?.b(result)
		}
	}
}
