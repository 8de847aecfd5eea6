/*
 * Serializable pair of a screen name and an optional tag.
 */
package ch.valneza.disco.model

import java.io.Serializable

data class ScreenSavedState(
    val name: String,
    val tag: String?
) : Serializable
