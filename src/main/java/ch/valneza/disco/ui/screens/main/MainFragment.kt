/*
 * Hosts the main screen: it creates a navigator for its child fragment container and adds it to a
 * shared stack of navigators, and it registers its category manager with a shared provider.
 * onDestroy removes both again and reactivates the previous manager. onViewCreated builds the
 * toolbar's category pager, wires search, feeds category state from the view model into the top
 * bar and attaches analytics to navigation events. A back press goes to the navigator first; only
 * when the navigator handles it does the fragment consider closing search or returning to the home
 * category. The selected category and the search flags are saved to the bundle and restored in
 * onViewCreated.
 */
package ch.valneza.disco.ui.screens.main

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import ch.valneza.disco.R
import ch.valneza.disco.databinding.FragmentMainBinding
import app.navigation2.StoryDetailsFragmentScreen as ArticleFragmentScreen
import app.navigation2.StorySlideshowFragmentScreen as DiscoFeedFragmentScreen
import app.navigation2.TenthFragmentScreen as FeedsFragmentScreen
import app.navigation2.NinthFragmentScreen as LoginFragmentScreen
import app.navigation2.WebViewFragmentScreen as NoticeFragmentScreen
import app.navigation2.PaywallInfoFragmentScreen as ProfileFragmentScreen
import app.navigation2.FifthFragmentScreen
import ch.valneza.disco.ui.navigation.controller.main.setupNavigation
import app.article.navigation.NavigationHost as MainNavigationControllerProvider
import app.article.navigation.MainNavigator as MainNavigatorController
import app.navigation3.TopNavigatorController
import app.ui.base.BaseBindingFragment
import ch.valneza.disco.ui.screens.feeds.FeedsFragment
import app.ui.categories.pager.CategoryPagerAdapter
import ch.valneza.disco.ui.screens.main.components.search.SearchComponent
import app.main.menu.click.CategoryPagerController
import app.main.menu.click.HomeButtonClickListener
import app.main.menu.click.MenuClickListener
import app.main.menu.click.TabSelectionListener
import app.main.category.CategoryNavigator as ActiveCategoriesManager
import app.main.category.ActiveCategoriesEvents as ActiveCategoriesManagerProvider
import app.main.category.CategoryItemsObserver
import ch.valneza.disco.ui.screens.main.model.CategoryItemSavedModel
import app.ui.main.category.CategorySelection as TopNavigationCategoryModel
import ch.valneza.disco.ui.screens.main.model.toCategoryItemSavedModel
import app.util.isHomeCategory
import ch.valneza.unity.disco.base.ui.base.BackButtonListener
import disco.main.listeners.CategoryViewModel as MainViewModel
import disco.main.listeners.SearchBarSetupRunnable
import disco.main.listeners.SearchClickListener
import disco.main.listeners.SearchComponentRunnable
import ch.valneza.unity.ui.base.misc.extensions.beGone
import ch.valneza.unity.ui.misc.extensions.shouldFetch
import ru.terrakok.cicerone.commands.Back
import timber.log.Timber
import javax.inject.Inject

class MainFragment : BaseBindingFragment<FragmentMainBinding>(), BackButtonListener {

    @Inject
    lateinit var mainNavigationControllerProvider: MainNavigationControllerProvider

    @Inject
    lateinit var topNavigatorController: TopNavigatorController

    @Inject
    lateinit var activeCategoriesManager: ActiveCategoriesManager

    @Inject
    lateinit var activeCategoriesManagerProvider: ActiveCategoriesManagerProvider

    @Inject
    lateinit var searchComponent: SearchComponent

    @Inject
    lateinit var mainViewModel: MainViewModel

    /**
     * Set in onCreate to the navigator this fragment appends to the shared list; onBackPressed and
     * the logo callback rely on it being set.
     */
    lateinit var mainNavigatorController: MainNavigatorController

    /**
     * Assigned in onViewCreated before the category state listener is installed, so
     * displayTopNavigationCategoryModel never reads it uninitialised.
     */
    lateinit var topBarComponent: CategoryPagerController
    /**
     * Refreshed from every non-loading state model and written to the bundle; on restore, saved
     * state wins over the arguments.
     */
    private var categoryItemSaved: CategoryItemSavedModel? = null
    @JvmField
    var searchWasOpened = false
    private var isRoot = false


    override val bindingInflater: (
        LayoutInflater, ViewGroup?, Boolean
    ) -> FragmentMainBinding
        get() = FragmentMainBinding::inflate

