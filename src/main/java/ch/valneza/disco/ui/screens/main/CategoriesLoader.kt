package ch.valneza.disco.ui.screens.main

import androidx.lifecycle.LiveDataScope
import ch.valneza.disco.model.domain.DomainCategoryItemsContent
import ch.valneza.unitysdk.data.repository.util.Resource
import disco.main.listeners.CategoryViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class CategoriesLoader(private val viewModel: CategoryViewModel) {
    /**
     * Starts the use case, which publishes its results in its resources flow, and pushes each of
     * them to the LiveData.
     */
    suspend operator fun invoke(liveData: LiveDataScope<Resource<DomainCategoryItemsContent>>) = coroutineScope {
        val useCase = viewModel.categoryUseCase
        launch { useCase.execute() }
        // The stamping stage runs before the emitter, so the stamp is set before the value reaches
        // the LiveData.
        val flow = CategoriesMapFlow(useCase.resources, viewModel)
        flow.collect(CategoriesEmitter(liveData, viewModel))
    }
}
