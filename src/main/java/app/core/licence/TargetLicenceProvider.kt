package app.core.licence

import ch.valneza.disco.R
import ch.valneza.unity.disco.base.config.targets.TargetConfig
import ch.valneza.unity.domain.misc.app.AppInstanceHolder
import ch.valneza.unity.inapp.domain.IABLicenceProvider

/**
 * The in-app billing licence (the store's public key) of the current target, from the setting
 * iab_public_key; without a key, BillingManager verifies no purchase.
 */
class TargetLicenceProvider(private val targetConfig: TargetConfig) : IABLicenceProvider {

    override fun provideLicence(): String =
        AppInstanceHolder.application?.getString(R.string.iab_public_key) ?: ""
}
