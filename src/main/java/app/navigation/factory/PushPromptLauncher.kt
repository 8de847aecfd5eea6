package app.navigation.factory

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.FragmentManager

import ch.valneza.disco.ui.screens.push.prompt.PushPromptFragment
import ch.valneza.unitystory.misc.extensions.performHapticFeedback

/**
 * Shows the push prompt as a dialog fragment on the given manager, with a haptic tap first.
 */
class PushPromptLauncher(private val fragmentManager: FragmentManager, private val activity: Activity) {
    fun openPushPromptDialog(isSettingsScreen: Boolean = false) {
        activity.performHapticFeedback(true)
        val pushDialog = PushPromptFragment().apply {
            this.arguments = Bundle().apply {
                // The fragment reads this flag to tell whether it was opened from the settings
                // screen; the default is false.
                putBoolean("IS_SETTINGS_SCREEN", isSettingsScreen)
            }
        }
        pushDialog.show(fragmentManager, "PushDialogFragment")
    }
}
