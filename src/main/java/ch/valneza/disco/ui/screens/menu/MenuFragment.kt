/*
 * Shows the side menu as a scrolling list of categories backed by MenuViewModel. onCreate
 * registers two paywall listeners that onDestroy removes again. onViewCreated builds the adapter,
 * whose click handler does one of three things: it opens bookmarks, it toggles a category's
 * children and rebuilds the menu state, or it closes the menu and sends the chosen category
 * through the shared model manager. onViewCreated also wires the buttons and observers.
 * onDestroyView stores the scroll position in the view model so it outlives the view.
 */
package ch.valneza.disco.ui.screens.menu

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import ch.valneza.disco.R
import ch.valneza.disco.databinding.FragmentMenuBinding
import ch.valneza.disco.model.NavigationType
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.disco.model.domain.MenuScreenSharedModel
import app.navigation2.BookmarksFragmentScreen
import app.ui.base.BaseBindingFragment
import ch.valneza.disco.ui.screens.bookmark.BookmarksFragment
import app.menu.CategoryAdapter
import app.ui.menu.MenuCloseClickListener
import app.ui.menu.MenuDataObserver
import app.ui.menu.MenuIconUpdater
import app.ui.menu.MenuItemsObserver
import app.ui.menu.MenuProfileObserver
import app.ui.menu.MenuRegistrationClickListener
import app.ui.menu.MenuSettingsClickListener
import app.ui.menu.MenuSubscribeClickListener
import app.ui.menu.MenuViewModel
import ch.valneza.unity.paywall.config.PaywallConfig
import ch.valneza.unity.ui.base.misc.extensions.beVisibleIf

import ch.valneza.unity.ui.misc.extensions.setColorWithValue

import javax.inject.Inject

class MenuFragment : BaseBindingFragment<FragmentMenuBinding>() {

    /**
     * Assigned only in onViewCreated when a context exists. Reading it before that throws.
     */
    lateinit var menuAdapter: CategoryAdapter

    @Inject
    lateinit var viewModel: MenuViewModel
    @Inject
    lateinit var paywallConfig: PaywallConfig

    /**
     * Exposed as a plain Java field. It is read as the previous category in navigation events, and
     * nothing in this fragment assigns it.
     */
    @JvmField
    var categoryItem: DomainCategoryItem? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMenuBinding
        get() = FragmentMenuBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These registrations last for the fragment's whole life and are paired with the removals
        // in onDestroy. postUserState then pushes the current user state.
        viewModel.paywallManager.addListener(viewModel.paywallStatusListener)
        viewModel.paywallUserStatusController.addListener(viewModel.inAppStatusListener)
        viewModel.postUserState()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.paywallManager.removeListener(viewModel.paywallStatusListener)
        viewModel.paywallUserStatusController.removeListener(viewModel.inAppStatusListener)
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView so the binding and the list are still available.
        binding?.fmRecyclerView?.layoutManager?.let {
            if (it is LinearLayoutManager) {
                // A negative position, as for an empty list, stores nothing. Example: item 3 is
                // first visible with its top at -40, so visibleCount becomes 3 and scrollOffset
                // becomes -40. If that row's view is not found, the offset is 0.
                it.findFirstVisibleItemPosition().takeIf { position -> position >= 0 }
                    ?.let { position ->
                        val offset = it.findViewByPosition(position)?.top ?: 0
                        viewModel.apply {
                            visibleCount = position
                            scrollOffset = offset
                        }
                    }
            }
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the fragment has no context, this whole block is skipped, including the adapter and
        // the observers.
        context?.let {
            menuAdapter = CategoryAdapter(
                it,
                { item, hasChildShowed ->
                    val previousCategoryName = categoryItem
                    // A bookmark type is checked first, so it wins even when hasChildShowed is
                    // true.
                    if (item.type == "BOOKMARK_TYPE_CATEGORY") {
                        viewModel.topNavigatorController.navigateTo(BookmarksFragmentScreen(
                            BookmarksFragment()
                        ), false)
                        viewModel.firebaseEventsTracker.sendNavigationEvent(
                            NavigationType.FLY_OUT,
                            item.name,
                            previousCategoryName
                        )
                    } else if (hasChildShowed) {
                        // A null id becomes an empty string, so all categories without an id share
                        // one toggle key.
                        val categoryId = item.categoryId ?: ""
                        // Toggles whether the children of the category are shown
                        viewModel.menuItemsProvider.openedCategoryIds.apply {
                            if (contains(categoryId)) {
                                remove(categoryId)
                            } else {
                                add(categoryId)
                            }
                        }
                        // The full list is rebuilt so the changed expansion shows up. When
                        // menuState is null, nothing updates.
                        viewModel.menuState?.value =
                            viewModel.buildState(viewModel.menuItemsProvider.provideMenuItemsList())
                    } else {
                        // Set before handleBackPress, so it is already true when the menu closes.
                        viewModel.firebaseScreenViewTracker.skipNextPop = true
                        viewModel.firebaseEventsTracker.sendNavigationEvent(
                            NavigationType.FLY_OUT,
                            item.fullUrlPath.takeIf { it != null } ?: item.name,
                            previousCategoryName
                        )

                        // The menu is closed before the selected category is published.
                        viewModel.topNavigatorController.handleBackPress(true)

                        // Only categoryItem is set, and the model's other fields keep their
                        // defaults.
                        viewModel.screenSharedModelManager.sendEvent(
                            MenuScreenSharedModel(
                                categoryItem = item
                            )
                        )
                    }
                }
            )

            binding?.apply {
                fmRecyclerView.adapter = menuAdapter
                fmRecyclerView.layoutManager = LinearLayoutManager(it)
                fmRecyclerView.setHasFixedSize(true)
            }

            // The observers are bound to viewLifecycleOwner, so they stop when the view is
            // destroyed and are added again on each onViewCreated.
            viewModel.apply {
                showDivider = true
                lifecycleOwner = viewLifecycleOwner
                menuState?.observe(viewLifecycleOwner, MenuItemsObserver(this@MenuFragment))
                mainViewModel.categoryItemsLiveData.observe(viewLifecycleOwner, MenuDataObserver(
                    viewModel
                ))
            }
        }

        // This block does not depend on the context check above, and each listener receives this
        // fragment.
        binding?.apply {
            fmToolbarTextView.setOnClickListener(MenuSubscribeClickListener(this@MenuFragment))
            fmSettingsButton.setOnClickListener(MenuSettingsClickListener(this@MenuFragment))
            viewModel.userState.observe(viewLifecycleOwner, MenuProfileObserver(this@MenuFragment))
            fmCloseButton.setOnClickListener(MenuCloseClickListener(this@MenuFragment))
            fmBottomAboButton.setOnClickListener(MenuRegistrationClickListener(this@MenuFragment))
            // The container is visible only when the paywall is not disabled.
            fmContainerRelativeLayout.beVisibleIf(paywallConfig.isPaywallNotDisabled())
        }
    }

    fun applyTheme(context: Context, icDrawable: Int) {
        // The no-argument Handler uses the calling thread's Looper, so the icon update runs later
        // on that thread. The colors below are applied at once, and only when a binding exists.
        Handler().post(MenuIconUpdater(this, icDrawable))
        val secondaryButtonTextColor = ContextCompat.getColor(context, R.color.greyBlue20)
        val mainColor = ContextCompat.getColor(context, R.color.colorPrimary)

        binding?.apply{
            fmBottomAboButton.setBackgroundColor(mainColor)
            fmToolbarTextView.setTextColor(secondaryButtonTextColor)
            fmCloseButton.setColorWithValue(mainColor)
        }
    }

    companion object
}
