/*
 * Serializable, mutable slide with a type string and an optional Image.
 */
package ch.valneza.unity.sdk.model.data

import java.io.Serializable

class Slide(
    var type: String,
    var image: Image? = null
) : Serializable
