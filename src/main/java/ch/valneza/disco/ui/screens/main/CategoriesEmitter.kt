/*
 * Forwards each category resource to a LiveData scope after storing any loaded content's menu
 * entries in the view model's list container, so the list is set before observers get the value.
 */
package ch.valneza.disco.ui.screens.main

import androidx.lifecycle.LiveDataScope
import ch.valneza.disco.model.MenuTypes
import ch.valneza.disco.model.domain.DomainCategoryItemsContent
import ch.valneza.unitysdk.data.repository.util.Resource
import disco.main.listeners.CategoryViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class CategoriesEmitter(
    private val liveData: LiveDataScope<Resource<DomainCategoryItemsContent>>,
    private val viewModel: CategoryViewModel,
) : FlowCollector<Resource<DomainCategoryItemsContent>> {
    override suspend fun emit(value: Resource<DomainCategoryItemsContent>) {
        val content = value.data
        if (content != null) {
            // A missing menu key stores an empty list.
            val list = content.map[MenuTypes.MENU].orEmpty()
            viewModel.categoryItemsListContainer.items = list
        }
        liveData.emit(value)
    }
}
