/*
 * Coroutine helpers: a fire-and-forget launch on GlobalScope defaulting to the IO dispatcher, a
 * retry wrapper with exponential backoff, and a blocking runner that drops its result.
 */
package ch.valneza.unity.disco.base.misc.extensions

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

fun launchSilent(context: CoroutineContext = Dispatchers.IO,
                 start: CoroutineStart = CoroutineStart.DEFAULT,
                 parent: Job? = null,
                 block: suspend CoroutineScope.() -> Unit) {
    GlobalScope.launch(context = context, start = start, block = block)
}

suspend fun <T> retryIO(
        times: Int = 3,
        factor: Int = 2000,
        block: suspend (lastTry: Boolean) -> T): T {
    // All but the last attempt pass false and swallow any Exception; the last passes true and lets
    // its exception escape. With defaults, failures wait 2000 then 4000 ms before the third try;
    // times of 1 or less runs block once.
    repeat(times - 1) {
        try {
            return block(false)
        } catch (e: Exception) {
            // exponential backoff: factor * 2^attempt
            val currentDelay = (1 shl it) * factor * 1L
            delay(currentDelay)
        }
    }
    return block(true)
}



fun <T> runBlockingSilent(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> T) {
    runBlocking(context, block)
}
