/*
 * Wraps one required email string, which has no default value.
 */
package ch.valneza.disco.model.data

data class NewsletterPost(
    val email: String
)
