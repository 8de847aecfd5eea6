/*
 * Holds mutable, all-optional author details; Java serialization also requires any userImage value
 * to be serializable.
 */
package ch.valneza.unity.sdk.model.data

import java.io.Serializable

data class StoryAuthor(
    var type: String? = null,
    var info: String? = null,
    var name: String? = null,
    var shortName: String? = null,
    var userImage: Image? = null
): Serializable
