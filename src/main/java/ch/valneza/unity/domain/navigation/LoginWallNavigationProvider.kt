package ch.valneza.unity.domain.navigation

import ch.valneza.unity.domain.usecases.app.loginwall.UnityLoginWallNavigator

/**
 * Abstraction that provides logic for the navigation and action related to the UnityLoginWallNavigator.
 */
interface LoginWallNavigationProvider {

    /**
     * Must be used to provide the logic for the UnityLoginWallNavigator Object.
     */
    fun provideLoginWallNavigator(): UnityLoginWallNavigator

}
