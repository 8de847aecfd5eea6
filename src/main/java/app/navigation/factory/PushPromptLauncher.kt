package app.navigation.factory

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.FragmentManager

import ch.valneza.disco.ui.screens.push.prompt.PushPromptFragment
import ch.valneza.unity.appreview.ui.AppReviewPromptDialogFragment
import ch.valneza.unity.location.prompt.ui.LocationPromptDialogFragment
import ch.valneza.unitystory.misc.extensions.performHapticFeedback

/**
 * Shows the push prompt (with a haptic tap first) and the location prompt as dialog fragments on
 * the given manager.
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

    /** Shows the location prompt of the local event [eventKey] ("board_location"). */
    fun openLocationPromptDialog(eventKey: String?) {
        LocationPromptDialogFragment.newInstance(eventKey).show(fragmentManager, LocationPromptDialogFragment.TAG)
    }

    fun openAppReviewDialog() {
        AppReviewPromptDialogFragment().show(fragmentManager, AppReviewPromptDialogFragment.TAG)
    }
}
