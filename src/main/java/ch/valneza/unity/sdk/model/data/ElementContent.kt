/*
 * Wraps a nullable, mutable list of media elements for java.io serialization.
 */
package ch.valneza.unity.sdk.model.data

import java.io.Serializable
import java.util.ArrayList

data class ElementContent (var elements: ArrayList<MediaElement>? = null) : Serializable
