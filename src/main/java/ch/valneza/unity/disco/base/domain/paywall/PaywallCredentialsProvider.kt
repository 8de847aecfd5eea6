/*
 * Supplies paywall credentials and settings, recomputing each one on every property access. Most
 * values come from remote config parameters, with hardcoded target values passed as the fallback.
 * IGR targets skip remote config and use the hardcoded secret and key directly. The secret is held
 * encrypted and is decrypted with a string resource each time it is read.
 */
package ch.valneza.unity.disco.base.domain.paywall

import android.content.Context
import ch.valneza.unity.disco.base.R
import ch.valneza.unity.disco.base.config.targets.TargetConfig
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.disco.base.misc.security.AESCrypt
import app.locale.TargetHardcodedValues

class PaywallCredentialsProvider(
    private val context: Context,
    private val firebaseConfigManager: FirebaseConfigValuesProvider,
    private val targetConfig: TargetConfig,
    private val targetsHardcodedValues: TargetHardcodedValues,
) {

    /**
     * The isIGR flag is also passed to the hardcoded lookup, so each target branch can get its own
     * fallback value.
     */
    private val secretForTarget
        get() =
            targetConfig.isIGR.let { isIGR ->
                if (isIGR) targetsHardcodedValues.getPaywallSecret(isIGR)
                else firebaseConfigManager.getParameterOrValue("AndroidPaywallSecret", targetsHardcodedValues.getPaywallSecret(isIGR))
            }

    val servicesId get() = firebaseConfigManager.getParameterOrValue("paywallServiceID", targetsHardcodedValues.getPaywallServiceId())
    val campaignId get() = firebaseConfigManager.getParameterOrValue("PaywallCampaignID", targetsHardcodedValues.getPaywallCampaignId())
    val secret: String
        get() {
            // Any decryption failure, including a missing resource or a bad input, gives an empty
            // string instead of an exception.
            return try {
                AESCrypt.decrypt(context.getString(R.string.tech_details), secretForTarget)
            } catch (ex: Throwable) {
                ""
            }
        }
    /**
     * Unlike the other values, this one falls back to the hardcoded key only when the remote
     * lookup returns null, through the elvis operator.
     */
    val key
        get() =
            targetConfig.isIGR.let { isIGR ->
                if (isIGR) targetsHardcodedValues.getPaywallKey(isIGR)
                else firebaseConfigManager.getParameterByKey("AndroidPaywallKey")
                    ?: targetsHardcodedValues.getPaywallKey(isIGR)
            }

    /**
     * The fallback passed here is the string "2".
     */
    val paywallStatus get() = firebaseConfigManager.getParameterOrValue("paywallStatus","2")
}
