/*
 * Clicking this settings entry opens a support email through the fragment's intent helper,
 * attaching the log file URI from its extra configurator.
 */
package app.settings.listeners

import android.view.View
import ch.valneza.disco.ui.screens.settings.SettingsFragment

class SettingsEmailClickListener(private val settingsFragment: SettingsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        settingsFragment.intentUtils.sendSupportEmail(settingsFragment.activity,
            contentUri = settingsFragment.extraConfigurator.generateLogFileUri())
    }
}
