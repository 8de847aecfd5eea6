/*
 * Decides whether an ad-free pass is still running, based on a stored start time. The start time
 * is cached in passTime after its first read from CommonPreferences, and
 * storeMonthSubscriptionTime writes the cache and CommonPreferences together so that later reads
 * agree. isAdFreePassActive turns that time into a start date, asks ExpirationDateUtils for the
 * matching expiry date and compares it with today's date without time. A separate timestamp is
 * written to the DailyPass preferences file by storeLastDailyPassUpdateTime.
 */
package ch.valneza.unity.inapp.domain.billing

import android.content.Context
import android.content.SharedPreferences

import ch.valneza.unity.disco.base.data.local.CommonPreferences
import ch.valneza.unity.paywall.misc.utils.ExpirationDateUtils

import java.util.Date

class AdFreePassChecker(private val context: Context) {

    companion object {
        private const val PREFERENCES_NAME = "DailyPass"
        private const val AD_FREE_DAILY_PASS_START_TIME = "AdFreeDailyPass"
    }

    private var sharedPreferences: SharedPreferences? = null
    /**
     * -1 means the value has not been loaded yet; adFreeMonthPassTime replaces it with the stored
     * value on first read.
     */
    private var passTime: Long = -1L
    private var dailyPassTime: Long = -1L

    /**
     * Opens the preferences file on the first call and reuses that instance afterwards; mode 0 is
     * private mode.
     */
    private fun getSharedPreferences(context: Context): SharedPreferences {
        return if (sharedPreferences != null) {
            sharedPreferences!!
        } else {
            sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, 0)
            sharedPreferences!!
        }
    }

    fun storeLastDailyPassUpdateTime() {
        dailyPassTime = System.currentTimeMillis()
        val editor: SharedPreferences.Editor = getSharedPreferences(context).edit()
        editor.putLong(AD_FREE_DAILY_PASS_START_TIME, dailyPassTime)
        editor.apply()
    }

    private val startSubscriptionDate: Date?
        get() {
            val time = adFreeMonthPassTime
            // A zero or negative time, including the -1 sentinel, means there is no pass, so the
            // result is null.
            return if (time <= 0) {
               null
            } else Date(time)
        }

    fun storeMonthSubscriptionTime(time: Long, productId: String? = null) {
        // Setting the cache here keeps adFreeMonthPassTime from returning an older value loaded
        // earlier.
        passTime = time
        CommonPreferences.setAdFreeMPassTime(time)
        if(productId != null) {
            CommonPreferences.setAdFreeMPassId(productId)
        }
    }

    private val expirationDate: Date?
        get() {
            // The elvis return leaves the getter with null when there is no start date, so
            // ExpirationDateUtils is only called with a positive start time.
            return ExpirationDateUtils.getExpirationDate(startSubscriptionDate?.let {
                it.time
            } ?: return null)
        }

    val adFreeMonthPassTime: Long
        get() {
            if (passTime == -1L) {
                passTime = CommonPreferences.getAdFreeMPassTime()
            }
            return passTime
        }

    val adFreeMPassId: String
        get() {
            return CommonPreferences.getAdFreeMPassId()
        }

    val isAdFreePassActive: Boolean
        get() {
            val date = expirationDate
            return if (date == null) {
                false
            } else ExpirationDateUtils.getDateWithoutTime(Date()).time <= date.time
        }
}
