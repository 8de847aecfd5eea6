/*
 * Keeps the selection state of the top tab bar: which item is current, which parent is shown first
 * and which children are visible, all resolved against the tree in allItems. Requests come from
 * the shared menu model, click listeners and the items observer. They pass through openItem for
 * external or paywalled links, then handleCategoryItemOpen, which finds the tree instance and
 * calls openItemWithChildren or onHomePressed. Each path ends in refreshState, which notifies page
 * listeners, pushes a CategorySelection to stateListener and opens a FeedsFragment for a visible
 * item with a feed.
 */
package app.main.category

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.util.isHomeCategory
import app.util.isWeatherDetailsPage
import ch.valneza.disco.R
import ch.valneza.disco.domain.ScreenSharedModelManager
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker
import ch.valneza.disco.model.CategoryTypes
import ch.valneza.disco.model.MenuTypes
import ch.valneza.disco.model.NavigationType
import ch.valneza.disco.model.WebViewDisplaySettings
import ch.valneza.disco.model.analytics.FirebaseEventModel
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.disco.model.domain.DomainCategoryItemsContent
import ch.valneza.disco.model.domain.MenuScreenSharedModel
import ch.valneza.disco.ui.screens.feeds.FeedsFragment
import ch.valneza.disco.ui.screens.main.model.CategoryItemSavedModel
import ch.valneza.unity.di.FragmentScope
import ch.valneza.unity.disco.base.domain.events.EventsProvider
import ch.valneza.unity.domain.misc.string.StringProvider
import app.navigation2.FifthFragmentScreen
import app.article.navigation.MainNavigator
import app.article.navigation.NavigationHost
import app.analytics.FirebaseUnityTrackingManager
import app.navigation3.TopNavigatorController
import app.ui.main.category.CategorySelection
import disco.main.listeners.CategoryViewModel
import ru.terrakok.cicerone.commands.BackTo
import timber.log.Timber

@FragmentScope
class CategoryNavigator(private val mainViewModel: CategoryViewModel, sharedModelManager: ScreenSharedModelManager, private val stringProvider: StringProvider, private val topNavigatorController: TopNavigatorController, private val firebaseScreenViewTracker: FirebaseScreenViewTracker,  private val firebaseEventsTracker: FirebaseUnityTrackingManager, private val mainNavigatorControllerProvider: NavigationHost) : EventsProvider<DomainCategoryItem>{

    var stateListener: StateListener? = null
    var currentItem: DomainCategoryItem? = null
    var defaultItem: DomainCategoryItem? = null
    /**
     * Gates menuUpdateListener: while false, menu updates are dropped, not queued.
     */
    var isActive: Boolean = false
    /**
     * True only while stateListener.onStateChanged runs, so code reached from that callback can
     * tell it is inside a state push.
     */
    var isNotifying: Boolean = false
    var visibleItems = listOf<DomainCategoryItem>()
        private set

    /**
     * Full category tree; an empty list means nothing has loaded yet, and both the menu listener
     * and CategoryItemsObserver use that to decide between queuing and acting.
     */
    var allItems = listOf<DomainCategoryItem>()
    var isItemSelected = false
    /**
     * Item last passed to notifyListeners; refreshState compares it with currentItem so page
     * listeners hear each selection change once.
     */
    var lastNotifiedItem: DomainCategoryItem? = null
    /**
     * Menu request that arrived before the tree loaded; CategoryItemsObserver opens and clears it.
     */
    var pendingMenuModel: MenuScreenSharedModel? = null
    var pendingSavedModel: CategoryItemSavedModel? = null
    var categoriesContent: DomainCategoryItemsContent? = null

