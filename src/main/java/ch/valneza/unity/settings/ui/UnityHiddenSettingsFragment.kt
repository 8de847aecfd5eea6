/*
 * Builds a hidden debug settings screen: each switch is loaded from the stored preferences and
 * writes its new state back when toggled. Toggling the staging API, demo API, test user or paywall
 * IGR switch also calls restartApp, which clears caches on the IO dispatcher and restarts the
 * process 800 ms later; the test-categories switch restarts at once with no cache clearing. The
 * ad-preview text lives in the ads manager and is saved on pause and again when the view is
 * destroyed. For the PROMETHEUS tenant group some rows are hidden and the Bbw switch is shown.
 */
package ch.valneza.unity.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import ch.valneza.unity.di.Injectable
import ch.valneza.unity.domain.usecases.ads.UnityAdsManager
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager
import ch.valneza.unity.settings.R
import ch.valneza.unity.settings.databinding.HiddenSettingsFragmentBinding
import ch.valneza.unity.settings.ui.navigation.UnitySettingsNavigator
import ch.valneza.unity.settings.ui.widget.EditSpinner
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unity.ui.base.misc.extensions.beGone
import ch.valneza.unity.ui.base.misc.extensions.beVisible
import ch.valneza.unity.ui.base.misc.extensions.hideSoftInput
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.local.db.wrapper.CacheDaoWrapper
import ch.valneza.unitysdk.data.repository.UnityRepository
import com.melrefen.analytics.IAnalyticsSdk
import com.jakewharton.processphoenix.ProcessPhoenix
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class UnityHiddenSettingsFragment : Fragment(),
    Injectable {
        /**
         * Set in onCreateView and cleared in onDestroyView, so the binding getter throws if it is
         * used outside that window.
         */
        var _binding: HiddenSettingsFragmentBinding? = null
        val binding: HiddenSettingsFragmentBinding
            get() = _binding!!

        @Inject
        lateinit var preferenceUtils: UnityPreferenceUtils

        @Inject
        lateinit var unityTargetConfig: UnityTargetConfig

        @Inject
        lateinit var unityBrivetroManager: UnityBrivetroManager

        @Inject
        lateinit var unitySettingsNavigator: UnitySettingsNavigator

        @Inject
        lateinit var adsManager: UnityAdsManager

        @Inject
        lateinit var iAnalyticsSdk: IAnalyticsSdk

        @Inject
        lateinit var unityRepository: UnityRepository

        @Inject
        lateinit var cacheDaoWrapper: CacheDaoWrapper

        /**
         * Invoked after the paywall IGR preference is written and before the restart; when it is
         * null, nothing extra happens.
         */
        var paywallIgrSwitcherCallback: (() -> Unit)? = null

        private fun disableUIOverlay() {
            // Disables the overlay only when it is currently on.
            if (iAnalyticsSdk.isLoggerOverlayEnabled()) {
                iAnalyticsSdk.disableLoggerOverlay()
            }
        }

        private fun enableUIOverlay() {
            // If the fragment is detached this returns without enabling the overlay, but the
            // switch listener still stores true in preferences.
            val applicationContext = context?.applicationContext ?: return
            iAnalyticsSdk.enableLoggerOverlay(applicationContext)
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            _binding = HiddenSettingsFragmentBinding.inflate(inflater, container, false)
            return binding.root
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // The spinner text must be read before _binding is cleared on the next line, because
            // binding throws once it is null.
            adsManager.adPreView = binding.adpreviewValue.text.toString()
            _binding = null
        }

        override fun onPause() {
            super.onPause()
            // Saving here as well keeps the value stored even when the view is not destroyed.
            adsManager.adPreView = binding.adpreviewValue.text.toString()
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            binding.tenantRow.setOnClickListener {
                unitySettingsNavigator.openTenantScreen()
            }
            binding.tenantValue.text = preferenceUtils.tenantId.toString()
            binding.hsfOpenTDADebugTextView.setOnClickListener {
                unityBrivetroManager.launchTDADebug(activity)
            }

            with(binding.adpreviewValue) {
                setSpinnerValue(this, adsManager.adPreView)
            }

            // Each checked state is set before any listener is attached, so loading the screen
            // does not trigger writes or restarts.
            binding.testCategorySwitcher.isChecked = preferenceUtils.isDisplayTestCategories
            binding.testCategorySwitcher.setOnCheckedChangeListener { _, isChecked ->
                preferenceUtils.isDisplayTestCategories = isChecked
                // Restarts immediately and, unlike restartApp, clears no caches.
                ProcessPhoenix.triggerRebirth(context)
            }

            binding.hsfUseStagingApiSwitch.isChecked = preferenceUtils.isUseStagingApi
            binding.hsfUseDemoApiSwitch.isChecked = preferenceUtils.isUseDemoApi
            binding.hsfUseTestUserSwitch.isChecked = preferenceUtils.isUseTestUser
            binding.hsfEventLoggerSwitch.isChecked = preferenceUtils.isEventLoggerEnabled
            binding.hsfPaywallIGRSwitch.isChecked = preferenceUtils.isPaywallIGR
            binding.hsfMelsadexSwitch.isChecked = preferenceUtils.isUseMelsadexTestAds
            binding.hsfBbwSwitch.isChecked = preferenceUtils.isUseBbwTestAds

            binding.hsfUseStagingApiSwitch.setOnCheckedChangeListener { _, isEnabled ->
                preferenceUtils.isUseStagingApi = isEnabled
                // Staging and demo APIs exclude each other: enabling or disabling one always
                // clears the other preference. The other switch's UI is not updated, but the
                // restart rebuilds the screen.
                preferenceUtils.isUseDemoApi = false
                GlobalScope.launch {
                    // Deletes the cache entry keyed by tenant; for example, tenant 5 gives
                    // "category_5". It runs in GlobalScope, so it is not tied to the fragment's
                    // lifecycle.
                    cacheDaoWrapper.delete("category_${preferenceUtils.tenantId}")
                }
                restartApp()
            }
            binding.hsfUseDemoApiSwitch.setOnCheckedChangeListener { _, isEnabled ->
                preferenceUtils.isUseDemoApi = isEnabled
                preferenceUtils.isUseStagingApi = false
                restartApp()
            }
            binding.hsfUseTestUserSwitch.setOnCheckedChangeListener { _, isEnabled ->
                preferenceUtils.isUseTestUser = isEnabled
                restartApp()
            }
            // This toggle applies the overlay change in place and does not restart.
            binding.hsfEventLoggerSwitch.setOnCheckedChangeListener { _, isEnabled ->
                if (isEnabled) {
                    enableUIOverlay()
                } else {
                    disableUIOverlay()
                }
                preferenceUtils.isEventLoggerEnabled = isEnabled
            }

            binding.hsfPaywallIGRSwitch.setOnCheckedChangeListener { _, isEnabled ->
                preferenceUtils.isPaywallIGR = isEnabled
                paywallIgrSwitcherCallback?.invoke()
                restartApp()
            }

            // The test-ad switches only store the flag and do not restart.
            binding.hsfMelsadexSwitch.setOnCheckedChangeListener { _, isEnabled ->
                preferenceUtils.isUseMelsadexTestAds = isEnabled
            }

            binding.hsfBbwSwitch.setOnCheckedChangeListener { _, isEnabled ->
                preferenceUtils.isUseBbwTestAds = isEnabled
            }

            binding.hsfOpenLoginDebugTextView.setOnClickListener {
                unitySettingsNavigator.openLoginDebugWebpage()
            }

            // For PROMETHEUS, the demo API, paywall IGR, debug stats and displayed alerts rows,
            // along with their dividers, are hidden, and the Bbw switch and its divider are shown.
            if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS) {
                binding.hsfUseDemoApiSwitch.beGone()
                binding.hsfDemoDivider.beGone()
                binding.hsfPaywallIGRDivider.beGone()
                binding.hsfPaywallIGRSwitch.beGone()
                binding.fhsDebugStatsTextView.beGone()
                binding.fhsDisplayedAlertsTextView.beGone()
                binding.hsDisplayedAlertsDivider.beGone()
                binding.hsDebugStatsDivider.beGone()
                binding.hsfBbwSwitch.beVisible()
                binding.hsfBbwDivider.beVisible()
            }
        }

        // Clears cached data in the background, then restarts the process after a short delay
        private fun restartApp() {
            // Captures the application context so the delayed rebirth does not rely on the
            // activity; requireActivity throws if the fragment is detached.
            val context = requireActivity().applicationContext
            // The cleanup runs on IO and is not awaited. The restart is scheduled independently,
            // so these clears may not finish before the process restarts. clearDatabase runs only
            // for the PROMETHEUS group.
            CoroutineScope(Dispatchers.IO).launch {
                unityRepository.clearArticleDetails()
                if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS) {
                    unityRepository.clearDatabase()
                }
                unityBrivetroManager.clearAudienceCache()
            }
            // The staging switch is used only for its handler, to post the restart 800 ms later.
            binding.hsfUseStagingApiSwitch.postDelayed({
                ProcessPhoenix.triggerRebirth(context)
            }, 800)
        }

        private fun setSpinnerValue(editSpinner: EditSpinner, spinnerValue: String?) {
            // The dropdown entries come from the ad_preview string array resource.
            val languages = resources.getStringArray(R.array.ad_preview)

            val arrayLanguageAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, languages)
            editSpinner.setAdapter(arrayLanguageAdapter)
            // Shows the stored value, which may be null, independently of the adapter entries.
            editSpinner.setText(spinnerValue)
            // Hides the soft keyboard each time the dropdown opens.
            editSpinner.setOnShowListener {
                editSpinner.hideSoftInput()
            }
        }
    }
