/*
 * Flow adapter that, on each collection, feeds the tracking source through a
 * CategoryChangeMapCollector bound to one category item, turning login models into Unit signals
 * for the given collector.
 */
package ch.valneza.disco.ui.screens.main

import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.unity.paywall.model.LoginFragmentModel
import disco.main.listeners.CategoryViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CategoryChangeMapFlow(
    private val source: Flow<LoginFragmentModel?>,
    private val viewModel: CategoryViewModel,
    private val item: DomainCategoryItem,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(CategoryChangeMapCollector(collector, viewModel, item))
    }
}
