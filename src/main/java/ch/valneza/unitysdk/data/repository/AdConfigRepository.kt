/*
 * Gets the ad configuration for a URL through NetworkBoundResource, which uses the cache wrapper
 * for storage and the service for network calls. The response is passed on unchanged and saved
 * under a single cache key.
 */
package ch.valneza.unitysdk.data.repository

import ch.valneza.unitysdk.data.local.db.wrapper.CacheDaoWrapper
import ch.valneza.unitysdk.data.model.ads.AdsConfigModel
import ch.valneza.unitysdk.data.remote.AdConfigService
import ch.valneza.unitysdk.data.repository.util.NetworkBoundResource
import ch.valneza.unitysdk.data.repository.util.Resource
import kotlinx.coroutines.flow.Flow

class AdConfigRepository(
    private val service: AdConfigService,
    val cacheDaoWrapper: CacheDaoWrapper
) {
    suspend fun getAdConfig(url: String?): Flow<Resource<AdsConfigModel>> {
        val networkBoundResource = object : NetworkBoundResource<AdsConfigModel, AdsConfigModel>() {
            // One fixed key for every URL, so configs loaded from different URLs overwrite each
            // other in the cache.
            private val KEY = "adConfig"

            override suspend fun saveCallResults(items: AdsConfigModel?) {
                cacheDaoWrapper.save(KEY, items)
            }

            override suspend fun loadFromDb(): AdsConfigModel? =
                cacheDaoWrapper.get<AdsConfigModel>(KEY)

            override suspend fun createCallAsync(): AdsConfigModel {
                return service.loadAdsConfig(url)
            }

            override fun processResponse(response: AdsConfigModel?): AdsConfigModel? {
                return response
            }

            // Returns true for any cached value, including null, so a network call is always
            // requested.
            override fun shouldFetch(data: AdsConfigModel?): Boolean {
                return true
            }
        }
        return networkBoundResource.build().asFlow()
    }
}
