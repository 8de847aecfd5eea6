package ch.valneza.unity.push.misc

import kotlinx.coroutines.CancellableContinuation

import kotlin.coroutines.resume

/**
 * Resumes only when isActive is true, so calling this after resumption or cancellation does nothing.
 */
internal fun <T> CancellableContinuation<in T>.resumeActive(value: T) {
    if (this.isActive) resume(value)
}
