/*
 * Holds one process-wide Context slot, which stays null until something assigns it.
 */
package ch.valneza.unity.domain.misc.app

import android.content.Context

object AppInstanceHolder {

    var application: Context? = null
}
