/*
 * Runs after each completed navigation on the top fragment stack. It keeps
 * TopNavigatorController's current screen in step and broadcasts a ScreenCommand holding the new
 * screen, the command and the previous screen. When a Back or BackTo leaves a NinthFragmentScreen,
 * it also posts a PendingCallbackRunner to the calling thread's looper.
 */
package app.navigation3

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.navigation.ScreenCommand
import app.navigation2.FragNavNavigator
import app.navigation2.FragmentScreen
import app.navigation2.NinthFragmentScreen
import ru.terrakok.cicerone.Screen
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Command

class TopNavigationState(
    private val navigator: TopNavigatorController,
    containerId: Int,
    savedState: Bundle?,
    activity: Activity,
    fragmentManager: FragmentManager
) : FragNavNavigator(
    activity as FragmentActivity,
    fragmentManager,
    containerId,
    savedState,
    "navigationStateTopNavigatorController"
) {
    override fun onNavigated(newScreen: Screen?, previousScreen: Screen?, command: Command) {
        if (previousScreen is NinthFragmentScreen && (command is Back || command is BackTo)) {
            // The runner is posted rather than run now, so it executes after this callback
            // returns; any other command leaving that screen schedules nothing.
            val handler = Handler()
            handler.post(PendingCallbackRunner(navigator))
        }
        val fragmentScreen: FragmentScreen = newScreen as FragmentScreen
        // currentScreen is updated before listeners are notified, so a listener that reads it sees
        // the new screen.
        navigator.currentScreen = fragmentScreen
        with(navigator) {
            notifyListeners(
                ScreenCommand(
                    fragmentScreen,
                    command,
                    previousScreen as FragmentScreen?
                )
            )
        }
    }
}
