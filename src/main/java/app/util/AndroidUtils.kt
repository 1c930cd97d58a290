/*
 * Collects unrelated helpers used across the app: keyframe series builders for animation JSON, a
 * reader for a font's meta table, reflective PopupWindow fallbacks below API 23, HTTP header
 * merging, range and offset checks, cursor column lookup and small validation helpers. The only
 * state the functions share is the four top-level reflection caches. The PopupWindow helpers fill
 * these caches on their first call on older devices and reuse them afterwards. mergeHeaders uses
 * isEndToEndHeader to decide which headers the network response may replace. The validation
 * helpers throw jsoup's ValidationException instead of returning a result.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.database.Cursor
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.animation2.CurveMergeFactory
import app.animation2.KeyframeEntry
import app.animation2.KeyframeParser
import app.animation2.KeyframeSeries
import app.animation2.SingleSeries
import app.animation2.ValueParsers
import app.diary.PairArgAction
import app.dispatch2.DispatchingFactory
import app.dispatch2.DispatchingHandler
import app.navigation.actions.ActionToLegal
import app.ui.events.ActionToDrinkDetailsArgs
import app.ui.tasks.Composition
import app.util.component.ServiceComponent
import app.util.component.ServiceDependency
import app.util.compat.PopupWindowApi23
import app.util.file.FileRef
import app.util.file.FileStore
import app.util.font.FontMetadataBuffer
import app.util.json.JsonTokenReader
import app.util.json.JsonValueReader
import app.util.net.HeaderList
import app.util.net.HeaderListBuilder
import app.util.net.TlsProtocolVersion
import app.viewmodel.FirebaseCallbacks
import app.viewmodel.ObserverAdapter
import app.support.adapter.SupportAdapter
import com.galmevex.quasalia.data.models.Drink
import com.galmevex.quasalia.data.models.DrinkGroup
import com.galmevex.quasalia.data.models.YourDay
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Locale
import org.jsoup.helper.ValidationException

/**
 * Parses keyframes with scale 1f and the scaled value parser, then wraps them in a series with 2
 * as the second argument. createClampedSeries and createMaxSeries differ only in the scale, the
 * parser, the last flag and that argument.
 */
internal inline fun createScaledSeries(parser: JsonTokenReader, composition : Composition): KeyframeSeries {
  val keyframes = KeyframeParser.parse(parser, composition, 1f, ValueParsers.scaled, false)
  return KeyframeSeries(keyframes, 2)
}

/**
 * Unlike createScaledSeries, this scales values by ScaleUtils.defaultScale() and passes true as
 * the last parse flag.
 */
internal inline fun createClampedSeries(parser : JsonTokenReader, composition: Composition): KeyframeSeries {
  val keyframes = KeyframeParser.parse(parser, composition, ScaleUtils.defaultScale(), ValueParsers.clamped, true)
  return KeyframeSeries(keyframes, 3)
}

/**
 * Walks the font's table directory to the meta table, then to its first 'Emji' or 'emji' data map,
 * and returns a buffer set up at that map's root. It works on a duplicate, so the receiver's
 * position and byte order stay unchanged. Any missing piece throws IOException.
 */
