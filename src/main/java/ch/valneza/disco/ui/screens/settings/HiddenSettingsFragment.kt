/*
 * Extends the shared hidden settings screen with app-specific debug actions: links to stats and
 * alerts debug screens, a process restart when the tenant changes, and editing of a custom paywall
 * session ID. Dependencies are injected in onCreate before the superclass runs. The paywall
 * callback assigned at construction reads paywallUtils only when it is invoked.
 */
package ch.valneza.disco.ui.screens.settings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import app.di.inject
import app.settings.listeners.OpenAlertsDebugListener
import app.settings.listeners.OpenStatsDebugListener
import app.settings.listeners.SessionCustomToggleListener
import ch.valneza.disco.R
import ch.valneza.disco.ui.screens.base.BaseActivity
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.settings.ui.UnityHiddenSettingsFragment
import ch.valneza.unity.ui.base.misc.extensions.beVisible
import com.jakewharton.processphoenix.ProcessPhoenix
import javax.inject.Inject

@Suppress("DEPRECATION")
class HiddenSettingsFragment : UnityHiddenSettingsFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.fhsDebugStatsTextView.setOnClickListener(OpenStatsDebugListener(this))
        binding.fhsDisplayedAlertsTextView.setOnClickListener(OpenAlertsDebugListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so paywallUtils is already set when the base
        // class's creation code runs.
        activity.let { (it as BaseActivity).inject(this) }
        super.onCreate(savedInstanceState)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // This runs on both hiding and showing, and leaves early when there is no view or no
        // tenantValue TextView in it.
        val tenantValue = view?.findViewById<TextView>(R.id.tenantValue) ?: return
        // Restart the app process when the shown tenant differs from the stored one
        if(tenantValue.text != preferenceUtils.tenantId.toString()) {
            ProcessPhoenix.triggerRebirth(context)
        }
    }

    @Inject
    lateinit var paywallUtils: PaywallUtils

    companion object {
        @JvmField
        val initialValue = 0
    }

    init {
        // The lambda is assigned at construction, but paywallUtils is only read when the callback
        // fires, which must come after injection.
        paywallIgrSwitcherCallback = {
            paywallUtils.paywallIGRConfigChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These make the root view and all three session ID controls visible unconditionally.
        view.beVisible()
        binding.hsfChangeSessionIdSwitch.beVisible()
        binding.hsfSwitchSessionIdEditText.beVisible()
        binding.hsfSwitchSessionIdDivider.beVisible()
        // The switch and the field are filled from stored values before their listeners are
        // attached, so this setup does not trigger those listeners.
        binding.hsfChangeSessionIdSwitch.isChecked = paywallUtils.isUseCustomSessionId()
        binding.hsfSwitchSessionIdEditText.setText(paywallUtils.getCustomSessionId())
        binding.hsfChangeSessionIdSwitch.setOnCheckedChangeListener(SessionCustomToggleListener(this))
        binding.hsfSwitchSessionIdEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Every edit, down to a single keystroke, stores the field's full current text as
                // the custom session ID.
                paywallUtils.setCustomSessionId(binding.hsfSwitchSessionIdEditText.text.toString())
            }
        })
    }
}
