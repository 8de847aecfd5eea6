/*
 * Holds an analytics event name and its parameter Bundle, and truncates string parameters before
 * storing them.
 */
package ch.valneza.disco.model.analytics

import android.os.Bundle

import ch.valneza.unity.disco.base.misc.extensions.contentToString

import kotlin.text.take

class FBTrackingEvent(
    val eventName: String,
    val bundle: Bundle = Bundle()
) {
    fun putString(key: String, value: String) {
        // A 250-character value is stored as its first 100 characters. Values written straight to
        // bundle skip this limit.
        bundle.putString(key, limitStringSize(value))
    }

    private fun limitStringSize(itemTitle: String): String {
        return itemTitle.take(MAX_STRING_SIZE)
    }

    companion object {
        const val MAX_STRING_SIZE = 100
    }

    override fun toString(): String {
        return StringBuilder().append("EventName: ").append(eventName)
            .append("  Parameters: + ").append(bundle.contentToString()).toString()
    }
}
