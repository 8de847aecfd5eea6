/*
 * Passes the given boolean straight to a non-null result callback.
 */
package ch.valneza.unity.push

internal fun ((Boolean) -> Unit).notifyResult(result: Boolean) = invoke(result)
