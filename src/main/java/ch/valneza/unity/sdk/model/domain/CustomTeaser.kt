/*
 * Abstract FeedItem subtype that leaves both comparison methods to its subclasses.
 */
package ch.valneza.unity.sdk.model.domain

abstract class CustomTeaser : FeedItem()
