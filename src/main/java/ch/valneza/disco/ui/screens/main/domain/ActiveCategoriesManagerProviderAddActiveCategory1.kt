package ch.valneza.disco.ui.screens.main.domain

import ch.valneza.disco.model.domain.DomainCategoryItem

class ActiveCategoriesManagerProviderAddActiveCategory1(
    private val activeCategoriesManagerProvider: ActiveCategoriesManagerProvider
) : (DomainCategoryItem) -> Unit {
    /**
     * Forwards the received category unchanged to the provider's listeners.
     */
    override fun invoke(it: DomainCategoryItem) {
        activeCategoriesManagerProvider.notifyListeners(it)
    }
}
