/*
 * Base class for navigating within one fragment container. Subclasses supply the Cicerone whose
 * router performs the transitions, while this class tracks the current screen and answers back
 * presses. containerId must be set for screen comparison, and navigator must be set before back
 * handling, because reading the lateinit navigator unset throws.
 */
package app.navigation2

import android.app.Activity
import androidx.fragment.app.FragmentManager
import ch.valneza.unity.disco.base.ui.base.BackButtonListener
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppScreen

abstract class BaseNavigator(
    @JvmField val ciceroneHolder: CiceroneHolder,
    val activity: Activity,
    val fragmentManager: FragmentManager
) {
    var containerId: Int = -1
    lateinit var navigator: FragNavNavigator
    protected abstract fun getCicerone(): Cicerone<Router>

    /**
     * Only replaceScreen updates this; screens pushed through openScreen leave it unchanged.
     */
    var currentScreen: FragmentScreen? = null

    private val ciceroneRouter: Router
        get() = getCicerone().router

    protected fun isCurrentScreen(screen: SupportAppScreen): Boolean {
        currentScreen ?: return false

        val newFragmentClass = screen.fragment.javaClass
        val currentFragmentClass =
            fragmentManager.findFragmentById(containerId)?.javaClass

        return newFragmentClass == currentFragmentClass
                || currentFragmentClass != null && screen.javaClass == currentFragmentClass.javaClass
    }

    /**
     * Returns true when there is no current screen or only one screen is on the stack. It returns
     * false when the fragment's listener vetoes the press or after exiting to the previous screen.
     */
    fun handleBackPress(ignoreRoot: Boolean): Boolean {
        val screen = currentScreen ?: return true
        val backButtonListener = screen.fragment as? BackButtonListener

        // a listener returning false stops the back navigation here
        if (backButtonListener?.onBackPressed(ignoreRoot) == false) return false
        if (navigator.screenStack.size == 1) return true
        ciceroneRouter.exit()

        return false
    }

    /**
     * With replace, the screen takes the current one's place even when it shows a fragment of the
     * same class; otherwise it is pushed on top.
     */
    fun openScreen(screen: FragmentScreen, replace: Boolean) {
        if (replace) replaceScreen(screen, true) else ciceroneRouter.navigateTo(screen)
    }

    fun replaceScreen(screen: FragmentScreen, moveBack: Boolean = false): FragmentScreen {
        if (isCurrentScreen(screen) && !moveBack)
            // Without moveBack, a screen that is already showing is kept and no transition runs;
            // openScreen always passes true.
            return currentScreen!!

        currentScreen = screen
        ciceroneRouter.replaceScreen(screen)
        return currentScreen!!
    }
}
