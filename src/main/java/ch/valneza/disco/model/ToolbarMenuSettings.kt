/*
 * Commenting and sharing flags plus a comment count stored as String.
 */
package ch.valneza.disco.model

import java.io.Serializable

data class ToolbarMenuSettings(
    val isCommentingEnabled: Boolean,
    val commentCount: String,
    val isSharingEnabled: Boolean
) : Serializable
