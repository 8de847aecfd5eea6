/*
 * Supplies the user agent string for the optional userAgent setting in UnityDataConfig.
 */
package ch.valneza.unitysdk.config

interface UserAgentProvider {
    fun getUserAgent():String
}
