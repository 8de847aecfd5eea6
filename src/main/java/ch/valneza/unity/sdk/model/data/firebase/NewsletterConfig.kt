/*
 * Newsletter settings held as three non-null strings: url, subscription and images.
 */
package ch.valneza.unity.sdk.model.data.firebase

data class NewsletterConfig(val url: String, val subscription: String, val images: String)
