/*
 * Works out which build target the app is from the target_abbreviation string resource and answers
 * target questions by comparing it with the abbreviation constants. Family checks such as
 * isBZFamily and isZRZFamily combine the single-target checks. targetName, isIGR and
 * isGermanTarget are read once, when the object is built.
 */
package ch.valneza.unity.disco.base.config.targets

import android.content.Context
import ch.valneza.unity.disco.base.R
import ch.valneza.unity.domain.misc.app.AppInstanceHolder
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils

class TargetConfig(
    private val context: Context,
    private val preferenceUtils: UnityPreferenceUtils
) {
    /**
     * These are var, so assigning one at runtime changes what the matching is… check returns from
     * then on.
     */
    companion object {
        var TAGI_ABBREVIATION = "TA"
        var BAZ_ABBREVIATION = "BAZ"
        var BUND_ABBREVIATION = "BUND"
        var TDG_ABBREVIATION = "TDG"
        var H24_ABBREVIATION = "H24"
        var BZ_BO_ABBREVIATION = "BZBO"
        var BZ_LT_ABBREVIATION = "BZLT"
        var BZ_TT_ABBREVIATION = "BZTT"
        var BZ_PW_ABBREVIATION = "BZ"
        var ZZ_ABBREVIATION = "ZZ"
        var ZU_ABBREVIATION = "ZU"
        var DL_ABBREVIATION = "DL"
    }

    val isIGR: Boolean = preferenceUtils.isPaywallIGR
    val isGermanTarget: Boolean =
        context.getString(R.string.GermanTarget) == context.getString(R.string.currentTarget)

    /**
     * If AppInstanceHolder.application is null, the name falls back to "TA", so isTagi() then
     * returns true.
     */
    val targetName: String =
        AppInstanceHolder.application?.getString(R.string.target_abbreviation) ?: "TA"

    fun isBAZ() = (targetName == BAZ_ABBREVIATION)

    fun isBUND() = (targetName == BUND_ABBREVIATION)

    fun isBZ() = (targetName == BZ_PW_ABBREVIATION)

    fun isBZBO() = (targetName == BZ_BO_ABBREVIATION)

    fun isBZFamily() = (isBZBO() || isBZLT() || isBZTT() || isBZ())

    fun isBZLT() = (targetName == BZ_LT_ABBREVIATION)

    fun isBZTT() = (targetName == BZ_TT_ABBREVIATION)

    fun isDL() = (targetName == DL_ABBREVIATION)

    /**
     * This is worked out from the abbreviation alone and can disagree with isGermanTarget, which
     * compares two string resources.
     */
    fun isGermanTargets() = isTagi() || isBUND() || isBZFamily() || isBAZ() || isZRZFamily()

    fun isH24() = (targetName == H24_ABBREVIATION)

    fun isTDG() = (targetName == TDG_ABBREVIATION)

    fun isTDGFamily() = isTDG()

    /**
     * Besides the TA constant, the literal "TA-PURCHASE" also counts as Tagi.
     */
    fun isTagi() = (targetName == TAGI_ABBREVIATION || targetName == "TA-PURCHASE")

    fun isZRZFamily() = (isZZ() || isDL() || isZU())

    fun isZU() = (targetName == ZU_ABBREVIATION)

    fun isZZ() = (targetName == ZZ_ABBREVIATION)
}
