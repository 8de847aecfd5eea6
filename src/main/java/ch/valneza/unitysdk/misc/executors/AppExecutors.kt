package ch.valneza.unitysdk.misc.executors

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Thread pools for background work: one thread for disk access, so writes keep their order, and a
 * small pool for network requests.
 */
class AppExecutors(
    private val diskIO: Executor = Executors.newSingleThreadExecutor(),
    private val networkIO: Executor = Executors.newFixedThreadPool(3)
) {

    fun diskIO(): Executor = diskIO

    fun networkIO(): Executor = networkIO
}