    var isReady = false
    private val menuUpdateListener: ScreenSharedModelManager.ModelListener<MenuScreenSharedModel> =
        object : ScreenSharedModelManager.ModelListener<MenuScreenSharedModel>(MenuScreenSharedModel::class.java) {
            override fun receiveUpdate(obj: MenuScreenSharedModel) {
                val menuModel: MenuScreenSharedModel = obj
                if (isActive) {
                    // Until the tree exists the request cannot be matched, so it is parked instead
                    // of opened.
                    if (allItems.isEmpty()) {
                        pendingMenuModel = menuModel
                    } else {
                        openItem(
                            menuModel.categoryItem,
                            { handleCategoryItemOpen(it, menuModel.isCategoryShouldBeLoaded) },
                            null
                        )
                    }
                }
            }
        }

    /**
     * Runs after the property initializers above it, so menuUpdateListener already exists when it
     * is registered.
     */
    init {
        visibleItems = listOf()
        allItems = listOf()
        isItemSelected = true
        sharedModelManager.addListener(menuUpdateListener)
    }

    override var pageChangeListeners: MutableList<(DomainCategoryItem) -> Unit>? = ArrayList()

    fun handleCategoryItemOpen(
        item: DomainCategoryItem?,
        isCategoryShouldBeLoaded: Boolean = true,
        seamlessSwipe: Boolean = false,
        fromPager: Boolean = false
    ) {
        if (item == null) return
        if (item.isHomeCategory()) {
            onHomePressed(seamlessSwipe)
        } else {
            val comparedCategoryItem: DomainCategoryItem? =
                findMatchingItem(allItems, item)
            // Order matters: a pager swipe with a feed opens the passed item itself, an unknown
            // item with a feed does the same, and otherwise the tree copy opens with the default
            // locked pager; an unknown item without a feed opens nothing.
            when {
                fromPager && item.feed != null -> openItemWithChildren(
                    item,
                    isCategoryShouldBeLoaded,
                    pagerLocked = false,
                    seamlessSwipe = seamlessSwipe
                )
                comparedCategoryItem == null && item.feed != null -> openItemWithChildren(
                    item,
                    isCategoryShouldBeLoaded,
                    pagerLocked = false,
                    seamlessSwipe = seamlessSwipe
                )
                comparedCategoryItem != null -> openItemWithChildren(
                    comparedCategoryItem,
                    isCategoryShouldBeLoaded,
                    seamlessSwipe = seamlessSwipe
                )
            }
        }
    }

    fun findMatchingItem(
        list: List<DomainCategoryItem>,
        categoryItem: DomainCategoryItem,
        comparedById: Boolean = true
    ): DomainCategoryItem? {
        // With no key at all nothing can be matched, so the search stops at once.
        if (categoryItem.fullUrlPath == null &&
            categoryItem.categoryId == null &&
            categoryItem.name == null
        ) {
            return null
        }
        // The equality search already covers the whole tree, and recursive calls pass false so it
        // runs only on the outermost call.
        if (comparedById) findSameItem(list, categoryItem)?.let { return it }
        when {
            categoryItem.fullUrlPath != null ->
                for (item in list)
                    if (item.fullUrlPath == categoryItem.fullUrlPath)
                        return item
            categoryItem.categoryId != null ->
                for (item in list)
                    if (item.categoryId == categoryItem.categoryId)
                        return item
            else -> for (item in list) if (item.name.equals(categoryItem.name, ignoreCase = true)) return item
        }
        // Searches one branch at a time and keeps a match only if it has a name; a nameless match
        // lets the search go on to the next branch.
        list.forEach { item ->
            item.children?.let {
                val sub: DomainCategoryItem? =
                    findMatchingItem(it, categoryItem, comparedById = false)
                if (sub?.name != null) {
                    return sub
                }
            }
        }
        return null
    }

    fun findSameItem(
        list: List<DomainCategoryItem>,
        categoryItem: DomainCategoryItem
    ): DomainCategoryItem? {
        // Pre-order: each item is compared before its children, so an equal parent wins over an
        // equal descendant.
        for (item in list) {
            if (item == categoryItem) {
                return item
            }
            item.children?.let {
                findSameItem(
                    it,
                    categoryItem
                )?.let { item ->
                    return item
                }
            }
        }
        return null
    }

