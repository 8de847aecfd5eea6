/*
 * Holds two required strings: the cmd deep link host and the app scheme.
 */
package ch.valneza.unity.ui.base.config

class UnityUIConfig(
    val cmdDeepLinkHost: String,
    val appScheme: String
)
