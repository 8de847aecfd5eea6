package ch.valneza.disco.ui.navigation.controller.main

import android.os.Bundle
import app.article.navigation.MainNavigator
import app.article.navigation.MainStackNavigator
import app.navigation2.CiceroneRouter

/**
 * Sets up the navigation of a main screen's own container, as MainActivity does for the top
 * container: the router, the navigator of the container and the navigator attached to the
 * Cicerone that MainNavigator.getCicerone hands out.
 */
fun MainNavigator.setupNavigation(containerId: Int, savedInstanceState: Bundle?) {
    this.containerId = containerId
    router = CiceroneRouter()
    navigator = MainStackNavigator(this, containerId, savedInstanceState, activity, fragmentManager)
    ciceroneHolder.getOrCreateCicerone("MainNavigatorController", router).navigatorHolder.setNavigator(navigator)
}
