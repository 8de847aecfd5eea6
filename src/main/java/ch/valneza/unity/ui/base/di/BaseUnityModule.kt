/*
 * Feeds the Dagger graph from the two objects it is constructed with. The running application is
 * returned as Application, UnityBaseApplication and Context, and the data, domain and external
 * email configs are read off the target config, so every binding here traces back to those
 * constructor values.
 */
package ch.valneza.unity.ui.base.di

import android.app.Application
import android.content.Context

import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.config.UnityExternalEmailConfig
import ch.valneza.unity.ui.base.UnityBaseApplication
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.initializers.UnityInitializer
import ch.valneza.unity.ui.base.initializers.UnityInitializers
import ch.valneza.unitysdk.config.UnityDataConfig

import dagger.Module
import dagger.Provides

@Module
class BaseUnityModule(
    val application: UnityBaseApplication,
    val unityTargetConfig: UnityTargetConfig
) {
    @Provides
    fun provideApplication(): Application = application

    @Provides
    fun provideUnityBaseApplication(): UnityBaseApplication = application

    @Provides
    @JvmName("provideContext\$unity_ui_base_release")
    internal fun provideContext(): Context = application

    @Provides
    fun provideUnityTargetConfig(): UnityTargetConfig = unityTargetConfig

    @Provides
    fun provideUnityDataConfig(
        unityTargetConfig: UnityTargetConfig
    ): UnityDataConfig = unityTargetConfig.unityDataConfig

    @Provides
    fun provideUnityDomainConfig(
        unityTargetConfig: UnityTargetConfig
    ): UnityDomainConfig = unityTargetConfig.unityDomainConfig

    @Provides
    fun provideUnityExternalEmailConfig(
        unityTargetConfig: UnityTargetConfig
    ): UnityExternalEmailConfig = unityTargetConfig.unityExternalEmailConfig

    @Provides
    fun provideUnityInitializers(
        initializers: Set<@JvmSuppressWildcards UnityInitializer>
    ): UnityInitializers = UnityInitializers(initializers)

}
