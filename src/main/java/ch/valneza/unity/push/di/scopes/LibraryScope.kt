/*
 * Annotation kept at runtime; SendTokenHandler is marked with it.
 */
package ch.valneza.unity.push.di.scopes

@Retention(AnnotationRetention.RUNTIME)
annotation class LibraryScope
