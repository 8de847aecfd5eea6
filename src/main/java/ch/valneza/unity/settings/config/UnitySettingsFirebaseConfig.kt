/*
 * Names the impressum configuration entry as a shared string constant.
 */
package ch.valneza.unity.settings.config

object UnitySettingsFirebaseConfig {
    const val IMPRESSUM = "impressum"
}
