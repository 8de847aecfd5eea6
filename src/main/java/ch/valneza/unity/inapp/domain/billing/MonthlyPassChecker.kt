/*
 * Derives the state of a monthly subscription from a start time, product id and purchase token
 * kept in CommonPreferences. The start time is cached in passTime after its first read, and
 * storeSubscriptionTime updates the cache and storage together. The start date is passed to
 * ExpirationDateUtils to get an expiry date. The active flag, the formatted strings and a last
 * renewal date one calendar month earlier are all computed from that expiry date.
 */
package ch.valneza.unity.inapp.domain.billing

import ch.valneza.unity.disco.base.data.local.CommonPreferences
import ch.valneza.unity.paywall.misc.utils.ExpirationDateUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class MonthlyPassChecker {

    private var passTime: Long = -1L


    /**
     * Returns an empty string for a null date or a formatting failure, so callers never get null;
     * dates use the yyyy-MM-dd pattern in the default locale.
     */
    private fun formatDate(date: Date?): String {
        if (date == null) {
            return ""
        }
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        return try {
            simpleDateFormat.format(date)
        } catch (e: Throwable) {
            ""
        }
    }

    val startSubscriptionDateString: String
        get() = formatDate(startSubscriptionDate)

    private val startSubscriptionDate: Date?
        get() {
            val time = monthPassTime
            // A zero or negative time, including the -1 sentinel, means no subscription, so the
            // result is null.
            return if (time <= 0) {
                null
            } else Date(time)
        }

    val expirationDate: Date?
        get() {
            return ExpirationDateUtils.getExpirationDate(startSubscriptionDate?.let {
                it.time
            } ?: return null)
        }

    val expirationDateString: String
        get() = formatDate(startSubscriptionDate?.let {
            ExpirationDateUtils.getExpirationDate(
                it.time
            )
        })

    /**
     * Steps back one calendar month from the expiry. If the earlier month is shorter, Calendar
     * moves the day back to that month's last day.
     */
    val lastRenewalDate: Date? get () {
        val expirationDate = expirationDate ?: return null
        val calendar = Calendar.getInstance()
        calendar.time = expirationDate
        calendar.add(Calendar.MONTH, -1)
        return calendar.time
    }

    val monthPassTime: Long get () {
            // -1 means not loaded; the stored time is read once and then served from the cache
            // until storeSubscriptionTime replaces it.
            if (passTime == -1L) {
                passTime = CommonPreferences.getMPassTime()
            }
            return passTime
        }

    val mPassId: String get() = CommonPreferences.getMPassId()

    val mPassPurchaseToken: String get() = CommonPreferences.getMPassToken()

    fun storeSubscriptionTime(time: Long, productId: String? = null, purchaseToken: String?) {
        passTime = time
        CommonPreferences.setMPassTime(time)
        if (productId != null) {
            CommonPreferences.setMPassId(productId)
        }
        // Unlike productId, the token is passed on even when it is null.
        CommonPreferences.setMPassToken(purchaseToken)
    }

    val isPassActive: Boolean
        get() {
            val date = expirationDate
            return if (date == null) {
                false
            } else ExpirationDateUtils.getDateWithoutTime(Date()).time <= date.time
        }

    val isUserSubscribedOnce: Boolean
        get() = mPassId.isNotEmpty()

}
