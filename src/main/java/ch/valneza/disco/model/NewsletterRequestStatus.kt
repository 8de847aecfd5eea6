/*
 * Outcome state of a newsletter request: none, success or error.
 */
package ch.valneza.disco.model

enum class NewsletterRequestStatus {
    NONE,
    SUCCESS,
    ERROR
}
