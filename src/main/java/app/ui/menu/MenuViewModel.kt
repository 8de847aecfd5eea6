/*
 * Holds the menu screen's observable state. MenuState combines MenuItemsBuilder's list with the
 * current visibleCount, scrollOffset and showDivider, and PaywallFlags come from the user status
 * and paywall managers. The paywall and in-app listeners both call updateUIModel, which posts the
 * flags first and then a new state. Nothing here registers those listeners with their sources.
 */
package app.ui.menu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import ch.valneza.disco.domain.ScreenSharedModelManager
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker
import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController
import ch.valneza.unity.paywall.domain.PaywallManager
import ch.valneza.unity.paywall.model.paywall.PaywallUser
import app.analytics.FirebaseUnityTrackingManager
import app.config.MenuItemsBuilder
import app.menu.item.MenuItem2
import app.menu.item.PaywallFlags
import app.navigation3.TopNavigatorController
import disco.main.listeners.CategoryViewModel

@ActivityScope
class MenuViewModel(
    @JvmField val menuItemsProvider: MenuItemsBuilder,
    val mainViewModel: CategoryViewModel,
    val paywallManager: PaywallManager,
    val userStatusProvider: UserStatusProvider,
    val paywallUserStatusController: PaywallUserStatusController,
    @JvmField val topNavigatorController: TopNavigatorController,
    val screenSharedModelManager: ScreenSharedModelManager,
    val firebaseScreenViewTracker: FirebaseScreenViewTracker,
    val firebaseEventsTracker: FirebaseUnityTrackingManager
) {

    var lifecycleOwner: LifecycleOwner? = null
    /**
     * Nullable var; if it is set to null, updateUIModel stops posting states.
     */
    @JvmField var menuState: MutableLiveData<MenuState>? = MutableLiveData()
    /**
     * This field and scrollOffset and showDivider are copied into each MenuState by buildState, so
     * changes show up only in the next state that is built.
     */
    @JvmField var visibleCount = 0
    @JvmField var scrollOffset = 0
    var userState = MutableLiveData<PaywallFlags>()
    @JvmField var showDivider = true

    /**
     * Snapshot of the menu; its showDivider is a var, so a consumer can change it without touching
     * the view model's field.
     */
    class MenuState(
        @JvmField val items: List<MenuItem2>,
        @JvmField val visibleCount: Int,
        @JvmField val scrollOffset: Int,
        @JvmField var showDivider: Boolean
    )

    // refreshes the menu whenever the paywall or web subscriber status changes
    val paywallStatusListener = object : PaywallManager.OnPaywallStatusChanged {
        override fun onPaywallStatusChanged(isPaywallEnabled: Boolean, paywallUser: PaywallUser?) {
            updateUIModel()
        }

        override fun onWebSubscriberStatusChanged() {
            updateUIModel()
        }
    }

    /**
     * Ignores the update's contents and rebuilds the flags and menu items.
     */
    val inAppStatusListener: (PaywallUserStatusController.InAppStatusUpdated) -> Unit = {
        updateUIModel()
    }

    /**
     * postValue hands the value to the main thread, so this can run on any thread; if several
     * posts arrive before that thread runs, observers see only the latest one.
     */
    private fun updateUIModel() {
        // update user state
        postUserState()
        // update ui items
        menuState?.postValue(
            buildState(menuItemsProvider.provideMenuItemsList())
        )
    }

    internal fun buildState(menuItems: List<MenuItem2>): MenuState {
        return MenuState(
            menuItems,
            visibleCount,
            scrollOffset,
            showDivider
        )
    }

    /**
     * Reads the status values when called and packs them in this order: logged in, in-app
     * subscription, web subscriber, then the current paywall user.
     */
    internal fun postUserState() {
        userState.postValue(
            PaywallFlags(
                userStatusProvider.isUserLoggedIn,
                userStatusProvider.isInAppSubscription,
                userStatusProvider.isUserWebSubscriber,
                paywallManager.getCurrentPaywallUser()
            )
        )
    }
}
