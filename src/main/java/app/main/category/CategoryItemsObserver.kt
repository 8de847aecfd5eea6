/*
 * Applies each loaded category tree to the shared CategoryNavigator, then replays any navigation
 * that arrived before the tree was ready. On data it stores the items and content. It then
 * restores a pending saved selection, or else selects home on the first load or just republishes
 * the state on a reload. Last, it opens a queued menu request. A Resource with an error status is
 * logged and triggers a refresh, and one with neither data nor an error is ignored.
 */
package app.main.category

import androidx.lifecycle.Observer
import app.util.isHomeCategory
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.disco.model.domain.DomainCategoryItemsContent
import ch.valneza.unitysdk.data.repository.util.Resource
import timber.log.Timber

class CategoryItemsObserver(private val manager: CategoryNavigator) : Observer<Resource<DomainCategoryItemsContent>> {
    override fun onChanged(t: Resource<DomainCategoryItemsContent>): Unit = with(manager){
        val data: DomainCategoryItemsContent? = t.data
        if (data != null) {

            // True when nothing had been loaded before this update, so the branch without a saved
            // model can tell a first load (go home) from a reload.
            val containedItems = allItems.isEmpty()
            allItems = data.listOfElements
            categoriesContent = data
            // From the first load on, back presses may return to the home category.
            isReady = true
            pendingSavedModel?.apply {
                val categoryItem: DomainCategoryItem = DomainCategoryItem(
                    name = name,
                    sectionTitle = sectionTitle,
                    feed = feed,
                    categoryId = categoryId,
                    tagName = tagName,
                    tagId = tagId
                )

                // Only the first matching case runs: home wins, then a non-empty fullUrlPath, then
                // a non-empty categoryId; when none applies nothing opens, but the saved model is
                // still cleared.
                when {
                    categoryItem.isHomeCategory() -> manager.onHomePressed(true)
                    pendingSavedModel?.fullUrlPath?.isNotEmpty() == true -> {
                        // Carries only the URL path, so findMatchingItem can match it against the
                        // tree by fullUrlPath alone.
                        val category = DomainCategoryItem(
                            fullUrlPath = fullUrlPath
                        )
                        manager.handleCategoryItemOpen(category)
                    }
                    categoryId?.isNotEmpty() == true -> manager.handleCategoryItemOpen(categoryItem)
                }
                pendingSavedModel = null
            } ?: run {
                if(containedItems){
                    manager.onHomePressed(true)
                } else {
                    // A tab bar made again with the view gets the current state; the feed stays.
                    manager.refreshState(seamlessSwipe = false)
                }
            }
            // Handled after the saved model, so a menu request queued during loading is opened
            // last and sets the final selection.
            pendingMenuModel?.apply {
                manager.handleCategoryItemOpen(categoryItem, isCategoryShouldBeLoaded)
                pendingMenuModel = null
            }
        } else if (t.status == Resource.Status.ERROR) {
            Timber.e(t.error)
            // The positional true lands on isLoading, while seamlessSwipe and isError keep their
            // defaults.
            manager.refreshState(true)
        }
    }
}
