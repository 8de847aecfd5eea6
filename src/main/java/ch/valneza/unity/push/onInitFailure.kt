/*
 * Reports failed initialisation as false, and skips a null callback.
 */
package ch.valneza.unity.push

fun onInitFailure(callback: ((Boolean) -> Unit)?) = callback?.invoke(false)
