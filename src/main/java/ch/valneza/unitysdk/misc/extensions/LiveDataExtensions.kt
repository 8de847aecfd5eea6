@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ch.valneza.unitysdk.misc.extensions

import androidx.lifecycle.CoroutineLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * Each value from the flow is emitted as is; collection stops only when the flow completes or the
 * LiveData's scope is cancelled.
 */
fun <T> Flow<T>.asNonCancellingLiveData(
    context: CoroutineContext = EmptyCoroutineContext
): LiveData<T> = nonCancellingLiveData(context) {
    this@asNonCancellingLiveData.collect { emit(it) }
}

/**
 * Creates a LiveData block that has values from a given Flow that cannot get cancelled.
 */
@Suppress("unused")
fun <T> Flow<T>.asNonCancellingLiveData(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend LiveDataScope<T>.(T) -> Unit
): LiveData<T> = nonCancellingLiveData(context) {
    // The block decides what to emit for each value, so it may emit nothing, one or several
    // values.
    this@asNonCancellingLiveData.collect {
        block(it)
    }
}

/**
 * Creates a LiveData block whose default timeout is so long that it practically never gets cancelled.
 *
 * @param context to run the collection. Context includes the dispatcher
 * @param block The block to run when this [LiveData] becomes active. To provide values,
 * [LiveDataScope.emit] or [LiveDataScope.emitSource] can be used.
 *
 * @param timeoutInMs The timeout in ms before cancelling the block if there are no active
 * observers.
 *
 * @see LiveDataScope
 */
@Suppress("unused")
fun <T> nonCancellingLiveData(
    context: CoroutineContext = EmptyCoroutineContext,
    timeoutInMs: Long = Long.MAX_VALUE / 2,
    block: suspend LiveDataScope<T>.() -> Unit
): LiveData<T> = CoroutineLiveData(context, timeoutInMs, block)
