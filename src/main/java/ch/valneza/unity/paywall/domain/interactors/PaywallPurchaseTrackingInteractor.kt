/*
 * Reports a completed purchase by a logged-in user to a contract endpoint. trackPurchase builds a
 * TrackingModel from the user id, the product id (passed in two positions) and an expiration date
 * string, then posts it from a GlobalScope coroutine on the IO dispatcher. Any throwable from
 * building or sending the request is caught and not reported to the caller.
 */
package ch.valneza.unity.paywall.domain.interactors

import ch.valneza.unity.disco.base.config.targets.TargetConfig
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.disco.base.misc.helpers.Strings
import ch.valneza.unity.paywall.data.PaywallService
import ch.valneza.unity.paywall.misc.utils.ExpirationDateUtils
import ch.valneza.unity.paywall.model.TrackingModel
import app.coroutines.CoroutineDispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class PaywallPurchaseTrackingInteractor(
    private val repository: PaywallService,
    private val paywallUtils: PaywallUtils,
    private val coroutineDispatcher: CoroutineDispatchers,
    private val targetConfig: TargetConfig
) {

    fun trackPurchase(productId: String?, purchaseTime: Long?, isDayPass: Boolean) {
        val userId = paywallUtils.getUserId()

        // No request is made for a logged-out user or an empty user id.
        if (paywallUtils.isUserLoggedIn() && !Strings.isEmpty(userId)) {
            GlobalScope.launch(coroutineDispatcher.ioContext) {
                try {
                    repository.paywallTrackPurchase(
                        getUrl(),
                        TrackingModel(
                            userId, productId, productId, getPurchaseTimeExpiration(
                                purchaseTime!!,
                                isDayPass
                            )
                        )
                    )
                } catch (t: Throwable) {
                }
            }
        }
    }

    /**
     * Formats the expiration as yyyyMMdd with Locale.US. A day pass expires AMOUNT (one) day after
     * purchase, so a purchase on 2024-01-31 yields 20240201. Any other purchase takes its date
     * from ExpirationDateUtils.getExpirationDate(purchaseTime).
     */
    private fun getPurchaseTimeExpiration(purchaseTime: Long, isDayPass: Boolean): String {
        val calendar = Calendar.getInstance()
        calendar.time = Date(purchaseTime)

        val exporedDate: Date
        if (isDayPass) {
            calendar.add(Calendar.DAY_OF_MONTH, AMOUNT)
            exporedDate = calendar.time
        } else {
            calendar.add(Calendar.MONTH, AMOUNT)
            exporedDate = ExpirationDateUtils.getExpirationDate(purchaseTime)
        }

        val result = SimpleDateFormat(FORMAT_DATE, Locale.US).format(exporedDate)
        Timber.d("result $result")
        return result
    }

    private fun getUrl(): String {
        // The isIGR flag of the target config chooses between the two contract endpoints.
        return if (targetConfig.isIGR) "https://backend-staging.example/contract/external" else "https://backend.example/contract/external"
    }

    companion object {
        private const val FORMAT_DATE = "yyyyMMdd"
        private const val AMOUNT = 1
    }
}
