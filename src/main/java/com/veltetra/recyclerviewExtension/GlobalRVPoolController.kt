package com.veltetra.recyclerviewExtension

import app.prefetch.PrefetchTask
import java.util.concurrent.Executors

/**
 * Fills the shared stock of [GlobalRVPool] in the background, one worker thread, one holder at a
 * time.
 */
object GlobalRVPoolController {

    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Creates the asked holders and adds them to the stock already held for each view type.
     */
    @Suppress("UNCHECKED_CAST")
    fun addMoreElements(params: List<GlobalRVPool.PoolParam>, createVhDelegate: GlobalRVPool.CreateVhDelegate) {
        executor.execute(PrefetchTask(params, createVhDelegate, GlobalRVPoolControllerAddMoreElements as Function3<Any?, Any?, Any?, Any?>))
    }
}
