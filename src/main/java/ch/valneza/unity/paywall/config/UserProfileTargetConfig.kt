/*
 * Derives per-target bonus program names and links and the user profile URL. Remote config values
 * from firebaseValuesProvider are preferred, and hard-coded choices by target family are the
 * fallback. Host parts come from PaywallConfig.BASE_URL, so PaywallConfig must already have been
 * constructed for these links to contain a domain.
 */
package ch.valneza.unity.paywall.config

import ch.valneza.unity.disco.base.config.targets.TargetConfig
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils

class UserProfileTargetConfig(
    val paywallUtils: PaywallUtils,
    val firebaseValuesProvider: FirebaseConfigValuesProvider,
    private val targetConfig: TargetConfig,
) {
    private val SHORT_TARGET_NAME = "shortTargetName"

    /**
     * The format slots are filled in this order: IGR suffix, host, target key value, user id.
     */
    private val LINK = "https://abo%s.%s/tamws/dcc/%s/%s?appwebview=true"

    /**
     * Replaces every %@ placeholder in the string. A null replacement throws NullPointerException.
     */
    fun replaceiOSText(
        string: String,
        replacement: String?,
    ) = string
        .replace("%@", replacement!!, false)

    /**
     * IGR targets ignore remote config entirely. Otherwise a null or empty remote value falls back
     * to the target name.
     */
    private fun getTargetValue(key: String): String =
        if (targetConfig.isIGR) {
            targetConfig.targetName
        } else {
            val targetValue = firebaseValuesProvider.getParameterByKey(key)
            if (targetValue.isNullOrEmpty()) targetConfig.targetName else targetValue
        }

    /**
     * A remote link is returned unchanged. Only the built-in fallbacks contain the %@ host
     * placeholder that getBonusProgramLink fills in.
     */
    fun getBonusProgramDetailsLink(): String {
        val customerCardOffers = firebaseValuesProvider.getParameterByKey("customerCardOffersPageLink")
        return if (customerCardOffers.isNullOrEmpty()) {
            when {
                targetConfig.isBZFamily() || targetConfig.isBUND() -> "https://%@/espacecard"
                targetConfig.isZRZFamily() -> "https://%@/bonus"
                targetConfig.isH24() || targetConfig.isTDG() -> "https://%@/club"
                else -> "https://%@/carteblanche"
            }
        } else {
            customerCardOffers
        }
    }

    fun getBonusProgramLinkHost() =
        if (targetConfig.isTDG() || targetConfig.isH24()) {
            PaywallConfig.BASE_URL
        } else {
            "www.${PaywallConfig.BASE_URL}"
        }

    fun getBonusProgramName(): String {
        val customerCardName = firebaseValuesProvider.getParameterByKey("customerCardName")
        // On IGR targets the built-in name is used even when a remote name exists.
        return if (customerCardName.isNullOrEmpty() || targetConfig.isIGR) {
            when {
                targetConfig.isBZFamily() || targetConfig.isBUND() -> "espace.card"
                targetConfig.isZRZFamily() -> "Bonus-Karte"
                else -> "Carte Blanche"
            }
        } else {
            customerCardName
        }
    }

    fun getBonusProgramTitle() = if (targetConfig.isGermanTarget) getBonusProgramName() else "carte Club"

    fun getLinkBonusName() =
        if (targetConfig.isZRZFamily()) {
            "Bonus -"
        } else {
            getBonusProgramName()
        }

    fun getBonusProgramLink() = replaceiOSText(getBonusProgramDetailsLink(), getBonusProgramLinkHost())

    /**
     * BZ family members other than BZ itself look up a key with their target name appended, such
     * as shortTargetName_xyz. All other targets use the plain key.
     */
    fun getTarget(): String {
        return getTargetValue(
            if (targetConfig.isBZFamily() && !targetConfig.isBZ()) {
                "${SHORT_TARGET_NAME}_${targetConfig.targetName}"
            } else {
                SHORT_TARGET_NAME
            },
        )
    }

    fun getUserProfileUrl() =
        String.format(
            LINK,
            if (targetConfig.isIGR) "-igr" else "",
            PaywallConfig.BASE_URL,
            getTarget(),
            paywallUtils.getUserId(),
        )
}
