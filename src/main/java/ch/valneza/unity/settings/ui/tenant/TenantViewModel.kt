/*
 * Turns the repository's tenant stream into LiveData and marks the tenant that matches the stored
 * tenant id.
 */
package ch.valneza.unity.settings.ui.tenant

import androidx.lifecycle.LiveData

import ch.valneza.unity.testing.OpenForTesting
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.model.TenantItem
import ch.valneza.unitysdk.data.repository.UnityRepository
import ch.valneza.unitysdk.data.repository.util.Resource
import ch.valneza.unitysdk.misc.extensions.nonCancellingLiveData

import kotlinx.coroutines.flow.collect

@OpenForTesting
class TenantViewModel(
    var unityRepository: UnityRepository,
    var preferenceUtils: UnityPreferenceUtils
) {

    /**
     * Read on each access, so every successful result is compared with the id stored at that
     * moment.
     */
    private val currentId get() = preferenceUtils.tenantId

    var tenantsSource: LiveData<List<TenantItem>> = nonCancellingLiveData<List<TenantItem>> {
        unityRepository.getTenants().collect { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // A success with no data or no content list is skipped, and the last emitted
                    // list stays in place.
                    val tenantList = resource.data ?: return@collect
                    val content = tenantList.content ?: return@collect
                    // Mutates the items in place; with stored id 7, only the item whose id is 7
                    // gets current set to true.
                    content.onEach { it.current = it.id == currentId }
                    emit(content)
                }
                else -> {
                }
            }
        }
    }
}
