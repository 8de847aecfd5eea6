/*
 * Cold flow adapter: each collection subscribes to the source and routes every value through a
 * CategoriesMapCollector, so success times are recorded on the way to the given collector.
 */
package ch.valneza.disco.ui.screens.main

import ch.valneza.disco.model.domain.DomainCategoryItemsContent
import ch.valneza.unitysdk.data.repository.util.Resource
import disco.main.listeners.CategoryViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CategoriesMapFlow(
    private val source: Flow<Resource<DomainCategoryItemsContent>>,
    private val viewModel: CategoryViewModel,
) : Flow<Resource<DomainCategoryItemsContent>> {
    override suspend fun collect(collector: FlowCollector<Resource<DomainCategoryItemsContent>>) {
        source.collect(CategoriesMapCollector(collector, viewModel))
    }
}
