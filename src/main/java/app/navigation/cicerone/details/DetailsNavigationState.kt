/*
 * Forwards each completed fragment navigation to a WebViewNavigator. It sends the navigator's
 * listeners the new screen paired with the screen that navigator last held as current, then stores
 * the new screen as current.
 */
package app.navigation.cicerone.details

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.navigation2.FragNavNavigator
import app.navigation2.FragmentScreen
import ru.terrakok.cicerone.Screen
import ru.terrakok.cicerone.commands.Command
import timber.log.Timber

class DetailsNavigationState(
    private val navigator: WebViewNavigator,
    containerId: Int,
    savedState: Bundle?,
    activity: Activity,
    fragmentManager: FragmentManager,
) : FragNavNavigator(
    activity as FragmentActivity,
    fragmentManager,
    containerId,
    savedState,
    "navigationStateDetailsNavigatorController"
) {
    override fun onNavigated(newScreen: Screen?, previousScreen: Screen?, command: Command) {
        Timber.d("screen $newScreen")
        val fragmentScreen = newScreen as FragmentScreen
        // The pair is (new, old), so the old value has to be read here, before the assignment
        // below overwrites it.
        val pair = Pair(fragmentScreen, navigator.currentScreen)
        navigator.notifyListeners(pair)
        navigator.currentScreen = fragmentScreen
    }
}
