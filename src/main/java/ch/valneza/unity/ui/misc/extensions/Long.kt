/*
 * A fetch is due when there is no timestamp or when more than 600000 ms of elapsed realtime have
 * passed.
 */
package ch.valneza.unity.ui.misc.extensions

import android.os.SystemClock

fun Long?.shouldFetch() = this == null || SystemClock.elapsedRealtime() - this > 600000