    fun refreshState(
        isLoading: Boolean = false,
        seamlessSwipe: Boolean = true,
        isError: Boolean = true
    ) {
        Timber.d("isLoading $isLoading $seamlessSwipe $isError")
        // Skipping an unchanged item keeps page listeners from hearing the same selection twice;
        // when currentItem becomes null the marker resets without a call.
        if (lastNotifiedItem != currentItem) {
            currentItem?.let { notifyListeners(it) }
            lastNotifiedItem = currentItem
        }
        val updatedModel = CategorySelection(
            visibleItems,
            currentItem,
            defaultItem,
            isItemSelected,
            isLoading,
            isError && visibleItems.isNotEmpty(),
            seamlessSwipe
        )

        isNotifying = true
        stateListener?.onStateChanged(updatedModel)
        isNotifying = false
        val current = currentItem
        if (current != null && updatedModel.isVisible) {
            val activeCategoriesManager: CategoryNavigator = this
            Timber.d("ActiveCategoriesManager openFeedFragment")
            (activeCategoriesManager.mainNavigatorControllerProvider.navigators.lastOrNull() as MainNavigator?)?.apply {
                when {
                    // Only items with a feed open a screen here; for others only the tab state
                    // changes.
                    current.feed != null -> {
                        // Returns to the root screen first, so feeds opened by earlier refreshes
                        // do not pile up under the new one.
                        if(navigator.screenStack.size > 1){
                            router.executeCommands(BackTo(null))
                        }
                        // The feed screen receives the selected category as its argument
                        val fragment: Fragment = FeedsFragment()
                        fragment.arguments = Bundle().apply { putSerializable("feed_url", current) }
                        openScreen(FifthFragmentScreen(fragment), true)
                    }
                }
            }
        }
    }

    /**
     * Puts the default item first when present and allowed, then each entry flagged inTop or
     * inMenu and available for app, where a missing map or key counts as false; e.g. default Home
     * with [A: inTop and app, B: inMenu, no app key] gives [Home, A], and a null list gives only
     * the default.
     */
    fun updateVisibleItems(list: List<DomainCategoryItem>?, showDefaultItem: Boolean = true) {
        visibleItems = mutableListOf<DomainCategoryItem>().apply {
            defaultItem.takeIf { it != null && showDefaultItem }?.let(::add)
            list?.forEach {
                if ((it.visibility?.get("inTop") == true
                        || it.visibility?.get("inMenu") == true) && it.availableFor?.get("app") == true ) {
                    add(it)
                }
            }
        }
    }

    /**
     * Returns the direct parent, or null at top level or under a GROUP; e.g. for Root > Sport >
     * Football, searching Football finds nothing at top level, recurses with Root, then Sport, and
     * returns Sport.
     */
    private fun findParentItem(
        list: List<DomainCategoryItem>,
        categoryItem: DomainCategoryItem,
        parent: DomainCategoryItem?
    ): DomainCategoryItem? {
        // This level is checked first; a match under a GROUP yields null, which callers ignore, so
        // scanning goes on in later branches.
        for (item in list) {
            if (item == categoryItem) {
                if(parent?.type == CategoryTypes.GROUP.categoryName) return null
                return parent
            }
        }
        list.forEach { item ->
            item.children?.let {
                val parentItem: DomainCategoryItem? = findParentItem(it, categoryItem, item)
                if (parentItem != null) {
                    return parentItem
                }
            }
        }
        return null
    }

    fun onHomePressed(seamlessSwipe: Boolean = false) {
        // The previous item is kept only for the analytics event.
        val current = currentItem
        isItemSelected = true
        defaultItem = findSelectableItem(allItems)
        // Without loaded content the bar holds only the home item.
        val list = categoriesContent?.map?.get(MenuTypes.TOP_NAVIGATION) ?: emptyList()
        updateVisibleItems(list)
        currentItem = defaultItem
        refreshState()
        if(!seamlessSwipe)
            // Seamless switches, such as the first load, send no navigation event.
            firebaseEventsTracker.sendNavigationEvent(NavigationType.TOP_NAVIGATION, currentItem?.fullUrlPath, current)
    }

