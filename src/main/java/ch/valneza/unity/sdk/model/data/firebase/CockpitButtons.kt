/*
 * Holds nullable button lists kept apart for staging and prod.
 */
package ch.valneza.unity.sdk.model.data.firebase

data class CockpitButtons(
    val staging: List<CockpitButton>?,
    val prod: List<CockpitButton>?
)
