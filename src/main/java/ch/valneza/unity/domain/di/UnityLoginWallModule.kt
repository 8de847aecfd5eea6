/*
 * Holds an optional login wall navigator given at construction and passes it, with the session
 * info, to each UnityLoginWallImpl it builds; both class and provider are open so they can be
 * overridden.
 */
package ch.valneza.unity.domain.di

import ch.valneza.unity.di.AppScope
import ch.valneza.unity.domain.usecases.app.UnityUserSessionInfo
import ch.valneza.unity.domain.usecases.app.loginwall.UnityLoginWall
import ch.valneza.unity.domain.usecases.app.loginwall.UnityLoginWallImpl
import ch.valneza.unity.domain.usecases.app.loginwall.UnityLoginWallNavigator

internal open class UnityLoginWallModule(private val navigator: UnityLoginWallNavigator?) {

    @AppScope
    open fun provideUnityLoginWall(sessionInfo: UnityUserSessionInfo): UnityLoginWall =
        UnityLoginWallImpl(sessionInfo, navigator)
}
