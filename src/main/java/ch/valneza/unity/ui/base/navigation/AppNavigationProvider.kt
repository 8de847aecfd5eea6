package ch.valneza.unity.ui.base.navigation

/**
 * Interface for the domain app module to access the [AppNavigator].
 */
interface AppNavigationProvider {
    /**
     * Returns the appNavigator.
     */
    fun provideAppNavigator(): AppNavigator
}
