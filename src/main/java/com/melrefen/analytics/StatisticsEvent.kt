/*
 * Wraps an event name and a Bundle of parameters that IAnalyticsSdk.trackEvent sends to Firebase;
 * string values are cut to 100 characters and null strings are stored as empty.
 */
package com.melrefen.analytics

import android.os.Bundle

/**
 * Event for iAnalytics
 */
class StatisticsEvent @JvmOverloads constructor(
    /**
     * Event name
     */
    var eventName: String,
    /**
     * Event parameters
     */
    var bundle: Bundle = Bundle()
) {

    fun putString(key: String, value: String?) {
        bundle.putString(key, limitStringSize(value))
    }

    fun putInt(key: String, value: Int) {
        bundle.putInt(key, value)
    }

    companion object {
        private const val MAX_TITLE_SIZE = 100
        /**
         * For example, a 150-character title returns its first 100 characters, a 40-character one
         * is returned unchanged, and null becomes an empty string.
         */
        fun limitStringSize(itemTitle: String?): String {
            return itemTitle.let {
                if (it != null && it.length > MAX_TITLE_SIZE) {
                    it.substring(0, MAX_TITLE_SIZE)
                } else{
                    it
                }
            } ?: ""
        }
    }
}