@Throws(IOException::class)
internal inline fun MappedByteBuffer.readFontMetadata(): FontMetadataBuffer {
  val dup = this.duplicate()
  dup.order(ByteOrder.BIG_ENDIAN)

  // Skips the 4-byte version field. The table count is then read as an unsigned 16-bit value, and
  // a count above 100 is rejected.
  dup.position(dup.position() + 4)
  val int = dup.short.toInt() and 0xffff
  if (int > 100) throw IOException("Cannot read metadata.")

  // Skips the remaining 6 header bytes so the position sits on the first 16-byte table record:
  // tag, checksum (skipped), offset, length (skipped).
  dup.position(dup.position() + 6)
  var metaTableOffset = -1L

  for (i in 0 until int) {
    val tableTag = dup.int
    dup.position(dup.position() + 4)
    val tableOffset = dup.int.toLong() and 0xffffffffL
    dup.position(dup.position() + 4)
    // 'meta' table tag
    if (1835365473 == tableTag) {
      metaTableOffset = tableOffset
      break
    }
  }

  if (metaTableOffset == -1L) throw IOException("Cannot read metadata.")

  // The loop leaves the position just after the record it last read, so the jump is relative to
  // that position. The result is the same as moving straight to metaTableOffset.
  val offset = (metaTableOffset - dup.position()).toInt()

  dup.position(dup.position() + offset)

  // Skips 12 bytes of the meta header to reach the unsigned data map count. Each map record is 12
  // bytes: a tag, an offset relative to the meta table, and a length that is read and discarded.
  dup.position(dup.position() + 12)
  val entryCount = dup.int.toLong() and 0xffffffffL

  for (i in 0 until entryCount) {
    val key = dup.int
    val dataOffset = dup.int.toLong() and 0xffffffffL
    dup.int

    // 'Emji' or 'emji' entry
    if (1164798569 == key || 1701669481 == key) {
      dup.position((dataOffset + metaTableOffset).toInt())
      val fontMetaData = FontMetadataBuffer(3)
      // The data inside the map is read little-endian, unlike the big-endian font tables.
      dup.order(ByteOrder.LITTLE_ENDIAN)

      // The first int is an offset from the current position to the root. The root stores a signed
      // int, which is subtracted from the root offset to find the table; that table's first short
      // becomes entryCount.
      val textMapOffset = dup.getInt(dup.position())
      val rootOffset = dup.position() + textMapOffset
      fontMetaData.buffer = dup
      fontMetaData.rootOffset = rootOffset
      val tableOffset = rootOffset - dup.getInt(rootOffset)
      fontMetaData.tableOffset = tableOffset
      fontMetaData.entryCount = dup.getShort(tableOffset)
      return fontMetaData
    }
  }

  throw IOException("Cannot read metadata.")
}

/**
 * From API 23 this delegates to PopupWindowApi23; below that it sets the private mOverlapAnchor
 * field by reflection. The lookup is tried only once, because the fetched flag is set even when
 * the field is missing. Later calls then skip straight to the null check and do nothing.
 */
fun PopupWindow.setOverlapAnchor(overlapAnchor: Boolean) {
  if (Build.VERSION.SDK_INT >= 23) {
    PopupWindowApi23.setOverlapAnchor(this, overlapAnchor)
  } else {
    if (!sOverlapAnchorFetched) {
      try {
        sOverlapAnchorField = PopupWindow::class.java.getDeclaredField("mOverlapAnchor")
        sOverlapAnchorField!!.isAccessible = true
      } catch (e: NoSuchFieldException) {
        Log.i("PopupWindowCompatApi21", "Could not fetch mOverlapAnchor field from PopupWindow", e)
      }

      sOverlapAnchorFetched = true
    }

    if (sOverlapAnchorField != null) {
      try {
        sOverlapAnchorField!!.set(this, overlapAnchor)
      } catch (e: IllegalAccessException) {
        Log.i("PopupWindowCompatApi21", "Could not set overlap anchor field in PopupWindow", e)
      }
    }
  }
}

/**
 * Follows the same pattern as setOverlapAnchor, using the hidden setWindowLayoutType method.
 * Lookup and invoke failures are swallowed without logging, so a failed call has no effect.
 */
fun PopupWindow.setWindowLayoutType(windowLayoutType: Int) {
  if (Build.VERSION.SDK_INT >= 23) {
    PopupWindowApi23.setWindowLayoutType(this, windowLayoutType)
  } else {
    if (!sWindowLayoutTypeMethodFetched) {
      try {
        sWindowLayoutTypeMethod = PopupWindow::class.java.getDeclaredMethod("setWindowLayoutType", Int::class.javaPrimitiveType)
        sWindowLayoutTypeMethod!!.isAccessible = true
      } catch (e: Exception) {
      }

      sWindowLayoutTypeMethodFetched = true
    }

    if (sWindowLayoutTypeMethod != null) {
      try {
        sWindowLayoutTypeMethod!!.invoke(this, windowLayoutType)
      } catch (e: Exception) {
      }
    }
  }
}

