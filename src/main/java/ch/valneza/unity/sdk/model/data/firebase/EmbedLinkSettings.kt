/*
 * Optional large and small cell heights; fit-to-height defaults to true.
 */
package ch.valneza.unity.sdk.model.data.firebase

class EmbedLinkSettings(
    val largeCellHeight: Int?,
    val smallCellHeight: Int?,
    val shouldFitToHeight: Boolean = true
)
