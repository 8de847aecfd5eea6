package ch.valneza.unity.push.misc

import j.a.i_2

import kotlin.coroutines.resume

/**
 * Resumes only when a() is true, so calling this after resumption or cancellation does nothing.
 */
internal fun <T> i_2<in T>.resumeActive(value: T) {
    if (this.a()) resume(value)
}
