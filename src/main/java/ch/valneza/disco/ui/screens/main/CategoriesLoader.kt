package ch.valneza.disco.ui.screens.main

import androidx.lifecycle.LiveDataScope
import ch.valneza.disco.model.domain.DomainCategoryItemsContent
import ch.valneza.unitysdk.data.repository.util.Resource
import disco.main.listeners.CategoryViewModel

internal class CategoriesLoader(private val viewModel: CategoryViewModel) {
    /**
     * Suspends until the use case flow completes, pushing each item to the LiveData.
     */
    suspend operator fun invoke(liveData: LiveDataScope<Resource<DomainCategoryItemsContent>>) {
        val useCase = viewModel.categoryUseCase
        // The stamping stage runs before the emitter, so the stamp is set before the value reaches
        // the LiveData.
        val flow = CategoriesMapFlow(useCase.execute(), viewModel)
        flow.collect(CategoriesEmitter(liveData, viewModel))
    }
}
