/*
 * Reports false to a nullable boolean callback and does nothing when it is null.
 */
package ch.valneza.unity.push

internal fun ((Boolean) -> Unit)?.notifyFailure() = this?.invoke(false)
