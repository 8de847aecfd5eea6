package app.nightmode

import androidx.appcompat.app.AppCompatDelegate
import ch.valneza.unity.disco.base.data.local.DiscoPreferences

/**
 * Applies the stored night mode choice when created; the settings switch reads it through [config]
 * and stores a new choice through [nightModeSwitcher] (both the app's preferences).
 */
class NightModeConfigurator(discoPreferences: DiscoPreferences) {
    val config: DiscoPreferences = discoPreferences
    val nightModeSwitcher: DiscoPreferences = discoPreferences

    init {
        AppCompatDelegate.setDefaultNightMode(
            if (discoPreferences.isNightModeEnable) AppCompatDelegate.MODE_NIGHT_YES
            else AppCompatDelegate.MODE_NIGHT_NO
        )
    }
}
