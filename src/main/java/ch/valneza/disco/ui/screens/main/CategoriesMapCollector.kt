/*
 * Wraps a downstream collector and, for every successful category resource, records the
 * elapsed-realtime clock in the view model before passing the value on unchanged.
 */
package ch.valneza.disco.ui.screens.main

import android.os.SystemClock
import ch.valneza.disco.model.domain.DomainCategoryItemsContent
import ch.valneza.unitysdk.data.repository.util.Resource
import disco.main.listeners.CategoryViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class CategoriesMapCollector(
    private val downstream: FlowCollector<Resource<DomainCategoryItemsContent>>,
    private val viewModel: CategoryViewModel,
) : FlowCollector<Resource<DomainCategoryItemsContent>> {
    override suspend fun emit(value: Resource<DomainCategoryItemsContent>) {
        // Remember when the categories were last loaded successfully
        if (value.status == Resource.Status.SUCCESS) {
            // elapsedRealtime counts from boot including deep sleep, so the stamp is unaffected by
            // wall-clock changes.
            viewModel.lastFetched = SystemClock.elapsedRealtime()
        }
        downstream.emit(value)
    }
}
