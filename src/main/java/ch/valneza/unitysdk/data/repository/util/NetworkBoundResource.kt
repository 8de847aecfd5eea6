/*
 * Loads a result from the local store, optionally refreshes it over the network, and publishes
 * each stage as a Resource through a state flow. Subclasses supply the load, fetch, parse and save
 * steps. build() must run before asFlow(), since the flow is created only there; each build
 * replaces it, and as a state flow it may skip intermediate states for slow collectors.
 */
package ch.valneza.unitysdk.data.repository.util

import java.io.IOException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONException

abstract class NetworkBoundResource<ResultType, RequestType>() {

    private lateinit var confChannel: MutableStateFlow<Resource<ResultType>>
    private val supervisorJob = SupervisorJob()

    @Throws(IOException::class, JSONException::class)
    abstract fun processResponse(response: RequestType?): ResultType?

    abstract suspend fun saveCallResults(items: ResultType?)

    abstract fun shouldFetch(data: ResultType?): Boolean

    abstract suspend fun loadFromDb(): ResultType?

    @Throws(IOException::class)
    abstract suspend fun createCallAsync(): RequestType?

    open fun shouldReturnNetworkResultDirectly(): Boolean = false

    @Throws(IOException::class, JSONException::class)
    private suspend fun fetchFromNetwork(dbResult: ResultType?) {
        setValue(Resource.loading(dbResult))
        val response = createCallAsync()
        saveCallResults(processResponse(response))
        setValue(Resource.success(loadFromDb()))
    }

    private suspend fun setValue(newValue: Resource<ResultType>) {
        confChannel.value = newValue
    }

    fun asFlow(): Flow<Resource<ResultType>> = confChannel

    suspend fun build(): NetworkBoundResource<ResultType, RequestType> {
        confChannel = MutableStateFlow<Resource<ResultType>>(Resource.loading(null))
        // Passing supervisorJob replaces the caller's Job, so the work keeps running after build
        // returns and is not cancelled with the caller's coroutine.
        CoroutineScope(coroutineContext).launch(supervisorJob) {
            val dbResult = loadFromDb()
            if (shouldFetch(dbResult)) {
                try {
                    fetchFromNetwork(dbResult)
                } catch (ex: Exception) {
                    // The store is read again so the error carries whatever it now holds,
                    // including anything saved before the failure.
                    val errorResult = loadFromDb()
                    setValue(Resource.error(ex, errorResult))

                }
            } else {
                setValue(Resource.success(dbResult))
            }
        }

        return this
    }
}
