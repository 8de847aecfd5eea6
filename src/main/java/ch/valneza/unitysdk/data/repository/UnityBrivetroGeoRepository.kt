/*
 * Fetches geo information for a device location from a remote endpoint and exposes it as a Flow of
 * Resource holding a map from string keys to string lists. Each call builds its own
 * NetworkBoundResource. Its createCallAsync sends latitude, longitude, accuracy and the client
 * reference to the service, and processResponse pulls the map out of the response. saveCallResults
 * and loadFromDb share a field on that loader, and shouldFetch returns true for any input.
 */
package ch.valneza.unitysdk.data.repository

import android.location.Location
import ch.valneza.unitysdk.data.model.BrivetroGeoRequest
import ch.valneza.unitysdk.data.model.BrivetroGeoResponse
import ch.valneza.unitysdk.data.remote.UnityBrivetroGeoService
import ch.valneza.unitysdk.data.repository.util.NetworkBoundResource
import ch.valneza.unitysdk.data.repository.util.Resource
import kotlinx.coroutines.flow.Flow

class UnityBrivetroGeoRepository(private val service: UnityBrivetroGeoService) {

    suspend fun getTdaGeoInfo(url: String, location: Location, clientRef : String): Flow<Resource<Map<String, List<String>>>> {
        val loader = object : NetworkBoundResource<Map<String, List<String>>, BrivetroGeoResponse>() {
            // Kept in memory only; the response is never persisted
            var tdaResponse: Map<String, List<String>>? = null

            override fun processResponse(response: BrivetroGeoResponse?): Map<String, List<String>>? {
                // A null response or a response without a map yields null, which is what gets
                // saved.
                return response?.map
            }

            override suspend fun saveCallResults(items: Map<String, List<String>>?) {
                tdaResponse = items
            }

            override fun shouldFetch(data: Map<String, List<String>>?): Boolean {
                return true
            }

            // Returns null until saveCallResults has run, because every getTdaGeoInfo call starts
            // with a fresh loader.
            override suspend fun loadFromDb(): Map<String, List<String>>? {
                return tdaResponse
            }

            override suspend fun createCallAsync(): BrivetroGeoResponse {
                return service.loadInfo(url, BrivetroGeoRequest(
                    location.latitude,
                    location.longitude,
                    location.accuracy,
                    clientRef
                ))
            }

        }

        return loader.build().asFlow()
    }
}
