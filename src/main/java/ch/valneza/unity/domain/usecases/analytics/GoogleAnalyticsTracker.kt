/*
 * Reads the "&cid" value from a newly created Google Analytics tracker and keeps it in a
 * process-wide field for later calls.
 */
package ch.valneza.unity.domain.usecases.analytics

import android.content.Context

import com.google.android.gms.analytics.GoogleAnalytics

object GoogleAnalyticsTracker {
    private var cid: String? = null

    fun getClientId(context: Context): String? {
        // A null result leaves cid null, so the next call builds another tracker and reads the
        // value again.
        if(cid == null){
            val tracker = GoogleAnalytics.getInstance(context).newTracker("UA-XXXXX-XX")
            cid = tracker.get("&cid")
        }
        return cid
    }
}
