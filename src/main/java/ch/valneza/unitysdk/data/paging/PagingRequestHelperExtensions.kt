package ch.valneza.unitysdk.data.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.valneza.unity.sdk.model.data.NetworkState

/**
 * Creates a LiveData of [NetworkState] which is derived from the [PagingRequestHelper.StatusReport].
 */
fun PagingRequestHelper.createStatusLiveData(): LiveData<NetworkState> {
    val liveData = MutableLiveData<NetworkState>()
    // Every status report replaces the value: running wins over error, otherwise loaded.
    addListener { report ->
        when {
            // postValue lets the listener fire from any thread.
            report.hasRunning() -> liveData.postValue(NetworkState.LOADING)
            report.hasError() -> liveData.postValue(
                NetworkState.error(report.getErrorMessage())
            )
            else -> liveData.postValue(NetworkState.LOADED)
        }
    }

    return liveData
}

private fun PagingRequestHelper.StatusReport.getErrorMessage(): String {
    // Takes the first request type with an error message; empty if none carries a
    // message.
    return PagingRequestHelper.RequestType.values().mapNotNull {
        getErrorFor(it)?.message
    }.firstOrNull().orEmpty()
}