/**
 * Reflection caches filled by the PopupWindow helpers. Each handle can be trusted only once its
 * fetched flag is true, and it stays null if the lookup failed.
 */
var sWindowLayoutTypeMethod: Method? = null

var sWindowLayoutTypeMethodFetched = false

var sOverlapAnchorField: Field? = null

var sOverlapAnchorFetched = false

internal var thread: Thread? = null

/**
 * Multiplies, rotates left by 15 bits and multiplies again. Int multiplication wraps on overflow,
 * so every input gives a defined result.
 */
internal fun Int.scramble(): Int {
  var input = this
  input *= -862048943
  input = Integer.rotateLeft(input, 15)
  input *= 461845907
  return input
}

/**
 * Builds a progression from first to last with the given stride; for example, (1..10) step 3
 * yields 1, 4, 7, 10. A zero or negative step throws.
 */
internal infix fun IntRange.step(step: Int): IntProgression {
  if (step <= 0) throw IllegalArgumentException("Step must be positive, was: $step.")
  return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
}

/**
 * Reads one attribute from the Animation_Activity style and returns its resource id, or -1 when
 * the style does not set it. The typed array is recycled before returning.
 */
internal fun resolveResourceIdFromAttr(context : Context, attrResId : Int) : Int {
  val typedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attrResId))
  val resId = typedArray.getResourceId(0, -1)
  typedArray.recycle()
  return resId
}

/**
 * Returns this..(to - 1). When to is Int.MIN_VALUE, to - 1 would wrap to Int.MAX_VALUE, so an
 * empty range is returned instead. For example, 2 until 5 gives 2..4.
 */
internal infix fun Int.until(to: Int): IntRange {
  return if (to <= Int.MIN_VALUE) IntRange.EMPTY else this .. (to - 1)
}

/**
 * Wraps this day and the chosen drink group into drink detail arguments. The last two constructor
 * arguments are always "greenlight" and true.
 */
internal inline fun YourDay.createDrinkLogRequest(
    selectedDrinkGroup : DrinkGroup,
    preSelectedDrink : Drink? = null,
    isTypicalWeekPicker : Boolean = true,
    showTitleBar : Boolean,
    titleBarTitle : String) : ActionToDrinkDetailsArgs{
  return ActionToDrinkDetailsArgs(this, selectedDrinkGroup, preSelectedDrink, isTypicalWeekPicker, showTitleBar, titleBarTitle, "greenlight", true)
}

/**
 * Both title bar flags are always true, so only the page type varies.
 */
internal inline fun createSessionRequest(pageType : String) : ActionToLegal{
  return ActionToLegal(pageType, true, true)
}

/**
 * Compares byteCount bytes of a, starting at aOffset, with b, starting at bOffset. No bounds are
 * checked, so offsets past either array's end throw ArrayIndexOutOfBoundsException. A byteCount of
 * 0 or less returns true.
 */
fun regionMatches(
	aOffset: Int,
	bOffset: Int,
	byteCount: Int,
	a: ByteArray,
	b: ByteArray
) : Boolean {
	for (i in 0 until byteCount) {
		if (a[i + aOffset] != b[i + bOffset]) return false
	}
	return true
}

/**
 * offset or count is negative exactly when either value is negative, so one comparison covers
 * both. Comparing arrayLength - offset with count avoids the overflow that offset + count could
 * hit. For example, size 10, offset 8 and count 3 fail because 10 - 8 < 3.
 */
internal fun checkOffsetAndCount(arrayLength: Long, offset: Long, count: Long) {
	if (offset or count < 0L || offset > arrayLength || arrayLength - offset < count) {
		throw ArrayIndexOutOfBoundsException("size=$arrayLength offset=$offset byteCount=$count")
	}
}

