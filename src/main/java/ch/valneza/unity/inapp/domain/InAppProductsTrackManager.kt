/*
 * Sends purchase tracking to the paywall tracking interactor, but only for boutique products and
 * only while the paywall is not disabled. The init block wires up three triggers: a login, each
 * in-app purchase result, and each ON_START of the activity. All three end in
 * trackPurchasedProduct. The subscription check polls every 3 seconds until the monthly
 * subscription state is known. It then looks up the purchased monthly product through a callback.
 * Every subscription check shares checkHandler, which keeps at most one retry pending.
 */
package ch.valneza.unity.inapp.domain

import android.os.Handler

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListener
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater
import ch.valneza.unity.disco.base.model.AboProduct
import ch.valneza.unity.disco.base.model.UserProfile
import ch.valneza.unity.inapp.domain.billing.DailyPassChecker
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker
import ch.valneza.unity.inapp.domain.inapp.InAppManager
import ch.valneza.unity.inapp.domain.inapp.InAppPurchaseResultManager
import ch.valneza.unity.paywall.config.PaywallConfig
import ch.valneza.unity.paywall.domain.interactors.PaywallPurchaseTrackingInteractor

@ActivityScope
class InAppProductsTrackManager(
    private val dailyPassChecker: DailyPassChecker,
    private val monthlyPassChecker: MonthlyPassChecker,
    private val aboProductsManager: AboProductsManager,
    private val paywallTrackingInteractor: PaywallPurchaseTrackingInteractor,
    private val paywallStateListenersUpdater: PaywallStateListenersUpdater,
    private val inAppPurchaseResultManager: InAppPurchaseResultManager,
    private val activity: FragmentActivity,
    private val inAppManager: InAppManager,
    private val paywallConfig: PaywallConfig,
) {
    init {
        paywallStateListenersUpdater.addListener(object : PaywallStateListener {
            // Logout is ignored, so only logins lead to tracking.
            override fun onLogout(sessionId: String) {
            }

            override fun onLogin(
                sessionId: String,
                userProfile: UserProfile,
                isRegistration: Boolean
            ) {
                trackOnLogin()
            }
        })
        // Each purchase result is tracked with its own id, time and day-pass flag, without
        // checking whether the pass is still active.
        inAppPurchaseResultManager.addListener {
            trackPurchasedProduct(
                it.productId,
                it.purchaseTime, it.isDayPass
            )
        }
        // ON_START fires each time the activity becomes visible, so returning to the activity runs
        // the subscription check again.
        activity.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_START) {
                trackSubscriptionStatus()
            }
        })
    }

    private fun trackPurchasedProduct(
        productId: String?,
        purchaseTime: Long?,
        isDayPass: Boolean
    ) {
        // The product id must be non-null, or this throws a NullPointerException. An unknown id
        // gives a null product.
        val product = aboProductsManager.getProductById(productId!!)
        // A missing product counts as non-boutique, so nothing is tracked.
        val isBxdProduct = product?.isBoutique ?: false
        if (isBxdProduct && paywallConfig.isPaywallNotDisabled()) {
            paywallTrackingInteractor.trackPurchase(productId, purchaseTime, isDayPass)
        }
    }

    /**
     * Every call to trackSubscriptionStatus uses this handler, which is bound to the Looper of the
     * thread that created this object.
     */
    private val checkHandler = Handler()


    private fun trackSubscriptionStatus() {
        // Clearing pending callbacks first keeps at most one delayed retry queued, even when login
        // and ON_START both call in.
        checkHandler.removeCallbacksAndMessages(null)
        // Subscription state not known yet, retry later
        if (inAppManager.isMonthlySubscriptionAvailable == null) {
            // If the state is still null after 3000 ms, this posts again, so it polls every 3 s
            // until the state is non-null.
            checkHandler.postDelayed({
                trackSubscriptionStatus()
            }, 3000)
            return
        }


        // The time of the monthly pass stands in as the purchase time, and the flag says it is not
        // a day pass.
        if (inAppManager.isSubscriptionActive()) {
            aboProductsManager.getPurchasedMonthAboProduct(object :
                AboProductsManager.OnAboProductFoundListener {
                override fun onAboProductFound(aboProduct: AboProduct?) {
                    if (aboProduct == null) {
                        return
                    }

                    trackPurchasedProduct(
                        aboProduct.id,
                        monthlyPassChecker.monthPassTime,
                        false
                    )
                }

            })
        }
    }

    /**
     * The login listener calls this, and so can outside callers.
     */
    fun trackOnLogin() {
        // An active day pass is tracked with the day-pass flag set. The subscription check below
        // still runs, so a user with both passes is tracked twice.
        if (dailyPassChecker.isDailyPassActive()) {
            aboProductsManager.getDayAboProduct(object : AboProductsManager.OnAboProductFoundListener {
                override fun onAboProductFound(aboProduct: AboProduct?) {
                    if (aboProduct == null) {
                        return
                    }

                    trackPurchasedProduct(
                        aboProduct.id,
                        dailyPassChecker.getDailyPassTime(),
                        true
                    )
                }

            })
        }

        trackSubscriptionStatus()
    }
}
