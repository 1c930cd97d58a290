/*
 * Builds Handlers whose messages are marked asynchronous. On API 28 and later it calls
 * Handler.createAsync through reflection. Earlier versions use the three-argument constructor with
 * the async flag set to true. If that constructor is missing, it falls back to a plain Handler.
 */
package app.util.compat

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

public object HandlerCompat {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Wraps an async handler on the main looper; null when it could not be created
        val mainWrapper: HandlerWrapper? = runCatching {
            HandlerWrapper(createAsync(Looper.getMainLooper()))
        }.getOrNull()
    }

    @JvmStatic
    public fun createAsync(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            val handler = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper)
            return handler as Handler
        }
        val constructor: Constructor<Handler>
        try {
            constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            // This fallback Handler does not mark its messages as asynchronous.
            return Handler(looper)
        }
        // A null callback and true for the async flag.
        return constructor.newInstance(looper, null, true)
    }
}
