/*
 * Reports the user's access state, reading InAppManager, PaywallUtils and the pass checkers fresh
 * on each property read. It turns day-pass and subscription purchases reported by InAppManager
 * into InAppStatusUpdated events for its listeners. The companion flag isInAppActivatedGlobal is
 * shared by all instances. It is seeded from a new MonthlyPassChecker, then set from InAppManager
 * at construction and again on each purchase event.
 */
package ch.valneza.unity.inapp.domain.app

import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider
import ch.valneza.unity.disco.base.domain.events.EventsProvider
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.inapp.domain.billing.DailyPassChecker
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker
import ch.valneza.unity.inapp.domain.inapp.InAppManager

import app.billing.model.PurchaseInfo

@ActivityScope
class PaywallUserStatusController(
    private val inAppManager: InAppManager,
    private val paywallUtils: PaywallUtils,
    private val daypassChecker: DailyPassChecker
) : EventsProvider<PaywallUserStatusController.InAppStatusUpdated>, UserStatusProvider {
    companion object {
        /**
         * When the class loads, this reads a fresh MonthlyPassChecker. Construction and purchase
         * events later overwrite it.
         */
        var isInAppActivatedGlobal = MonthlyPassChecker().isPassActive
    }

    init {
        inAppManager.addPurchaseStatusListener(object : InAppManager.PurchaseStatusListener {
            // Purchase errors produce no event.
            override fun onPurchaseError() {
            }

            override fun onDailyPassActivated(purchase: PurchaseInfo?) {
                notifyLocalListeners(purchase)
            }

            override fun onSubscriptionBought(purchase: PurchaseInfo?) {
                notifyLocalListeners(purchase)
            }
        })

        isInAppActivatedGlobal = isInAppSubscription

    }

    // Listener list is fixed; replacing it is ignored
    override var pageChangeListeners: MutableList<(InAppStatusUpdated) -> Unit>? = ArrayList()
        set(value) {}

    /**
     * The shared flag is refreshed before notifying, so listeners that read it see the new state.
     */
    private fun notifyLocalListeners(purchase: PurchaseInfo?) {
        isInAppActivatedGlobal = isInAppSubscription
        // The event is a snapshot of the pass states read at this moment, together with the
        // purchase that triggered it.
        super.notifyListeners(
            InAppStatusUpdated(
                isDailyPassActive,
                isInAppSubscription,
                purchase
            )
        )
    }

    override val isUserLoggedIn: Boolean
        get() = paywallUtils.isUserLoggedIn()

    override val isUserWebSubscriber: Boolean
        get() = paywallUtils.isWebSubscriber()

    override val subscriptionExpiration: String
        get() = MonthlyPassChecker().expirationDateString

    /**
     * Being logged in is enough here, even with no in-app pass.
     */
    override val isUserHaveAnySubscription: Boolean
        get() = isUserLoggedIn || isHaveInAppAccess
    override val productAppId: String?
        get() {
            // A subscription wins over a day pass: with both active, the monthly pass id is
            // returned. With neither, the result is null.
            return when {
                isInAppSubscription -> MonthlyPassChecker().mPassId
                isDailyPassActive -> daypassChecker.getDailyPassProductId()
                else -> null
            }
        }
    override val isDailyPassActive: Boolean
        get() = inAppManager.isDailyPassActivated()

    override val isInAppSubscription: Boolean
        get() = inAppManager.isSubscriptionActive()

    override val isHaveInAppAccess: Boolean
        get() =  inAppManager.isDailyPassActivated() || inAppManager.isSubscriptionActive()

    /**
     * Either the in-app ad-free state or an ad-free paywall subscription is enough.
     */
    override val isAdFree: Boolean
        get() = inAppManager.isAdFreeUserActivated() || paywallUtils.isAdFreeSubscription()

    class InAppStatusUpdated(
        val isDayPassActivated: Boolean,
        val isSubscriptionActivated: Boolean,
        val purchase: PurchaseInfo? = null
    )

}
