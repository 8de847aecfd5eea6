/*
 * Extends the fragment navigator so that every navigation reports a ScreenState to MainNavigator's
 * listeners, stating whether the back stack grew. It then records the new current screen and runs
 * any pending callback. Its state is saved under a fixed key.
 */
package app.article.navigation

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.FragmentManager

import app.navigation.ScreenState
import app.navigation2.FragNavNavigator
import app.navigation2.FragmentScreen

import androidx.fragment.app.FragmentActivity

import ru.terrakok.cicerone.Screen
import ru.terrakok.cicerone.commands.Command

import timber.log.Timber

class MainStackNavigator(
    private val mainNavigator: MainNavigator,
    containerId: Int,
    savedInstanceState: Bundle?,
    activity: Activity,
    fragmentManager: FragmentManager
) : FragNavNavigator(
    activity as FragmentActivity, fragmentManager, containerId, savedInstanceState, "navigationStateMainNavigatorController"
) {
    /**
     * Stack size after the previous navigation; comparing against it detects pushes.
     */
    private var lastStackSize = 0

    override fun onNavigated(current: Screen?, to: Screen?, command: Command) {

        Timber.d("screen $current $to ${lastStackSize} ${screenStack.size}")

        // current must be a non-null FragmentScreen, otherwise the cast throws.
        val currentScreen = current as FragmentScreen
        val oldScreen = mainNavigator.currentScreen
        // Going from 2 to 3 screens gives true; a back or replace gives false.
        val stackIncreased = lastStackSize < screenStack.size
        mainNavigator.notifyListeners(
            ScreenState(
                currentScreen, oldScreen, stackIncreased
            )
        )
        // currentScreen is set only after notifying, so listeners still receive the previous
        // screen as oldScreen.
        mainNavigator.currentScreen = currentScreen
        lastStackSize = screenStack.size

        mainNavigator.pendingCallback?.invoke()
    }
}
