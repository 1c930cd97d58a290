package app.mapping

import android.content.res.Resources
import android.net.Uri
import app.imageutil.isAndroidAssetUri
import image.ImageOptions
import net.WebAddress
import java.io.File
import java.nio.ByteBuffer

/**
 * Maps model instances to other formats based on the specified mode.
 *
 * The `mode` property determines how the input `model` should be transformed and processed.
 *
 * Modes:
 * - `0`: Convert a `ByteArray` to a `ByteBuffer`.
 * - `1`: Convert an absolute file `Uri` to a `File`, or `null` if unsupported.
 * - `2`: Extract the address from a `WebAddress` instance.
 * - `3`: Convert a resource ID (`Int`) to an Android resource `Uri`, or `null` if there is no such resource.
 * - `4`: Convert an `android.resource` `Uri` naming a resource by type and name to one naming it by ID,
 *   or `null` if the `Uri` is not of that form.
 * - Default: Parse the input `String` as a `Uri`.
 */
class ModelMapper(@JvmField val mode: Int) {
    /**
     * Each mode casts model to one fixed type, and a model of any other type throws
     * ClassCastException.
     */
    fun map(model: Any, options: ImageOptions): Any? {
        return when (mode) {
            0 -> mapByteArrayToByteBuffer(model)
            1 -> mapUriToFile(model)
            2 -> mapWebAddress(model)
            3 -> mapResourceIdToUri(model, options)
            4 -> mapRawResourceUrlToSafeUri(model, options)
            else -> mapStringToUri(model)
        }
    }

    /**
     * wrap shares the array, so later writes to it show in the buffer.
     */
    private fun mapByteArrayToByteBuffer(model: Any): ByteBuffer =
        ByteBuffer.wrap(model as ByteArray)

    private fun mapUriToFile(model: Any): File? {
        val uri = model as Uri
        // This is tested before the scheme, so URIs it matches give null even when they would pass
        // the file checks below.
        if (uri.isAndroidAssetUri()) return null
        return when (uri.scheme) {
            null, "file" -> {
                val path = uri.path.orEmpty()
                val looksAbsolute = path.isNotEmpty()
                        && path[0].let { it == '/' }
                        && uri.pathSegments.lastOrNull() != null
                if (looksAbsolute) {
                    if (uri.scheme == "file") uri.path?.let { File(it) } else File(uri.toString())
                } else null
            }
            else -> null
        }
    }

    private fun mapWebAddress(model: Any): Any? =
        (model as WebAddress).address

    private fun mapResourceIdToUri(model: Any, options: ImageOptions): Uri? {
        val context = options.context
        val resId = (model as Number).toInt()
        // getResourceEntryName throws for unknown ids, and both that and a null name give null.
        try {
            if (context.resources.getResourceEntryName(resId) == null) {
                return null
            }
        } catch (e: Resources.NotFoundException) {
            return null
        }
        return Uri.parse("android.resource://${context.packageName}/$resId")
    }

    private fun mapRawResourceUrlToSafeUri(model: Any, options: ImageOptions): Uri? {
        val uri = model as Uri
        if (uri.scheme == "android.resource") {
            val authority = uri.authority
            if (!authority.isNullOrBlank() && uri.pathSegments.size == 2) {
                val packageName = uri.authority.orEmpty()
                // Throws PackageManager.NameNotFoundException if no such package is installed.
                val resources = options.context.packageManager.getResourcesForApplication(packageName)
                val pathSegments = uri.pathSegments
                val type = pathSegments[0]
                val id = resources.getIdentifier(pathSegments[1], type, packageName)
                // getIdentifier returns 0 for an unknown name, and this throws
                // IllegalStateException rather than returning null.
                check(id != 0) { "Invalid android.resource URI: $uri" }
                return Uri.parse("android.resource://$packageName/$id")
            }
        }
        return null
    }

    /**
     * Uri.parse does not validate, so malformed text still yields a Uri.
     */
    private fun mapStringToUri(model: Any): Uri =
        Uri.parse(model as String)
}
