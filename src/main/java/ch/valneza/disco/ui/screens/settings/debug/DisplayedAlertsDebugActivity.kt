/*
 * Lists alert keys from the view model's config store in a RecyclerView and lets each entry be
 * deleted. A delete removes the value, records the event, then writes the store's current keys
 * back into alertKeys. An observer built with this activity watches alertKeys, and the toolbar's
 * up arrow closes the screen.
 */
package ch.valneza.disco.ui.screens.settings.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import ch.valneza.disco.databinding.ActivityDisplayedAlertsBinding
import app.ui.base.BindingActivity
import app.settings.alerts.DisplayedAlertsAdapter
import app.settings.alerts.DisplayedAlertsObserver
import app.settings.alerts.DisplayedAlertsViewModel
import javax.inject.Inject

class DisplayedAlertsDebugActivity : BindingActivity<ActivityDisplayedAlertsBinding>() {

    @Inject lateinit var viewModel: DisplayedAlertsViewModel
    lateinit var adapter: DisplayedAlertsAdapter

    override fun getBindingInflater(): (LayoutInflater) -> ActivityDisplayedAlertsBinding =
        ActivityDisplayedAlertsBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Toolbar
        setSupportActionBar(getBinding()?.adaToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Adapter with delete callback
        adapter =
            DisplayedAlertsAdapter(this) { key ->
                viewModel.firebaseConfig.removeValue(key)
                viewModel.eventTracker.onDeleteAlert()
                viewModel.alertKeys.value = viewModel.firebaseConfig.getAllKeys()
            }

        // RecyclerView
        getBinding()?.adaRecyclerView?.apply {
            layoutManager = LinearLayoutManager(this@DisplayedAlertsDebugActivity)
            // The qualified receiver is needed because inside apply a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@DisplayedAlertsDebugActivity.adapter
        }

        // Observation is tied to this activity's lifecycle, so updates stop once it is destroyed.
        viewModel.alertKeys.observe(this, DisplayedAlertsObserver(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    companion object {
        @JvmField
        val NO_VALUE = 0
    }
}
