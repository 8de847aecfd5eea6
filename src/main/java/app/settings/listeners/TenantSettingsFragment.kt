package app.settings.listeners

import android.os.Bundle
import c.b0.s
import ch.valneza.disco.ui.screens.base.BaseActivity
import ch.valneza.unity.settings.ui.tenant.TenantIdFragment

class TenantSettingsFragment : TenantIdFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so this call is made before the base fragment's own creation.
        s.J(activity as BaseActivity, this)
        super.onCreate(savedInstanceState)
    }
}
