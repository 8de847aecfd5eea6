/*
 * Declares a marker annotation kept at runtime, so reflection can read it.
 */
package ch.valneza.unity.di

@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
