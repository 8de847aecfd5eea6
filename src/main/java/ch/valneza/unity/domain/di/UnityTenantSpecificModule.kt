/*
 * Default providers for location and session info: a subclass can override either open method to
 * supply another implementation, while the defaults build a new Impl instance on each call.
 */
package ch.valneza.unity.domain.di

import ch.valneza.unity.domain.usecases.app.UnityUserSessionInfo
import ch.valneza.unity.domain.usecases.app.UnityUserSessionInfoImpl
import ch.valneza.unity.domain.usecases.location.UnityLocationInfo
import ch.valneza.unity.domain.usecases.location.UnityLocationInfoImpl

open class UnityTenantSpecificModule {

    open fun provideUnityLocationInfo(): UnityLocationInfo = UnityLocationInfoImpl()
    open fun provideUnityUserSessionInfo(): UnityUserSessionInfo = UnityUserSessionInfoImpl()

}
