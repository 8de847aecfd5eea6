/*
 * Asks the paywall manager to track the category by its id string and URL path, then collects the
 * resulting login-model flow to its end.
 */
package ch.valneza.disco.ui.screens.main

import ch.valneza.disco.model.domain.DomainCategoryItem
import disco.main.listeners.CategoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOn

internal class CategoryChangeLoader(
    private val viewModel: CategoryViewModel,
    private val categoryItem: DomainCategoryItem,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val source = viewModel.paywallManager
            .trackCategory(
                categoryItem.categoryId.toString(),
                categoryItem.fullUrlPath,
            )
        // flowOn runs the tracking source and the login check on the IO context; only the empty
        // sink runs in the caller's context.
        CategoryChangeMapFlow(source, viewModel, categoryItem)
            .flowOn(viewModel.coroutineDispatchers.ioContext)
            .collect(CategoryChangeSink())
    }
}
