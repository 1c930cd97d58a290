package app.articles

import F0.I0_2
import F0.J0_2
import actions.DayAction
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Rect
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.SparseArray
import android.util.Xml
import android.view.View
import android.widget.EditText
import com.google.android.gms.common.api.Status
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.ReviewException
import com.google.gson.JsonIOException
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.DiaryDailyStatus
import databinding.CalendarDayBinding
import diary.DiaryCalendarHost
import diary.DiaryCalendarModel
import `j$`.time.LocalDate
import java.io.IOException
import java.nio.charset.Charset
import java.util.Locale
import listeners.DayClickListener
import lookup.DiaryStatusLookup
import org.xmlpull.v1.XmlPullParserException
import tasks.QueryCallable
import tasks.RequestOwner

/**
 * Holds two values whose meaning depends on [type].
 */
class TaggedHolder : H6.g_2<Any?>, com.google.android.gms.internal.measurement.C_2, m7.l<Any?, Any?>,
    d4.e<TaggedHolder> {

    @JvmField
    val type: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    constructor(type: Int) {
        this.type = type
    }

    constructor(dialogOwner: F0.z_2, dialog: AlertDialog) {
        type = 8
        second = dialogOwner
        first = dialog
    }

    constructor(editText: EditText) {
        type = 13
        first = editText
        val watcher = l0.i_2(editText)
        second = watcher
        editText.addTextChangedListener(watcher)
        // Lazily create the shared editable factory.
        if (l0.a_2.b == null) {
            val lock: Any = l0.a_2.a
            synchronized(lock) {
                if (l0.a_2.b == null) {
                    val factory = l0.a_2()
                    try {
                        l0.a_2.c = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            l0.a_2::class.java.classLoader
                        )
                    } catch (ignored: Throwable) {
                    }
                    l0.a_2.b = factory
                }
            }
        }
        editText.setEditableFactory(l0.a_2.b)
    }

    constructor(first: Any?, type: Int, second: Any?) {
        this.type = type
        this.first = first
        this.second = second
    }

    constructor(context: Context) {
        type = 10
        app.profile.B_2.h(context)
        val resources = context.resources
        first = resources
        second = resources.getResourcePackageName(2132017245)
    }

    constructor(api: f2.b_2, options: d2.k_2) {
        type = 7
        second = "ClientTelemetry.API"
        first = api
    }

    constructor(reviewManager: f3.f_2) {
        type = 11
        second = Handler(Looper.getMainLooper())
        first = reviewManager
    }

    constructor(owner: RequestOwner) {
        type = 16
        second = owner
    }

    constructor(view: View, onClick: u6.l<*, *>) {
        type = 5
        first = onClick
        CalendarDayBinding.x
        second = d0.c_2.a.b(view, 2131558578) as CalendarDayBinding
    }


    constructor(callback: J0_2) {
        type = 2
        first = callback
        val boundFlags = I0_2()
        boundFlags.a = 0
        second = boundFlags
    }

    /** Binds [day] to the calendar cell held by this container. */
    fun bindDay(day: b4.a_2, isSelected: Boolean = false, status: DiaryDailyStatus? = null) {
        val binding = second as CalendarDayBinding
        binding.dayView.setOnClickListener(DayClickListener(this, 4, day))
        binding.isFuture = day.l.compareTo(LocalDate.now()) > 0
        synchronized(binding) {
            binding.dirtyFlags = binding.dirtyFlags or 4L
        }
        binding.v(37)
        binding.O()
        binding.setDayNumber(day.l.dayOfMonth.toString())
        var background = 2131099817
        if (!isSelected) {
            when (status) {
                DiaryDailyStatus.DRINK_FREE_DAY -> background = 2131230941
                DiaryDailyStatus.HAD_A_DRINK -> background = 2131230945
                DiaryDailyStatus.NOT_ENTERED -> background = 2131230942
                else -> {}
            }
        }
        binding.setStatusBackground(background)
    }

    /**
     * Walks the children from [fromIndex] towards [toIndex] and returns the first one matching
     * [preferredFlags], or else the last one matching [acceptableFlags].
     */
    fun findViewWithinBounds(fromIndex: Int, toIndex: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        var index = fromIndex
        val callback = first as J0_2
        val parentStart = callback.s()
        val parentEnd = callback.r()
        val step = if (toIndex > index) 1 else -1
        var acceptable: View? = null
        while (index != toIndex) {
            val child = callback.p(index)
            val childStart = callback.z(child)
            val childEnd = callback.v(child)
            val boundFlags = second as I0_2
            boundFlags.b = parentStart
            boundFlags.c = parentEnd
            boundFlags.d = childStart
            boundFlags.e = childEnd
            if (preferredFlags != 0) {
                boundFlags.a = preferredFlags
                if (boundFlags.a()) {
                    return child
                }
            }
            if (acceptableFlags != 0) {
                boundFlags.a = acceptableFlags
                if (boundFlags.a()) {
                    acceptable = child
                }
            }
            index += step
        }
        return acceptable
    }

    fun getString(name: String): String? {
        val packageName = second as String
        val resources = first as Resources
        val identifier = resources.getIdentifier(name, "string", packageName)
        if (identifier == 0) {
            return null
        }
        return resources.getString(identifier)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun e(collector: H6.h_2<Any?>) {
        val ref = kotlin.jvm.internal.p_2()
        val wrapped = H6.e(ref, collector, second as u6.p_2<Any?, Any?, Any?>)
        (first as H6.g_2<Any?>).e(wrapped)
    }

    override fun equals(other: Any?): Boolean {
        when (type) {
            15 -> {
                var matches = false
                if (other is T.c_2<*, *>) {
                    val rect = other.a as Rect?
                    if (rect === first || (rect != null && rect.equals(first))) {
                        val otherSecond = other.b as Rect?
                        if (otherSecond === second || (otherSecond != null && otherSecond.equals(second))) {
                            matches = true
                        }
                    }
                }
                return matches
            }
            else -> return super.equals(other)
        }
    }

    fun isViewWithinBounds(view: View): Boolean {
        val callback = first as J0_2
        val parentStart = callback.s()
        val parentEnd = callback.r()
        val childStart = callback.z(view)
        val childEnd = callback.v(view)
        val boundFlags = second as I0_2
        boundFlags.b = parentStart
        boundFlags.c = parentEnd
        boundFlags.d = childStart
        boundFlags.e = childEnd
        boundFlags.a = 24579
        return boundFlags.a()
    }

    override fun g(value: Any?): Any? {
        val body = value as P6.F_2
        var reader = body.l
        if (reader == null) {
            val source = body.h()
            val mediaType = body.b()
            var charset: Charset?
            if (mediaType != null) {
                charset = C6.a_2.a
                val parameters = mediaType.c
                val last = X6.l.w(0, parameters.size - 1, 2)
                // Look up the value following the "charset" parameter name.
                var charsetName: String? = null
                if (last >= 0) {
                    var index = 0
                    while (true) {
                        if (C6.n_2.c0(parameters[index], "charset", true)) {
                            charsetName = parameters[index + 1]
                            break
                        }
                        if (index == last) {
                            break
                        }
                        index += 2
                    }
                }
                if (charsetName != null) {
                    try {
                        charset = Charset.forName(charsetName)
                    } catch (ignored: IllegalArgumentException) {
                    }
                }
                if (charset == null) {
                    charset = C6.a_2.a
                }
            } else {
                charset = C6.a_2.a
            }
            reader = P6.D_2(source, charset)
            body.l = reader
        }
        val jsonReader = Z3.a_2(reader)
        jsonReader.m = false
        try {
            val result = (second as S3.w_2<*>).a(jsonReader)
            if (jsonReader.e0() != 10) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return result
        } finally {
            body.close()
        }
    }

    override fun hashCode(): Int {
        when (type) {
            15 -> {
                val firstHash = first?.hashCode() ?: 0
                return firstHash xor (second?.hashCode() ?: 0)
            }
            else -> return super.hashCode()
        }
    }

    override fun i(value: com.google.android.gms.internal.measurement.o_2): ScopeFrame {
        val frame = (first as ScopeFrame).duplicate()
        frame.put(second as String, value)
        return frame
    }

    fun launchReviewFlow(activity: k.g_2, reviewInfo: f3.a_2): y2.o_2<*> {
        val info = reviewInfo as f3.b_2
        if (info.m) {
            return X6.l.t(null)
        }
        val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
        intent.putExtra("confirmation_intent", info.l)
        intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
        val taskSource = y2.i_2<Any?>()
        intent.putExtra("result_receiver", f3.c_2(second as Handler, taskSource))
        activity.startActivity(intent)
        return taskSource.a
    }


    /** Reads the constraint set identified by the parser's "id" attribute and stores it. */
    fun parseConstraintSet(context: Context, parser: XmlResourceParser) {
        val constraintSet = F.o_2()
        val attributeCount = parser.attributeCount
        var index = 0
        while (index < attributeCount) {
            val attributeName = parser.getAttributeName(index)
            val attributeValue = parser.getAttributeValue(index)
            if (attributeName == null || attributeValue == null || "id" != attributeName) {
                index++
                continue
            }
            var identifier: Int
            if (attributeValue.contains("/")) {
                val name = attributeValue.substring(attributeValue.indexOf('/') + 1)
                identifier = context.resources.getIdentifier(name, "id", context.packageName)
            } else {
                identifier = -1
            }
            if (identifier == -1) {
                if (attributeValue.length > 1) {
                    identifier = attributeValue.substring(1).toInt()
                } else {
                    Log.e("ConstraintLayoutStates", "error in parsing id")
                }
            }
            try {
                var eventType = parser.eventType
                var constraint: F.j_2? = null
                while (eventType != 1) {
                    if (eventType != 0) {
                        if (eventType != 2) {
                            if (eventType == 3) {
                                val endTag = when (parser.name.lowercase(Locale.ROOT)) {
                                    "guideline" -> 3
                                    "constraint" -> 1
                                    "constraintoverride" -> 2
                                    "constraintset" -> 0
                                    else -> -1
                                }
                                if (endTag == 0) {
                                    break
                                }
                                if (endTag == 1 || endTag == 2 || endTag == 3) {
                                    constraintSet.c.put(constraint!!.a, constraint)
                                    constraint = null
                                }
                            }
                        } else {
                            val startTag = when (parser.name) {
                                "Layout" -> 6
                                "Motion" -> 7
                                "ConstraintOverride" -> 1
                                "PropertySet" -> 4
                                "Transform" -> 5
                                "Guideline" -> 2
                                "CustomMethod" -> 9
                                "Barrier" -> 3
                                "CustomAttribute" -> 8
                                "Constraint" -> 0
                                else -> -1
                            }
                            when (startTag) {
                                0 -> constraint = F.o_2.d(context, Xml.asAttributeSet(parser), false)
                                1 -> constraint = F.o_2.d(context, Xml.asAttributeSet(parser), true)
                                2 -> {
                                    constraint = F.o_2.d(context, Xml.asAttributeSet(parser), false)
                                    constraint.d.a = true
                                }
                                3 -> {
                                    constraint = F.o_2.d(context, Xml.asAttributeSet(parser), false)
                                    constraint.d.h0 = 1
                                }
                                4 -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    constraint.b.a(context, Xml.asAttributeSet(parser))
                                }
                                5 -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    constraint.e.a(context, Xml.asAttributeSet(parser))
                                }
                                6 -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    constraint.d.a(context, Xml.asAttributeSet(parser))
                                }
                                7 -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    constraint.c.a(context, Xml.asAttributeSet(parser))
                                }
                                8, 9 -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    F.b_2.a(context, parser, constraint.f)
                                }
                                else -> {}
                            }
                        }
                    } else {
                        parser.name
                    }
                    eventType = parser.next()
                }
            } catch (e: XmlPullParserException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            @Suppress("UNCHECKED_CAST")
            (second as SparseArray<F.o_2>).put(identifier, constraintSet)
            break
        }
    }

    fun requestReviewFlow(): y2.o_2<*> {
        val manager = first as f3.f_2
        val logger = f3.f_2.c
        logger.d("requestInAppReview (%s)", manager.b)
        val task: y2.o_2<*>
        if (manager.a == null) {
            val args = arrayOfNulls<Any>(0)
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e(
                    "PlayCore",
                    K0.a_2.e(logger.m, "Play Store app is either not installed or not the official version", args)
                )
            }
            val locale = Locale.getDefault()
            val errorCode: Int = -1
            val messages = h3.a_2.a
            val errorKey: Int = -1
            val message = String.format(
                locale, "Review Error(%d): %s", errorCode,
                if (!messages.containsKey(errorKey)) ""
                else (messages[errorKey] as String) +
                    " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                    (h3.a_2.b[errorKey] as String) + ")"
            )
            val status = Status(-1, message, null, null)
            task = X6.l.s(ReviewException(status))
        } else {
            val taskSource = y2.i_2<Any?>()
            val connection = manager.a
            val request = f3.d_2(manager, taskSource, taskSource, 0)
            synchronized(connection.f) {
                connection.e.add(taskSource)
                taskSource.a.k(CompletionListener(connection, 13, taskSource))
            }
            synchronized(connection.f) {
                if (connection.k.getAndIncrement() > 0) {
                    val connectionLogger = connection.b
                    val args = arrayOfNulls<Any>(0)
                    if (Log.isLoggable("PlayCore", 3)) {
                        Log.d("PlayCore", K0.a_2.e(connectionLogger.m, "Already connected to the service.", args))
                    }
                }
            }
            val runnable = f3.d_2(connection, taskSource, request, 1)
            connection.a().post(runnable)
            task = taskSource.a
        }
        return task
    }

    override fun toString(): String {
        when (type) {
            15 -> return "Pair{" + first + " " + second + "}"
            else -> return super.toString()
        }
    }

    override fun w(view: View): TaggedHolder {
        return TaggedHolder(view, DayAction(second as DiaryCalendarHost, 10, first as DiaryCalendarModel))
    }

    override fun x(container: TaggedHolder, data: Any) {
        val day = data as b4.a_2
        val model = first as DiaryCalendarModel
        val localDate = day.l
        container.bindDay(day, status = DiaryStatusLookup.statusOn(model.statuses, localDate))
    }
}
