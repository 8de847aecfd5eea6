package ch.valneza.unity.push.data.dispatcher

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatchers the push library runs its work on.
 */
class PushDispatchers(
    val io: CoroutineDispatcher,
    val main: CoroutineDispatcher,
    val default: CoroutineDispatcher
)
