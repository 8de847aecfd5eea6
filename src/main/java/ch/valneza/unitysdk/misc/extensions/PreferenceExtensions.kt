/*
 * Each overload writes one String, Boolean, Int or Long through a fresh editor per call;
 * immediately picks commit, which writes synchronously, over apply, which writes in the
 * background.
 */
package ch.valneza.unitysdk.misc.extensions

import android.content.SharedPreferences

fun SharedPreferences.save(key: String, value: String?, immediately: Boolean = false) {
    if (immediately) {
        // commit blocks the calling thread until the write is done, and its success result is
        // discarded here.
        this.edit().putString(key, value).commit()
    } else {
        // apply changes the in-memory values at once and writes to disk asynchronously.
        this.edit().putString(key, value).apply()
    }
}

fun SharedPreferences.save(key: String, value: Boolean, immediately: Boolean = false) {
    if (immediately) {
        this.edit().putBoolean(key, value).commit()
    } else {
        this.edit().putBoolean(key, value).apply()
    }
}

fun SharedPreferences.save(key: String, value: Int, immediately: Boolean = false) {
    if (immediately) {
        this.edit().putInt(key, value).commit()
    } else {
        this.edit().putInt(key, value).apply()
    }
}

fun SharedPreferences.save(key: String, value: Long, immediately: Boolean = false) {
    if (immediately) {
        this.edit().putLong(key, value).commit()
    } else {
        this.edit().putLong(key, value).apply()
    }
}
