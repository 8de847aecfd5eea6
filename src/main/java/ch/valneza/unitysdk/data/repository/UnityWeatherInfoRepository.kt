/*
 * Loads weather metadata from a URL as a string map, caches it under one fixed key through
 * CacheDaoWrapper, and exposes it as a Flow of Resource<WeatherInfo>. processResponse stamps each
 * response with the current time. saveCallResults stores the result only when its data is
 * non-empty. loadFromDb reads the cached row and converts it back to WeatherInfo. shouldFetch
 * measures the cached timestamp against a sixty-minute window.
 */
package ch.valneza.unitysdk.data.repository

import ch.valneza.unity.sdk.model.domain.WeatherInfo
import ch.valneza.unitysdk.data.local.db.dao.CacheDao
import ch.valneza.unitysdk.data.local.db.model.CacheItem
import ch.valneza.unitysdk.data.local.db.wrapper.CacheDaoWrapper
import ch.valneza.unitysdk.data.remote.UnityWeatherInfoService
import ch.valneza.unitysdk.data.repository.util.NetworkBoundResource
import ch.valneza.unitysdk.data.repository.util.Resource
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.TimeUnit

class UnityWeatherInfoRepository(
    private val service : UnityWeatherInfoService,
    val cacheDaoWrapper: CacheDaoWrapper
) {

    suspend fun getWeatherMetaInfo(url: String): Flow<Resource<WeatherInfo>> {
        val loader = object : NetworkBoundResource<WeatherInfo, Map<String, String>>() {
            private val KEY = "weatherMetaInfo"

            override fun processResponse(response: Map<String, String>?): WeatherInfo? {
                // The timestamp is taken when the response is processed, and shouldFetch later
                // measures the entry's age from it.
                val timestamp = System.currentTimeMillis()
                return response?.let { WeatherInfo(timestamp, it) }
            }

            override suspend fun saveCallResults(items: WeatherInfo?) {
                // Null or empty results are not written, so any earlier cached entry remains in
                // place.
                if (items != null && items.data.isNotEmpty()) {
                    cacheDaoWrapper.save(KEY, items)
                }
            }

            override fun shouldFetch(data: WeatherInfo?): Boolean {
                // For example, an entry stamped 3,600,001 ms ago is older than the 3,600,000 ms
                // limit and is refetched. One exactly 3,600,000 ms old is not.
                return data == null ||
                            System.currentTimeMillis() - data.timestamp >
                            TimeUnit.MINUTES.toMillis(DATA_EXPIRATION_MINUTES)
            }

            override suspend fun loadFromDb(): WeatherInfo? {
                val wrapper = cacheDaoWrapper
                val dao: CacheDao = wrapper.unityDatabase.cacheDao()
                val item: CacheItem? = dao.get(KEY)
                // With no row for the key this returns null, and shouldFetch then asks for a
                // fetch.
                return item?.let { wrapper.objectToStringConverter.fromString(it.value, WeatherInfo::class.java) }
            }

            override suspend fun createCallAsync(): Map<String, String> {
                return service.loadInfo(url)
            }

        }

        return loader.build().asFlow()
    }

    companion object {
        /**
         * Cache lifetime in minutes, converted to milliseconds in shouldFetch.
         */
        const val DATA_EXPIRATION_MINUTES = 60L
    }
}
