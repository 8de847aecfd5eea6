/*
 * Turns an optional config URL into a flow of ad config lists. A null or blank URL yields one
 * empty list; otherwise each repository result is mapped as below.
 */
package ch.valneza.unity.domain.usecases.ads

import ch.valneza.unitysdk.data.model.ads.AdConfigItem
import ch.valneza.unitysdk.data.repository.AdConfigRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class UnityAdConfigUseCase(private val repository: AdConfigRepository) {
    suspend fun getSortedAdConfigs(url: String?): Flow<List<AdConfigItem>> =
        flow {
            if (url.isNullOrBlank()) {
                emit(emptyList())
                return@flow
            }

            // Results whose data is null emit nothing, and a null configs list emits an empty
            // list.
            repository.getAdConfig(url).collect {
                it.data?.let { model ->
                    // Longest ad unit paths first
                    emit(model.configs?.sortedByDescending { configItem -> configItem.adUnit.length }.orEmpty())
                }
            }
        }
}
