/*
 * Supplies app-scoped dependencies: one shared CoroutineDispatchers, and the TargetHardcodedValues
 * implementation matching the build target. TargetConfig is queried in a fixed order, and the
 * first true check picks which settings class is returned. Each @JvmName fixes the JVM-level name
 * of an internal provider so that it stays stable for callers outside the module.
 */
package ch.valneza.unity.disco.base.di

import ch.valneza.unity.di.AppScope
import ch.valneza.unity.disco.base.config.targets.TargetConfig
import app.locale.TargetHardcodedValues
import app.coroutines.CoroutineDispatchers
import app.config.keys.AlphaSiteSettings
import app.config.keys.BetaSiteSettings
import app.config.keys.DeltaSiteSettings
import app.config.keys.EpsilonSiteSettings
import app.config.keys.EtaSiteSettings
import app.config.keys.GammaSiteSettings
import app.config.keys.IotaSiteSettings
import app.config.keys.KappaSiteSettings
import app.config.keys.LambdaSiteSettings
import app.config.keys.MuSiteSettings
import app.config.keys.ThetaSiteSettings
import app.config.keys.ZetaSiteSettings

class BaseDiscoModule {

    /**
     * Annotated AppScope, so the app scope shares one dispatcher instance.
     */
    @AppScope
    @JvmName("executorsCoroutineDispatchers\$unity_disco_base_release")
    internal fun executorsCoroutineDispatchers(): CoroutineDispatchers {
        return CoroutineDispatchers()
    }

    @AppScope
    @JvmName("targetHardcodedValues\$unity_disco_base_release")
    internal fun targetHardcodedValues(targetConfig: TargetConfig): TargetHardcodedValues {
        // Checks run top to bottom and the first true one wins. If more than one were true, the
        // earlier line would decide, and EpsilonSiteSettings is returned when none match.
        return when {
            targetConfig.isBUND() -> BetaSiteSettings()
            targetConfig.isBAZ() -> AlphaSiteSettings()
            targetConfig.isBZ() -> ZetaSiteSettings()
            targetConfig.isBZBO() -> EtaSiteSettings()
            targetConfig.isBZLT() -> ThetaSiteSettings()
            targetConfig.isBZTT() -> IotaSiteSettings()
            targetConfig.isDL() -> GammaSiteSettings()
            targetConfig.isZU() -> KappaSiteSettings()
            targetConfig.isZZ() -> LambdaSiteSettings()
            targetConfig.isH24() -> DeltaSiteSettings()
            targetConfig.isTDG() -> MuSiteSettings()
            else -> EpsilonSiteSettings()
        }
    }

}
