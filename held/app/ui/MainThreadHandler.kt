/*
 * Builds main-looper handlers that can be asynchronous, choosing between a platform factory, a
 * hidden constructor and a plain handler by SDK level. The top-level handler value wraps one such
 * asynchronous main-thread handler, and any exception during that construction leaves it null.
 */
package app.ui

import android.annotation.TargetApi
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

/**
 * runCatching turns any failure in building the handler or the holder into null, so callers must
 * null-check.
 */
val handler: FrameHostBase? = runCatching {
    UserSessionHolder(mainThreadHandler(Looper.getMainLooper(), true))
}.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

// Creates a handler for the looper; when async is requested it is made asynchronous where the platform allows it.
@TargetApi(Build.VERSION_CODES.P)
fun mainThreadHandler(looper: Looper, async: Boolean): Handler {
    var handler: Handler
    // Below JELLY_BEAN, or when async is false, the code goes straight to a plain synchronous
    // Handler.
    if (async && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // createAsync is static, so it is looked up by reflection and invoked with a null
            // receiver.
            handler = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            // Older levels look up the three-argument constructor (Looper, Callback, boolean); a
            // missing constructor becomes null instead of an exception.
            val constructor: Constructor<Handler>? = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                null
            }
            handler = if (constructor == null) {
                Handler(looper)
            } else {
                // The arguments are a null callback and true for async.
                constructor.newInstance(looper, null, true)
            }
        }
    } else {
        handler = Handler(looper)
    }

    return handler
}
