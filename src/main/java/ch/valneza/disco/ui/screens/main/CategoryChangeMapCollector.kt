/*
 * Opens the login screen for a category-tracking login model when all checks pass, and emits Unit
 * downstream for every value either way.
 */
package ch.valneza.disco.ui.screens.main

import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.unity.paywall.model.LoginFragmentModel
import disco.main.listeners.CategoryViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class CategoryChangeMapCollector(
    private val downstream: FlowCollector<Unit>,
    private val viewModel: CategoryViewModel,
    private val item: DomainCategoryItem,
) : FlowCollector<LoginFragmentModel?> {
    override suspend fun emit(value: LoginFragmentModel?) {
        // Show the login only if the tracked category is still selected and the paywall applies
        if (viewModel.currentCategory == item
            && value != null
            && !viewModel.userStatusProvider.isHaveInAppAccess
            && viewModel.paywallConfig.isPaywallActive()
        ) {
            viewModel.topNavigatorController.openLoginFragment(value, true)
        }
        downstream.emit(Unit)
    }
}
