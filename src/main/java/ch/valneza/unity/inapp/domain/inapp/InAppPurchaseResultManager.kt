/*
 * Turns completed purchases into e-commerce tracking events. onDailyPassActivated and
 * onSubscriptionBought tag each purchase as a day pass or a monthly one, and handlePurchase picks
 * the matching localized title. trackEcommerce then looks up the product to get its price and
 * currency and builds an EcommerceTrackingModel. It passes the model to notifyListeners and then
 * to the statistics manager. A purchase whose product cannot be found produces no event.
 */
package ch.valneza.unity.inapp.domain.inapp

import android.app.Activity

import app.billing.model.PurchaseInfo

import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.domain.analytics.BaseStatisticsManager
import ch.valneza.unity.disco.base.domain.events.EventsProvider
import ch.valneza.unity.disco.base.model.EcommerceTrackingModel
import ch.valneza.unity.domain.misc.string.StringProvider
import ch.valneza.unity.inapp.R
import ch.valneza.unity.inapp.domain.AboProductsManager
import ch.valneza.unity.inapp.misc.utils.InAppPurchasesUtils

@ActivityScope
class InAppPurchaseResultManager(
        activity: Activity?,
        private val baseStatisticsManager: BaseStatisticsManager,
        private val aboProductsManager: AboProductsManager,
        private val stringsProvider: StringProvider
) : EventsProvider<EcommerceTrackingModel> {
    /**
     * Starts empty; listeners registered here are notified through notifyListeners before the
     * statistics manager sees the model.
     */
    override var pageChangeListeners: MutableList<(EcommerceTrackingModel) -> Unit>? =
            mutableListOf()

    private fun handlePurchase(skuDayPass: String, purchase: PurchaseInfo) {
        // Only the exact tag daypass counts as a day pass; any other tag, such as monthly, gets
        // the subscription title and a false day-pass flag.
        val isDayPass = skuDayPass == "daypass"
        trackEcommerce(
                purchase,
                stringsProvider.getString(if (isDayPass) R.string.AboDayPassTitle else R.string.AboMobileSubscription),
                isDayPass
        )
    }

    private fun trackEcommerce(purchase: PurchaseInfo?, titleName: String, isDayPass: Boolean) {
        if (purchase == null) {
            return
        }
        // The product lookup supplies the price and currency. When it finds nothing, the purchase
        // is dropped without any listener or statistics call.
        val skuAboProduct = aboProductsManager.getProductById(purchase.sku) ?: return

        // The Java model takes its values in order: product id, title, transaction id, purchase
        // time, price, day pass, the order id in the affiliation slot and the currency.
        val ecommerce = EcommerceTrackingModel(
                purchase.sku,
                titleName,
                purchase.purchaseToken,
                purchase.purchaseTime,
                InAppPurchasesUtils.getPriceInDouble(
                        skuAboProduct.price,
                        skuAboProduct.priceCurrencyCode
                ),
                isDayPass,
                purchase.orderId,
                skuAboProduct.priceCurrencyCode
        ).apply {
            // The tracking bundle is built on the model before anyone receives it, so listeners
            // and statistics both get the finished model.
            generateTrackingBundle()
        }
        // Listeners are called before baseStatisticsManager, and both receive the same model
        // instance.
        notifyListeners(ecommerce)
        baseStatisticsManager.trackingEcommerce(ecommerce)
    }

    /**
     * This entry point and onSubscriptionBought differ only in the tag they pass, which decides
     * the title and the day-pass flag.
     */
    fun onDailyPassActivated(purchase: PurchaseInfo) {
        handlePurchase("daypass", purchase)
    }

    fun onSubscriptionBought(purchase: PurchaseInfo) {
        handlePurchase("monthly", purchase)
    }

}
