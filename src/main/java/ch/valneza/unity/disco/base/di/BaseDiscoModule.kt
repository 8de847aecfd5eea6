package ch.valneza.unity.disco.base.di

import ch.valneza.unity.di.AppScope
import ch.valneza.unity.disco.base.config.targets.TargetConfig
import common.sdk.config.target.hardcoded.TargetHardcodedValues
import common.sdk.coroutines.dispatchers.ExecutorsCoroutineDispatchers
import app.config.keys.AlphaSiteSettings
import app.config.keys.BetaSiteSettings
import app.config.keys.DeltaSiteSettings
import app.config.keys.EpsilonSiteSettings
import common.targets.config.site.hardcoded.values.EtaSiteSettings
import app.config.keys.GammaSiteSettings
import common.targets.config.site.hardcoded.values.IotaSiteSettings
import common.targets.config.site.hardcoded.values.KappaSiteSettings
import common.targets.config.site.hardcoded.values.LambdaSiteSettings
import common.targets.config.site.hardcoded.values.MuSiteSettings
import common.targets.config.site.hardcoded.values.ThetaSiteSettings
import common.targets.config.site.hardcoded.values.ZetaSiteSettings

class BaseDiscoModule {

    @AppScope
    internal fun executorsCoroutineDispatchers(): ExecutorsCoroutineDispatchers {
        return ExecutorsCoroutineDispatchers()
    }

    /**
     * Checks run top to bottom and the first match wins, so if a config sets more than one flag
     * the earlier branch takes priority.
     */
    @AppScope
    internal fun targetHardcodedValues(targetConfig: TargetConfig): TargetHardcodedValues {
        return when {
            targetConfig.isBUND -> BetaSiteSettings()
            targetConfig.isBAZ -> AlphaSiteSettings()
            targetConfig.isBZ -> ZetaSiteSettings()
            targetConfig.isBZBO -> EtaSiteSettings()
            targetConfig.isBZLT -> ThetaSiteSettings()
            targetConfig.isBZTT -> IotaSiteSettings()
            targetConfig.isDL -> GammaSiteSettings()
            targetConfig.isZU -> KappaSiteSettings()
            targetConfig.isZZ -> LambdaSiteSettings()
            targetConfig.isH24 -> DeltaSiteSettings()
            targetConfig.isTDG -> MuSiteSettings()
            else -> EpsilonSiteSettings()
        }
    }

}
