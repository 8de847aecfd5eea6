/*
 * Keeps the last network result only in memory. It stores the result in response and returns it as
 * the "database" copy.
 */
package ch.valneza.unity.disco.base.data.remote.network

import ch.valneza.unitysdk.data.repository.util.NetworkBoundResource

/**
 * Simple [NetworkBoundResource] implementation which keeps only the last response in memory.
 */
abstract class SimpleNetworkBoundResource<T> : NetworkBoundResource<T, T>() {
    /**
     * Lives only as long as this instance and is not persisted.
     */
    var response: T? = null

    override suspend fun saveCallResults(items: T?) {
        response = items
    }

    override suspend fun loadFromDb(): T? {
        return response
    }

    /**
     * Always fetches, so the cached response never stops a network call.
     */
    override fun shouldFetch(data: T?): Boolean {
        return true
    }

    override fun processResponse(response: T?): T? {
        return response
    }
}
