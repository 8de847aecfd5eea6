package app.nightmode

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import ch.valneza.unity.disco.base.data.local.DiscoPreferences

/**
 * Applies the night mode when created: from Android 10 (Q) on the system's setting, below it the
 * stored choice; the settings switch (shown below Q) reads it through [config] and stores a new
 * choice through [nightModeSwitcher] (both the app's preferences).
 */
class NightModeConfigurator(discoPreferences: DiscoPreferences) {
    val config: DiscoPreferences = discoPreferences
    val nightModeSwitcher: DiscoPreferences = discoPreferences

    init {
        AppCompatDelegate.setDefaultNightMode(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            else if (discoPreferences.isNightModeEnable) AppCompatDelegate.MODE_NIGHT_YES
            else AppCompatDelegate.MODE_NIGHT_NO
        )
    }
}
