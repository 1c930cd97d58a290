/*
 * Holds independent helpers for image loading: closing streams quietly, choosing bitmap configs by
 * API level, finding MIME types from URLs, keeping one request tracker per view, preparing the
 * cache directory, spotting asset URIs and resolving sizes. The only shared state is the tracker
 * stored in each view's tag.
 */
package app.imageutil

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.MimeTypeMap
import app.request.RequestTracker
import app.sizing.PixelSize
import app.sizing.Pixels
import app.sizing.SizeLimit
import com.galmevex.quasalia.R
import okhttp3.Headers
import java.io.Closeable
import java.io.File
import kotlin.NoWhenBranchMatchedException

object ImageLoaderUtils {

    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (rethrown: RuntimeException) {
            throw rethrown
        } catch (ignored: Exception) {
        }
    }

    val DEFAULT_CONFIG = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888
    val VALID_CONFIGS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16) else arrayOf(Bitmap.Config.ARGB_8888)

    fun getMimeType(mimeTypeMap: MimeTypeMap, url: String?): String? {
        if (url.isNullOrBlank()) {
            return null
        }

        val extension = url
            .substringBefore('#')
            .substringBefore('?')
            .substringAfterLast('/')
            .substringAfterLast('.', "")
        return mimeTypeMap.getMimeTypeFromExtension(extension)
    }

    fun getRequestTracker(view: View): RequestTracker {
        // Fast path without locking; the lookup is repeated under the lock before creating one.
        val current = view.getTag(R.id.coil_request_manager) as? RequestTracker
        if (current != null) {
            return current
        }
        // Locking on the view stops two threads from both installing a tracker, which would leave
        // two attach listeners.
        return synchronized(view) {
            var tracker = view.getTag(R.id.coil_request_manager) as? RequestTracker
            if (tracker == null) {
                tracker = RequestTracker()
                // The tracker hears attach and detach events of the view it is stored on.
                view.addOnAttachStateChangeListener(tracker)
                view.setTag(R.id.coil_request_manager, tracker)
            }
            tracker
        }
    }

    /**
     * Throws IllegalStateException when cacheDir is null; the result of mkdirs is ignored, so an
     * existing directory is fine.
     */
    fun ensureCacheDir(context: Context): File = checkNotNull(context.cacheDir) { "cacheDir == null" }.apply { mkdirs() }

    fun Uri.isAndroidAssetUri(): Boolean {
        return scheme == ContentResolver.SCHEME_FILE && pathSegments.firstOrNull() == "android_asset"
    }


    /**
     * Pixels gives its px; otherwise the limit's first constant maps to Int.MIN_VALUE, the second
     * to Int.MAX_VALUE, and any other ordinal throws.
     */
    inline fun PixelSize.orOriginal(original: SizeLimit) = when (this) {
        is Pixels -> px
        else -> when (original.ordinal) {
            0 -> Int.MIN_VALUE
            1 -> Int.MAX_VALUE
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * One empty header set is built once and reused.
     */
    val EMPTY_HEADERS: Headers = Headers.Builder().build()
}
