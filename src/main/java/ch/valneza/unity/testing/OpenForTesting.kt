/*
 * Marker annotation for classes only, retained at runtime so reflection can see it.
 */
package ch.valneza.unity.testing

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class OpenForTesting
