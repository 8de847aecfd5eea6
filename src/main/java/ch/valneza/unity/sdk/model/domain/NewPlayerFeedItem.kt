/*
 * Abstract FeedItem subtype with no members, so subclasses supply content comparison.
 */
package ch.valneza.unity.sdk.model.domain

abstract class NewPlayerFeedItem : FeedItem() {

}
