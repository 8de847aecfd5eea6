package ch.valneza.unity.ui.base.misc.extensions

/**
 * Casts the receiver to [T]; throws like `as` does when it is not one (a null receiver only passes
 * for a nullable [T]).
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.cast(): T = this as T
