/*
 * Creates Handlers that can post asynchronous messages and exposes a main-thread coroutine
 * dispatcher built on one of them.
 */
@file:JvmName("HandlerCompat")

package app.compat.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

@JvmField
public val mainHandler: HandlerDispatcher? = runCatching {
    createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
}.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

public fun createHandler(looper: Looper, async: Boolean): Handler {
    return if (!async) {
        Handler(looper)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // From API 28 the public createAsync factory is available; it is reached here by
        // reflection.
        Handler::class.java.getDeclaredMethod(
            "createAsync",
            Looper::class.java
        ).invoke(null, looper) as Handler
    } else {
        // Older releases only offer a hidden three-argument constructor, whose final true asks for
        // async messages.
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            // Hidden constructor absent. Fall back to non-async constructor.
            return Handler(looper)
        }
        constructor.newInstance(looper, null, true)
    }
}
