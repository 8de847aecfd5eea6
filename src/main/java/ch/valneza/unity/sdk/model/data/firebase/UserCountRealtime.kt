/*
 * Holds five optional text settings, each null by default; even the refresh interval stays a
 * string.
 */
package ch.valneza.unity.sdk.model.data.firebase

data class UserCountRealtime(
    val visible: String? = null,
    val refreshIntervalInSeconds: String? = null,
    val maptimizeUsername: String? = null,
    val maptimizePassword: String? = null,
    val maptimizeDecryptKey: String? = null
)
