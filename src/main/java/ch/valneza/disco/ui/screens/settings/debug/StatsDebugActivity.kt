/*
 * Shows local app event parameters as one block of text under a toolbar whose up arrow finishes
 * the screen. The text is read once in onCreate, so it does not change while the screen stays
 * open.
 */
package ch.valneza.disco.ui.screens.settings.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import ch.valneza.disco.databinding.ActivityDebugStatsBinding
import app.ui.base.BindingActivity
import ch.valneza.unity.firebase.events.misc.LocalAppEventsUtils
import javax.inject.Inject

/**
 * Debug screen that displays all local app event parameters
 */
class StatsDebugActivity : BindingActivity<ActivityDebugStatsBinding>() {

    /**
     * Being lateinit, reading it before injection throws.
     */
    @Inject lateinit var localAppEventsUtils: LocalAppEventsUtils

    override fun getBindingInflater(): (LayoutInflater) -> ActivityDebugStatsBinding =
        ActivityDebugStatsBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(getBinding()?.adsToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Stats
        getBinding()?.adsStatsTextView?.text = localAppEventsUtils.getAllParametersString()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // This is the up arrow enabled on the toolbar in onCreate.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
}
