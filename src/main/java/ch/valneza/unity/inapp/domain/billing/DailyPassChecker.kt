/*
 * Tracks a daily pass as a start timestamp and product id in the DailyPass preferences file, and
 * reports whether the pass is still within one day of its start. storeLastDailyPassUpdateTime
 * records the current time and the product id, getDailyPassTime reads the time lazily into a
 * cache, and isDailyPassActive measures the elapsed time against that value.
 */
package ch.valneza.unity.inapp.domain.billing

import android.content.Context
import android.content.SharedPreferences

import java.util.concurrent.TimeUnit

class DailyPassChecker(private val context: Context) {

    companion object {
        private const val PREFERENCES_NAME = "DailyPass"
        private const val DAILY_PASS_START_TIME = "DailyPass"
        private const val DAILY_PASS_PRODUCT_ID = "DailyPassProductId"
    }

    private var sharedPreferences: SharedPreferences? = null
    /**
     * -1 means not loaded yet; a missing key loads as 0, far more than a day in the past, so the
     * pass reads as inactive.
     */
    private var dailyPassTime: Long = -1L

    private fun getSharedPreferences(context: Context): SharedPreferences {
        return if (sharedPreferences != null) {
            sharedPreferences!!
        } else {
            sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, 0)
            sharedPreferences!!
        }
    }

    fun getDailyPassTime(): Long {
        if (dailyPassTime == -1L) {
            dailyPassTime = getSharedPreferences(context).getLong(DAILY_PASS_START_TIME, 0)
        }

        return dailyPassTime
    }

    fun getDailyPassProductId(): String? {
        return getSharedPreferences(context).getString(DAILY_PASS_PRODUCT_ID, "")
    }

    fun storeLastDailyPassUpdateTime(productId: String) {
        // The cache is set before the write, and apply writes in the background, so reads through
        // this instance see the new time at once.
        dailyPassTime = System.currentTimeMillis()
        val editor: SharedPreferences.Editor = getSharedPreferences(context).edit()
        editor.putLong(DAILY_PASS_START_TIME, dailyPassTime)
        editor.putString(DAILY_PASS_PRODUCT_ID, productId)
        editor.apply()
    }

    fun isDailyPassActive(): Boolean {
        // 24 Std (TimeUnit.DAY)
        val dailyPassTime = getDailyPassTime()
        val now = System.currentTimeMillis()
        val dif = now - dailyPassTime
        // The pass is active only when its start is not in the future and at most one day has
        // passed, with both ends included. For example, a start 23 hours ago gives a dif of
        // 82,800,000 ms, which is at most 86,400,000, so the result is true.
        return (dif >= 0) && (TimeUnit.DAYS.toMillis(1) >= dif)
    }
}