/**
 * An empty range throws before any comparison, so 5.coerceInIntRange(3..1) throws instead of
 * returning a bound. For example, 15 coerced into 1..10 gives 10, and 0 gives 1.
 */
internal fun Int.coerceInIntRange(range: IntRange): Int {
  val rangeStart = range.first
  val rangeEnd = range.last
  if (range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
  if (this < rangeStart) return rangeStart
  if (this > rangeEnd) return rangeEnd
  return this
}

/**
 * Equal bounds are allowed and return that bound; only a minimum greater than the maximum throws.
 */
fun Long.coerceInLongRange(
	minimumValue: Long,
	maximumValue: Long
) : Long{
	if (minimumValue > maximumValue) {
		throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
	}
	if (this < minimumValue) return minimumValue
	if (this > maximumValue) return maximumValue
	return this
}

/**
 * Combines stored headers (the receiver) with headers from a newer network response. A stored
 * header is kept unless it is a Warning whose value starts with 1, or an end-to-end header, other
 * than Content-Length, Content-Encoding or Content-Type, that the network list also has. For
 * example, stored ETag a and Date d with network ETag b give Date d, then ETag b.
 */
internal fun HeaderList.mergeHeaders(networkHeaders: HeaderList) : HeaderList {
  return HeaderListBuilder(11).run{
    val existingHeadersSize = this@mergeHeaders.size
    var headerIndex = 0

    while (headerIndex < existingHeadersSize) {
      val fieldName : String = this@mergeHeaders.name(headerIndex)
      val fieldValue : String = this@mergeHeaders.value(headerIndex)
      if ((!"Warning".equals(fieldName, true) || !fieldValue.startsWith("1")) && ("Content-Length".equals(fieldName, true) || "Content-Encoding".equals(fieldName, true) || "Content-Type".equals(fieldName, true) || !isEndToEndHeader(fieldName) || networkHeaders.get(fieldName) == null)) {
        addLenient(fieldName, fieldValue)
      }
      headerIndex++
    }

    // The second pass appends the network headers. Hop-by-hop headers and the three content
    // headers are skipped, so the stored values of those remain.
    headerIndex = 0
    val networkHeadersSize = networkHeaders.size

    while (headerIndex < networkHeadersSize) {
      val fieldName = networkHeaders.name(headerIndex)
      if ("Content-Length".equals(fieldName, true) || "Content-Encoding".equals(fieldName, true) || "Content-Type".equals(fieldName, true) || !isEndToEndHeader(fieldName)) {
        headerIndex++
        continue
      }
      addLenient(fieldName, networkHeaders.value(headerIndex))
      headerIndex++
    }
    build()
  }
}

/**
 * Unlike createComponentWithContext, this declares no dependencies and gives the factory a
 * SupportAdapter already built from the two strings.
 */
internal inline fun createComponentWithStrings(supportEmail : String, licenseKey : String) : ServiceComponent{
  val adapter = SupportAdapter(supportEmail, licenseKey)
  return ServiceComponent.builder(SupportAdapter::class.java).apply {
    kind = 1
    factory = DispatchingHandler(26, adapter)
  }.build()
}

/**
 * Deletes everything under file but not file itself, removing a directory's children before the
 * directory. A missing directory returns silently. Other failures do not stop the loop; after all
 * children have been tried, only the first IOException is rethrown.
 */
@Throws(IOException::class)
internal fun FileStore.deleteRecursively(file : FileRef) {
  val children = try { listFiles(file) } catch (e: FileNotFoundException) { return }
  var exception: IOException? = null
  for (child in children) {
    try {
      if (metadata(child).isDirectory) {
        deleteRecursively(child)
      }
      delete(child)
    } catch (e: IOException) {
      if (exception == null) {
        exception = e
      }
    }
  }
  if (exception != null) throw exception
}

/**
 * Maps a JSSE protocol name to its enum value. Names must match exactly, including case, and any
 * other name throws IllegalArgumentException.
 */
internal inline fun tlsVersionFromJavaName(javaName : String) : TlsProtocolVersion {
  return when (javaName) {
    "TLSv1.3" -> TlsProtocolVersion.TLS_1_3
    "TLSv1.2" -> TlsProtocolVersion.TLS_1_2
    "TLSv1.1" -> TlsProtocolVersion.TLS_1_1
    "TLSv1" -> TlsProtocolVersion.TLS_1_0
    "SSLv3" -> TlsProtocolVersion.SSL_3_0
    else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
  }
}

/**
 * Passes the receiver string and the callbacks to the factory, and declares Context as a required
 * dependency.
 */
internal inline fun String. createComponentWithContext(adapterCallbacks: FirebaseCallbacks) : ServiceComponent {
  return ServiceComponent.builder(SupportAdapter::class.java).apply {
    kind = 1
    add(ServiceDependency.required(Context::class.java))
    factory = DispatchingFactory(this@createComponentWithContext, 2, adapterCallbacks)
  }.build()
}

/**
 * Looks up a column by its plain name, then by its backtick-quoted name, and on API 25 and lower
 * by a table-prefixed name. When all lookups fail it throws IllegalArgumentException listing the
 * available columns, so it never returns a negative index.
 */
internal inline fun Cursor.getColumnIndexOrThrow(columnName : String) : Int {
  var index = this.getColumnIndex(columnName)
  if (index >= 0) {
    return index
  }
  index = this.getColumnIndex("`$columnName`")
  if (index >= 0) {
    return index
  }

  // Look for the column name prefixed with a table name
  if (Build.VERSION.SDK_INT <= 25 && !columnName.isEmpty()) {
    val columnNames : Array<String> = this.getColumnNames()
    val split = "." + columnName
    val splitWithTicks = ".$columnName`"
    // A match needs at least one character before the dot, hence length + 2. For example, with id,
    // the name u.id matches, and `u.id` matches through the tick form.
    for ((i, columnRef) in columnNames.withIndex()) {
      if (columnRef.length >= columnName.length + 2 &&
        (columnRef.endsWith(split) || columnRef[0] == '`' && columnRef.endsWith(splitWithTicks))) {
        index = i
        break
      }
    }
    if (index >= 0) {
      return index
    }
  }

  // Collecting the names for the message is guarded, so a failing cursor still produces the column
  // error, with unknown in place of the list.
  val availableColumns = try {
    this.getColumnNames().joinToString()
  } catch (ex: Exception) {
    Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", ex)
    "unknown"
  }

  throw IllegalArgumentException("column '$columnName' does not exist. Available columns: $availableColumns")
}

/**
 * Ids above 16777215 are resolved to their resource name. Smaller ids, and ids the resources do
 * not know, come back as decimal text; for example, 42 gives "42".
 */
internal infix fun Context.getResourceNameOrId(resId : Int) : String{
  return if (resId > 16777215) try {
    this.getResources().getResourceName(resId)
  } catch (e: Resources.NotFoundException) {
    resId.toString()
  } else resId.toString()
}

/**
 * Uses the application context when there is one, otherwise this context. Mode 0 is MODE_PRIVATE.
 */
internal val Context.firebaseMessagingPrefs: SharedPreferences
  get() {
    (this.applicationContext ?: this).apply{
      return getSharedPreferences("com.google.firebase.messaging", 0)
    }
  }

/**
 * Returns false for the eight listed hop-by-hop header names, compared without regard to case, and
 * true for any other name.
 */
internal inline fun isEndToEndHeader(name : String) : Boolean {
  return !"Connection".equals(name, true) && !"Keep-Alive".equals(name, true) && !"Proxy-Authenticate".equals(name, true) && !"Proxy-Authorization".equals(name, true) && !"TE".equals(name, true) && !"Trailers".equals(name, true) && !"Transfer-Encoding".equals(name, true) && !"Upgrade".equals(name, true)
}

internal inline fun Boolean.checkTrue() {
  if (!this) throw ValidationException("Must be true")
}

/**
 * Locale.ENGLISH keeps the lowercasing independent of the device locale; null becomes an empty
 * string.
 */
internal inline fun String?.lowerCaseOrEmpty() : String = this?.lowercase(Locale.ENGLISH) ?: ""

/**
 * Lowercases before trimming, so null also gives an empty string.
 */
internal inline fun String?.trimToLowerCase() : String = lowerCaseOrEmpty().trim()

/**
 * Only null and zero-length strings fail; whitespace-only strings pass.
 */
internal inline fun String?.checkNotEmpty() {
  if (this == null || this.isEmpty())
    throw ValidationException("String must not be empty")
}

internal inline fun String?.checkNotEmptyWithMessage(msg: String) {
  if (this == null || this.isEmpty())
    throw ValidationException(msg)
}

internal inline fun Any?.checkNotNull() {
  if (null == this) throw ValidationException("Object must not be null")
}

internal inline fun createMaxSeries(parser : JsonTokenReader, composition: Composition): KeyframeSeries {
  val keyframes = KeyframeParser.parse(parser, composition, 1f, ValueParsers.max, false)
  return KeyframeSeries(keyframes, 0)
}

/**
 * Values are scaled by defaultScale only when animatable is true, otherwise by 1f, and the
 * keyframes are wrapped as a single series.
 */
internal inline fun createOptionalScaleSeries(parser : JsonValueReader, composition: Composition, animatable : Boolean): SingleSeries {
  val keyframesAnimation = KeyframeParser.parse(parser, composition, if (animatable) ScaleUtils.defaultScale() else 1f, ValueParsers.optionalScale, false)
  return SingleSeries(keyframesAnimation)
}

/**
 * Parses path keyframes. Where a keyframe's start and end hold different numbers of frame
 * positions, both are rebuilt on the union of their positions so they can be paired. Keyframes
 * with a null side or equal counts are kept as parsed.
 */
internal inline fun mergeCurvePairs(parser : JsonTokenReader, composition: Composition, pathFrameCount : Int): KeyframeSeries{
  val kfBuilder = CurveMergeFactory()
  kfBuilder.frameLimit = pathFrameCount
  val result = KeyframeParser.parse(parser, composition, 1f, kfBuilder, false)
  for (i in result.indices) {
    var kf = result[i]
    val startVal = kf.startValue
    val endVal = kf.endValue
    if (startVal != null && endVal != null) {
      val startFrames = startVal.values
      val endFrames =  endVal.values
      if (startFrames.size != endFrames.size) {
        val newFrames = FloatArray(startFrames.size + endFrames.size)
        startFrames.copyInto(newFrames, 0, 0, startFrames.size)
        endFrames.copyInto(newFrames, startFrames.size)

        // Sorting puts equal positions next to each other, so the pass below can drop repeats by
        // comparing with the previous value. For example, [0, 0.5, 1] and [0, 1] merge to [0, 0,
        // 0.5, 1, 1] and compact to [0, 0.5, 1].
        newFrames.sort()

        // Drop duplicate frame positions in place
        var lastVal = Float.NaN
        // The NaN start value of lastVal never equals any float, so the first position is always
        // kept. newFrameCount ends as the number of distinct positions.
        var newFrameCount = 0
        newFrames.forEach {
          if (it != lastVal) {
            newFrames[newFrameCount++] = it
            lastVal = it
          }
        }

        val permittedFrames = newFrames.copyOfRange(0, newFrameCount)
        kf = KeyframeEntry(startVal.withFrames(permittedFrames), endVal.withFrames(permittedFrames))
      }
    }
    result[i] = kf
  }

  return KeyframeSeries(result, 1)
}

/**
 * Base for handlers with two boolean options and an execute step. Both option setters do nothing
 * and isConsumed returns false unless a subclass overrides them.
 */
abstract class BooleanOptionHandler {
  open fun applyFirstOption(enabled: Boolean) {}

  open fun applySecondOption(enabled: Boolean) {}

  open fun isConsumed(): Boolean {
    return false
  }

  abstract fun execute()
}
