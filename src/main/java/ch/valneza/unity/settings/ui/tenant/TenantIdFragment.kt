/*
 * Shows the tenant list in a RecyclerView and stores whichever tenant the user taps. The view
 * model must be set before the view is created, and the navigator and preference store before the
 * first tap, or the lateinit access throws. The view model's tenant stream fills the adapter, and
 * a tap writes the tenant id to preferences before navigating up.
 */
package ch.valneza.unity.settings.ui.tenant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import ch.valneza.unity.di.Injectable
import ch.valneza.unity.settings.R
import ch.valneza.unity.settings.ui.navigation.UnitySettingsNavigator
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils

open class TenantIdFragment : Fragment(), Injectable {
    lateinit var viewModel: TenantViewModel
    lateinit var navigator: UnitySettingsNavigator
    lateinit var preferenceUtils: UnityPreferenceUtils

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.tenant_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = TenantAdapter {
            preferenceUtils.tenantId = it.id
            navigator.tenantNavigateUp()
        }
        // If the layout has no list view, the adapter is never attached but still receives data.
        view.findViewById<RecyclerView>(R.id.list)?.run {
            this.adapter = adapter
        }

        viewModel.tenantsSource.observe(viewLifecycleOwner) {
            adapter.items = it
            // The whole list is replaced, so every row is rebound.
            adapter.notifyDataSetChanged()
        }
    }
}
