package ch.valneza.unitysdk.data.repository.extensions

import ch.valneza.unitysdk.data.repository.util.Resource

/**
 * Create a new [Resource] whose `data` value is derived from [this] [Resource]
 * `data` value mapped by [objectsMapper].
 */
inline fun <T, K> Resource<T>.map(objectsMapper: (T?) -> K): Resource<K> {
    // The mapper is invoked even when data is null or status is an error; status and error pass
    // through unchanged.
    return Resource(status, objectsMapper(data), error)
}
