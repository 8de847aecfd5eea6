/*
 * Configures the main settings screen on top of a shared base. Navigation to hidden settings and
 * to push settings goes through the injected top navigator. Screen views are tracked on each
 * resume. The view setup wires the dark mode switch, font size haptics and the imprint email link.
 * Injection happens in onCreate before the superclass, so the injected fields are set before any
 * view callbacks run.
 */
package ch.valneza.disco.ui.screens.settings

import android.os.Build
import android.os.Bundle
import android.view.View
import app.di.inject
import ch.valneza.disco.R
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker
import app.feed.tracking.ArticleCommentsUrlBuilder
import app.nightmode.NightModeConfigurator
import app.navigation2.HiddenSettingsFragmentScreen
import app.settings.listeners.DarkModeSwitchListener
import app.settings.listeners.SettingsEmailClickListener
import app.settings.listeners.TopNavigatorHolder
import ch.valneza.disco.ui.screens.base.BaseActivity
import ch.valneza.unity.settings.ui.UnitySettingsFragment
import ch.valneza.unity.ui.base.misc.extensions.performHapticFeedback
import javax.inject.Inject

class SettingsFragment : UnitySettingsFragment() {

    @Inject
    lateinit var viewModel: TopNavigatorHolder
    @Inject
    lateinit var firebaseScreenViewTracker: FirebaseScreenViewTracker
    @Inject
    lateinit var nightModeConfigurator: NightModeConfigurator
    @Inject
    lateinit var extraConfigurator: ArticleCommentsUrlBuilder

    /**
     * These override base configuration: the default PIN is an empty string, and the base's
     * taps-for-hidden-settings flag is on.
     */
    override val defaultPin: String
        get() = ""

    override val isTapsForHiddenSettingsEnabled: Boolean
        get() = true

    override fun navigateToHiddenSettings() {
        // A fresh HiddenSettingsFragment is built for every navigation, so no fragment instance is
        // reused between visits.
        viewModel.topNavigatorController.navigateTo(HiddenSettingsFragmentScreen(HiddenSettingsFragment()), true)
    }

    override fun showPushSettings() {
        viewModel.topNavigatorController.showPushSettingsDialog()
    }

    /**
     * Sending a support email is not tracked; the override is empty.
     */
    override fun trackSendSupportEmail() {
    }

    companion object {
        @JvmField
        val initialValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        activity.let { (it as BaseActivity).inject(this) }
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        firebaseScreenViewTracker.trackFragmentScreenView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sfDarkModeSwitch = binding.sfDarkModeSwitch
        val sfDarkModeSwitchDivider = binding.sfDarkModeSwitchDivider

        // The switch and its divider show only below Android 10 (Q). For example, API 28 shows
        // them and API 29 hides them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            sfDarkModeSwitch.visibility = View.VISIBLE
            sfDarkModeSwitchDivider.visibility = View.VISIBLE
        } else {
            sfDarkModeSwitch.visibility = View.GONE
            sfDarkModeSwitchDivider.visibility = View.GONE
        }
        // The switch is set from the stored night mode config before DarkModeSwitchListener is
        // attached, so this initial value does not fire the listener.
        sfDarkModeSwitch.isChecked = nightModeConfigurator.config.isNightModeEnable
        sfDarkModeSwitch.setOnCheckedChangeListener(DarkModeSwitchListener(this, sfDarkModeSwitch))
        // On each font size change, haptic feedback runs on the text size seek bar; if the bar is
        // not in this view, the safe call skips it.
        fontSizeChangeCallback = {
            view.findViewById<View?>(R.id.ifssTextSizeSeekBar)?.performHapticFeedback(true)
        }

        // The vertical padding uses the large margin dimension, falling back to 0 when the
        // fragment has no context.
        val mainMargin = context?.resources?.getDimensionPixelSize(R.dimen.margin_large) ?: 0
        binding.sfImpressumEmailView.setPadding(0, mainMargin, 0, mainMargin)
        binding.sfImpressumEmailView.setOnClickListener(
            SettingsEmailClickListener(
                this
            )
        )
    }
}
