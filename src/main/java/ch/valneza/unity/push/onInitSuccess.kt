/*
 * Reports successful initialisation as true, and skips a null callback.
 */
package ch.valneza.unity.push

fun onInitSuccess(callback: ((Boolean) -> Unit)?) = callback?.invoke(true)
