/*
 * Serializable set of per-article flags, each optional and null by default.
 */
package ch.valneza.unity.sdk.model.data

import java.io.Serializable

/**
 * Only premium is a Boolean; every other flag is a nullable String, so callers must read each
 * flag's text themselves.
 */
data class Settings(
    val premium: Boolean? = null,
    val commentRisk: String? = null,
    val breakingNews: String? = null,
    val live: String? = null,
    val opinion: String? = null,
    val contest: String? = null,
    val sponsored: String? = null,
    val ratingEnabled: String? = null,
    val likesEnabled: String? = null,
    val commentingEnabled: String? = null,
    val sharingEnabled: String? = null,
    val newsletterSubscribingEnabled: String? = null,
	val adsEnabled: String? = null,
    val renderedInWebView: String? = null,
    val videoInContent: String? = null
) : Serializable
