/*
 * Builds a target-specific config key by appending "_LT", "_TT" or "_BO" for the first matching
 * target check, else returns the key unchanged.
 */
package ch.valneza.unity.disco.base.misc.extensions

import ch.valneza.unity.disco.base.config.targets.TargetConfig
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider

fun FirebaseConfigValuesProvider.keyBaseOnTarget(inKey: String, targetConfig: TargetConfig): String {
    var key = inKey
    if (targetConfig.isBZLT()) {
        key += "_LT"
    } else if (targetConfig.isBZTT()) {
        key += "_TT"
    } else if (targetConfig.isBZBO()) {
        key += "_BO"
    }
    return key
}