    /**
     * If the navigator did not handle the back press, that result is returned unchanged. If it
     * did, an open search is cleared and false is returned. Otherwise the result is true when
     * there are no categories. If the default category is not home and the manager is ready, the
     * home category is selected and false is returned. In every other case the result is true.
     */
    override fun onBackPressed(isFromBusinessLogic: Boolean): Boolean {

        val screenHandledBack = mainNavigatorController.handleBackPress(isFromBusinessLogic)
        if (screenHandledBack) {
            with(searchComponent) {
                // The closed state is read before clearSearch so that both checks below see the
                // state from before the search was cleared.
                val isSearchClosed = isClosed

                if (!isSearchClosed) {
                    clearSearch()
                }


                if (!isSearchClosed) {
                    searchWasOpened = false
                    return false
                }

                with(activeCategoriesManager) {
                    return if (allItems.isEmpty()) {
                        true
                    } else if (defaultItem?.isHomeCategory() != true && isReady) {
                        onHomePressed(true)
                        false
                    } else {
                        true
                    }
                }
            }
        }

        Timber.d("Back navigation handled %s", !screenHandledBack)
        return screenHandledBack
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(mainNavigationControllerProvider) {
            // Each page-change listener registered on the provider is attached to the new
            // navigator before the navigator joins the shared list.
            val navigatorController = MainNavigatorController(ciceroneHolderProvider.get(), activity, childFragmentManager)
            pageChangeListeners.forEach { navigatorController.addListener(it) }
            navigators.add(navigatorController)
        }
        // This picks the navigator appended just above, since it is the last element of the list.
        mainNavigatorController = mainNavigationControllerProvider.navigators.lastOrNull()!!
        mainNavigatorController.setupNavigation(R.id.fmFragmentsContainer, savedInstanceState)

        // Register the active categories manager
        activeCategoriesManagerProvider.addActiveCategory(activeCategoriesManager)
        // Defaults to false when there are no arguments or no such key; the value is passed to the
        // pager controller.
        isRoot = arguments?.getBoolean("isRoot") ?: false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the most recently added navigator, which pairs with the append in onCreate when
        // nested fragments are destroyed in reverse order.
        with(mainNavigationControllerProvider) {
            if (navigators.isNotEmpty()) {
                navigators.removeLast()
            }
        }

        // The removed manager is deactivated and the new last one is reactivated, so the
        // underlying screen's onResume refresh check sees its manager as active again.
        with(activeCategoriesManagerProvider) {
            if (managers.isNotEmpty()) {
                managers.removeLast().isActive = false
                managers.lastOrNull()?.also { item ->
                    item.isActive = true
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        with(mainViewModel) {
            // Categories are refreshed on resume only while this screen's category manager is the
            // active one and only when lastFetched is old enough per shouldFetch.
            if (activeCategoriesManager.isActive && lastFetched.shouldFetch()) {
                categoryItemDataMediator.postValue(true)
            }
        }
    }

    /**
     * The "isSearched" key stores wasClosed, and onViewCreated reads it back into the same
     * property.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        with(outState) {
            putSerializable("categoryItemSaved", categoryItemSaved)
            putBoolean("isSearchWasOpened", searchWasOpened)
            putBoolean("isSearched", searchComponent.wasClosed)
            putBoolean("isClosed", searchComponent.isClosed)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The labelled apply lets the binding block below refer to the controller while `this` is
        // the toolbar binding.
        topBarComponent = CategoryPagerController(
            this,
            binding?.fmToolbarView,
            activeCategoriesManager,
            searchComponent,
            mainViewModel,
            topNavigatorController,
            isRoot
        ).apply controller@{

         // Tapping the logo scrolls the feed to the top only when the current child screen is a
         // FifthFragmentScreen.
         val onLogoClickListener = object : CategoryPagerController.Callback2 {
                override fun onAction() {
                    val screen = this@MainFragment.mainNavigatorController.currentScreen

                    if (screen is FifthFragmentScreen) {
                        (screen.getFragment() as FeedsFragment).scrollToTop()
                    }
                }
            }

            binding?.apply {
                this@controller.callback = onLogoClickListener

                // Set up the category pager
                categoriesState = CategoryPagerAdapter(fragment.childFragmentManager)
                val pager = ViewPager(fragment.requireContext())
                viewPager = pager
                pager.adapter = categoriesState
                tabs.setupWithViewPager(pager)
                pager.addOnPageChangeListener(pageListener)

                homeImage.setOnClickListener(HomeButtonClickListener(this@controller))
                // Set tab layout click listener
                tabs.addOnTabSelectedListener(TabSelectionListener(this@controller))
                // Set menu click listener
                menuImage.setOnClickListener(MenuClickListener(this@controller))
            }
        }

        with(binding) {
            this?.apply {
                // The search container starts hidden; the runnable posted below finishes the
                // search bar setup after 300 ms.
                fmToolbarView.root.findViewById<View>(R.id.tvSearchContainer)!!.visibility = View.GONE
                // Set search component
                fmToolbarView.searchImage.setOnClickListener(
                    SearchClickListener(
                        this@apply,
                        this@MainFragment,
                        view
                    )
                )
                fmToolbarView.searchContainer.postDelayed(SearchBarSetupRunnable(this@MainFragment, this@apply), 300)
            }
        }

        // Saved instance state takes priority; the arguments are used only when the bundle is null
        // or lacks a CategoryItemSavedModel.
        categoryItemSaved = savedInstanceState?.getSerializable("categoryItemSaved") as? CategoryItemSavedModel
            ?: arguments?.getSerializable("categoryItemSaved") as? CategoryItemSavedModel

        // Comparing with true yields false when there is no saved state.
        searchWasOpened = savedInstanceState?.getBoolean("isSearchWasOpened") == true

        // Observe active topic manager
        activeCategoriesManager.apply {
            // The restored category is handed to the manager before the first load is triggered.
            // lastFetched is set to the current time, so onResume measures staleness from this
            // load.
            pendingSavedModel = categoryItemSaved
            with(mainViewModel) {
                scope = viewLifecycleOwner.lifecycleScope
                lastFetched = SystemClock.uptimeMillis()
                categoryItemDataMediator.postValue(true)
                isActive = true
            }
            // Each state change is routed to displayTopNavigationCategoryModel, which ignores
            // loading states.
            stateListener = object : ActiveCategoriesManager.StateListener {
                override fun onStateChanged(model: TopNavigationCategoryModel) {
                    displayTopNavigationCategoryModel(model)
                }
            }
            // The observer is tied to the view lifecycle, so it stops when the view is destroyed
            // rather than when the fragment is.
            mainViewModel.categoryItemsLiveData.observe(
                viewLifecycleOwner,
                CategoryItemsObserver(this)
            )
        }

        // Runs for every navigation event. For example, opening an ArticleFragmentScreen with a
        // FeedsFragmentScreen fallback first sets skip-on-resume to true and then back to false in
        // the last block, so false is the final value.
        topNavigatorController.addListener {
            with(mainViewModel) {
                if ((it.screen is ArticleFragmentScreen || it.screen is DiscoFeedFragmentScreen || it.screen is FeedsFragmentScreen) && it.fallbackScreen is FeedsFragmentScreen) {
                    firebaseEventsController.trackArticleRead()
                }

                // Leaving the feed for any of these screens stops the current engagement and
                // suppresses tracking on app resume.
                if ((it.screen is ArticleFragmentScreen || it.screen is DiscoFeedFragmentScreen || it.screen is FeedsFragmentScreen || it.screen is NoticeFragmentScreen || it.screen is ProfileFragmentScreen) &&
                    it.fallbackScreen is FeedsFragmentScreen)
                {
                    parselyAnalyticsHelper.setSkipTrackingOnAppResume(true)
                    parselyAnalyticsHelper.stopEngagement()
                }

                // Returning to the feed re-enables resume tracking and reports the previous
                // article's engagement, except when coming back from the login screen with a close
                // status of 2 or 4.
                if (it.command is Back && it.screen is FeedsFragmentScreen
                    && !(it.fallbackScreen is LoginFragmentScreen && (loginFragmentListener.lastCloseStatus == 2 || loginFragmentListener.lastCloseStatus == 4))) {
                    parselyAnalyticsHelper.setSkipTrackingOnAppResume(false)
                    parselyAnalyticsHelper.trackPreviousArticleEngagement(it.fallbackScreen is FeedsFragmentScreen,
                        it.fallbackScreen !is FeedsFragmentScreen)
                }
                if (it.screen is ArticleFragmentScreen || it.screen is DiscoFeedFragmentScreen) {
                    parselyAnalyticsHelper.setSkipTrackingOnAppResume(false)
                    parselyAnalyticsHelper.clearStack()
                }
            }
        }

        // Search is reopened after 100 ms when it had been open before the view was recreated.
        if (searchWasOpened) {
            binding?.fmToolbarView?.searchImage?.postDelayed(SearchComponentRunnable(this, view), 100)
        }

        with(searchComponent) {
            // Without saved state, search starts closed and wasClosed starts false.
            wasClosed = savedInstanceState?.getBoolean("isSearched", false) ?: false
            isClosed = savedInstanceState?.getBoolean("isClosed") ?: true
        }

    }

    // Hides the loading overlay and shows the current category model in the top bar
    private fun displayTopNavigationCategoryModel(model: TopNavigationCategoryModel) {
        // Loading models are dropped, so the initial overlay stays visible until the first loaded
        // model arrives.
        if (model.isLoading) return

        binding?.fmInitialLoadingOverlay?.root?.beGone()
        // A model with no selected category clears the saved category, so null is what gets saved.
        categoryItemSaved = model.selectedCategory?.toCategoryItemSavedModel()
        topBarComponent.displayModel(model, searchWasOpened)
    }

    companion object
}
