/*
 * Tenant ID settings screen that injects itself from the hosting BaseActivity before the parent
 * fragment's onCreate runs; any other activity type fails the cast.
 */
package app.settings.listeners

import android.os.Bundle
import app.di.inject
import ch.valneza.disco.ui.screens.base.BaseActivity
import ch.valneza.unity.settings.ui.tenant.TenantIdFragment

class TenantSettingsFragment : TenantIdFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as BaseActivity).inject(this)
        super.onCreate(savedInstanceState)
    }
}