        /**
         * Depth-first with children checked before the item itself, so the first home category
         * found in that order becomes the default.
         */
        private fun findSelectableItem(list: List<DomainCategoryItem>): DomainCategoryItem? {
            for (item in list) {
                if (!item.children.isNullOrEmpty()) {
                    val selectable: DomainCategoryItem? = findSelectableItem(item.children!!)
                    if (selectable != null) {
                        return selectable
                    }
                }
                if (item.isHomeCategory()) {
                    return item
                }
            }
            return null
        }

    private fun openItemWithChildren(
        item: DomainCategoryItem,
        isCategoryShouldBeLoaded: Boolean = true,
        pagerLocked: Boolean = true,
        seamlessSwipe: Boolean = false
    ) {
        val previousItem: DomainCategoryItem? = currentItem
        // A leaf becomes current, and its siblings fill the bar behind their parent; the home tab
        // counts as selected only when that parent is home.
        if (item.children.isNullOrEmpty()) {
            currentItem = item
            defaultItem = findParentItem(
                allItems,
                item,
                null
            )
            updateVisibleItems(defaultItem?.children, showDefaultItem = true)
            isItemSelected = defaultItem?.isHomeCategory() == true
        } else {
            // An item with children becomes both default and current, its children fill the bar,
            // and no child is marked selected.
            defaultItem = item
            updateVisibleItems(item.children, showDefaultItem = true)
            if (visibleItems.isNotEmpty()) {
                currentItem = defaultItem
            }
            isItemSelected = false
        }
        // Positional arguments land on isLoading, seamlessSwipe and isError, so
        // isCategoryShouldBeLoaded drives seamlessSwipe and pagerLocked drives isError.
        refreshState(false, isCategoryShouldBeLoaded, pagerLocked)
        if(!seamlessSwipe)
            firebaseEventsTracker.sendNavigationEvent(NavigationType.TOP_NAVIGATION, currentItem?.fullUrlPath, previousItem)
    }

    fun openItem(
        item: DomainCategoryItem,
        successCallback: (item: DomainCategoryItem) -> Unit,
        onComplete: (() -> Unit)?
    ) {
        // Legal and weather pages are tracked by comparing against localized strings, before and
        // regardless of how the item is then opened.
        if (item.name == stringProvider.getString(R.string.MenuDataProtection) || item.name == stringProvider.getString(
                R.string.MenuTermsAndConditions
            )
        ) {
            firebaseScreenViewTracker.trackCustomScreenView(
                FirebaseEventModel().apply { pagetype = "list"; customScreenName = "legal" }
            )
        }
        if(item.isWeatherDetailsPage(stringProvider)){
            firebaseScreenViewTracker.trackCustomScreenView(
                FirebaseEventModel().apply { pagetype = "list"; customScreenName = "weather-detail" }
            )
        }

        // External and paywalled internal items open outside the tab bar and call onComplete;
        // every other item goes to successCallback, and onComplete is not invoked.
        if (item.type == CategoryTypes.EXTERNAL.categoryName) {
            // An external item without contentLink opens nothing but still completes.
            if (item.contentLink != null) {
                topNavigatorController.openWebView(WebViewDisplaySettings(
                    item.contentLink!!,
                    isFullScreen = true,
                    toolbarTitle = item.name
                ))
            }
            onComplete?.invoke()
        } else if (item.type == CategoryTypes.INTERNAL.categoryName && (item.paywall?.docType == "article" || item.paywall?.docType == "premium")) {
            topNavigatorController.openStoryDetails(item.metadataID, item.feed)
            onComplete?.invoke()
        } else {
            successCallback(item)
        }
    }

    /**
     * Receives every CategorySelection built by refreshState.
     */
    interface StateListener {
        fun onStateChanged(value: CategorySelection)
    }

}
