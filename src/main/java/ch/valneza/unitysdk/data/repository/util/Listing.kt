package ch.valneza.unitysdk.data.repository.util

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import ch.valneza.unity.sdk.model.data.NetworkState

/**
 * Bundles what a paged screen observes together with the callbacks that drive reloading.
 */
data class Listing<T>(
    // the LiveData of paged lists for the UI to observe
    val pagedList: LiveData<PagedList<T>>,
    // represents the network request status to show to the user
    val networkState: LiveData<NetworkState>,
    // represents the first iteration request status to show to the user
    val refreshState: LiveData<NetworkState>,
    // refreshes the whole data and fetches it from scratch
    val refresh: (Boolean) -> Unit,
    // retries callback
    val retry: () -> Unit
)
