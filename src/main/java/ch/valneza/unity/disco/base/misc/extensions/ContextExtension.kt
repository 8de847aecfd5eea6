/*
 * Reports whether a context can still show images: false only for an Activity that is finishing or
 * destroyed.
 */
package ch.valneza.unity.disco.base.misc.extensions

import android.app.Activity
import android.content.Context

fun Context.isValidForImageDisplaying(): Boolean {
    if (this is Activity) {
        if (isDestroyed || isFinishing) return false
    }
    return true
}
