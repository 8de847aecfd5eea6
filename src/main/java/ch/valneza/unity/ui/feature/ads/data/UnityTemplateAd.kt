/*
 * All fields are nullable, but only teaserType has a default, so callers must pass every other
 * field.
 */
package ch.valneza.unity.ui.feature.ads.data

data class UnityTemplateAd(
    val headerText: String?,
    val title: String?,
    val clickThroughUrl: String?,
    val kickwordText: String?,
    val kickwordColor: String?,
    val imageUrl: String?,
    val teaserType: String? = null,
)
