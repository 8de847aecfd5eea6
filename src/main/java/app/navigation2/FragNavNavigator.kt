/*
 * Drives a FragNavController from Cicerone commands while keeping its own stack of Screen objects,
 * whose size decides whether to push, replace, pop or finish the activity. Commands arrive in
 * batches through applyCommands, and each branch changes the controller and the stack together,
 * then reports the old and new top through onNavigated. The stack survives recreation as pairs of
 * class name and fragment tag: saveState writes them, and init rebuilds screens from fragments the
 * FragmentManager restored. Until a first root fragment is installed, by restore or by
 * initializeWithFragment, hasFragment stays false and pushes or replaces become initialization.
 */
package app.navigation2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.client.core.ui.transition.NavigationConfig
import app.navigation.command.EmptyCommand
import app.navigation.command.IdleCommand
import ch.valneza.disco.misc.fragnav.FragNavController
import ch.valneza.disco.model.ScreenSavedState
import java.util.LinkedList
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.Screen
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace
import timber.log.Timber

open class FragNavNavigator(
    val activity: FragmentActivity,
    val fragmentManager: FragmentManager,
    val containerId: Int,
    val savedState: Bundle?,
    val saveStateKey: String

) : Navigator {

    /**
     * Mirrors the controller's fragments, bottom first; each push or pop on the controller here is
     * paired with an add or removeLast on this list, and its size picks the branch in Replace,
     * BackTo and Back.
     */
    var screenStack = LinkedList<Screen>()
    private val fragNavController: FragNavController
    /**
     * False until a root fragment has been handed to the controller; Forward and Replace then
     * initialize instead of pushing or replacing.
     */
    private var hasFragment = false

    init {
        // The controller must exist before setupInitialState runs, because restoring gives it root
        // fragments and the saved bundle.
        fragNavController = FragNavController(fragmentManager, containerId)
        fragNavController.rootFragmentPopupStrategy = 1
        fragNavController.createEager = true
        setupInitialState()
    }

    private fun setupInitialState() {
        savedState ?: return

        // A missing key or an empty list leaves the navigator empty, so the first Forward or
        // Replace will install a fresh root.
        val fragmentStack =
            savedState.getSerializable(saveStateKey) as ArrayList<ScreenSavedState>?
        if (fragmentStack.isNullOrEmpty()) return

        for (i in fragmentStack) {
            // An entry whose fragment was not restored is left out of the stack.
            val fragment = fragmentManager.findFragmentByTag(i.tag) ?: continue
            // Each saved entry is rebuilt by reflection, so every class named in the saved state
            // needs a public constructor taking a single Fragment: the one found by tag.
            val screen = Class.forName(i.name).getConstructor(
                Fragment::class.java
            ).newInstance(fragment) as FragmentScreen
            screen.screenTag = i.tag
            screenStack.add(screen)
        }

        // The restored fragments are handed over in stack order: initialize takes the bottom one
        // as the root and the rest as the fragment history above it.
        if (screenStack.size > 0) {
            // Set so later commands push onto the restored history instead of initializing again.
            hasFragment = true
            fragNavController.setRootFragments(screenStack.map { (it as FragmentScreen).fragmentInstance })
            fragNavController.initialize(0, savedState)
        }

        Timber.d("HFN localStackCopy $screenStack")
    }

    /**
     * Writes the screen stack under saveStateKey in the form setupInitialState reads back: each
     * screen's class, rebuilt with the fragment found by its tag.
     */
    fun saveState(outState: Bundle) {
        val fragmentStack = ArrayList<ScreenSavedState>()
        for (screen in screenStack) {
            if (screen is FragmentScreen) {
                fragmentStack.add(ScreenSavedState(screen.javaClass.name, screen.screenTag))
            }
        }
        outState.putSerializable(saveStateKey, fragmentStack)
    }

    override fun applyCommands(commands: Array<Command>) {

        // Pending transactions are flushed before the batch so lookups see committed fragments,
        // and again after it so this batch's changes are applied before returning; an
        // IllegalStateException from flushing is only printed.
        try {
            fragmentManager.executePendingTransactions()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

        for (command in commands) {
            if (command is Forward) {
                val screen = command.screen as SupportAppScreen
                val nextFragment = createFragment(screen)
                prepareTransition(false, false)
                // The first screen ever shown becomes the root rather than a pushed entry.
                if (!hasFragment) {
                    initializeWithFragment(nextFragment)
                } else {
                    fragNavController.pushFragment(nextFragment, transitionOptionsFor(screen))
                }

                if (screen is FragmentScreen) {
                    // The tag exists only once the controller has added the fragment; saveState
                    // stores it so a restore can find the fragment again.
                    screen.screenTag = nextFragment.tag
                }
                val before = screenStack.lastOrNull()
                screenStack.add(screen)
                onNavigated(command.screen, before, command)
            } else if (command is Replace) {

                val screen = command.screen as SupportAppScreen
                val nextFragment = createFragment(screen)
                // With more than one screen the top is popped from the controller's history and
                // the new fragment pushed; with one screen the root itself is replaced. Example:
                // stack [A, B] and Replace(C) pops B and pushes C, giving [A, C]; stack [A] gives
                // [C].
                if (screenStack.size > 1) {
                    prepareTransition(false, false)
                    fragNavController.historyController.pop(1, null)
                }

                // The outgoing top screen's fragment is also removed in its own transaction; an
                // empty stack passes null, which returns at once.
                removeFragment(screenStack.lastOrNull() as SupportAppScreen?)
                if (!hasFragment) {
                    initializeWithFragment(nextFragment)
                } else if (screenStack.size == 1) {
                    fragNavController.replaceFragment(nextFragment, transitionOptionsFor(screen))
                } else {
                    fragNavController.pushFragment(nextFragment, transitionOptionsFor(screen))
                }

                if (screen is FragmentScreen) {
                    screen.screenTag = nextFragment.tag
                }

                // Stays null when the stack was empty, so onNavigated then gets no previous
                // screen.
                var before: Screen? = null
                if (screenStack.size > 0) {
                    before = screenStack.removeLast()
                }
                screenStack.add(screen)
                onNavigated(screen, before, command)
            } else if (command is BackTo) {

                var index = -1
                // A null target means back to the root.
                if (command.screen == null) {
                    resetToRoot()
                } else {
                    // Screens are compared with ==, and the last matching position wins.
                    for ((i, f) in screenStack.withIndex()) {
                        if (command.screen == f) index = i
                    }
                    val size = screenStack.size - 1

                    if (index != -1) {
                        val before = screenStack.last()
                        // Screens above the target are popped without notice and one onNavigated
                        // covers the whole jump. Example: stack [A, B, C, D] and BackTo(B) gives
                        // index 1 and size 3, so two pops leave [A, B].
                        if (size - index > 0) {
                            for (i_ in 0 until size - index) {
                                popTop(false)
                            }
                        }
                        onNavigated(screenStack.last(), before, command)

                    } else backToMissingScreen(command.screen as SupportAppScreen)
                }

            } else if (command is Back) {

                // The root is never popped; backing out of the last screen finishes the activity
                // instead.
                if (screenStack.size > 1) {
                    popTop(true)
                } else {
                    activity.finish()
                }

            } else if (command is IdleCommand) {

                command.screen as SupportAppScreen

            } else if (command is EmptyCommand) {
                hideFragment(command)
            }
        }

        try {
            fragmentManager.executePendingTransactions()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Removes the screen's fragment, if it has one, in a transaction outside the controller's own.
     */
    private fun removeFragment(screen: SupportAppScreen?) {

        if (screen == null) return

        if (screen.fragment != null) {
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(screen.fragment)
            transaction.commit()
        }
    }

    /**
     * With the default arguments the top screen leaves the stack, its fragment is removed, and the
     * screen below, if any, is shown in that same transaction before onNavigated reports it as the
     * new top.
     */
    private fun hideFragment(
        command: EmptyCommand,
        needToShowParent: Boolean = true,
        needToRemoveLast: Boolean = true,
    ) {

        if (!needToRemoveLast) {
            val fragmentToHide = screenStack.lastOrNull() as SupportAppScreen
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(fragmentToHide.fragment)
            transaction.commit()
        } else {

            val fragmentToHide = screenStack.removeLast() as SupportAppScreen
            val parentFragment = screenStack.lastOrNull() as SupportAppScreen?

            val transaction = fragmentManager.beginTransaction()
            transaction.remove(fragmentToHide.fragment)
            if (parentFragment != null && needToShowParent) {
                transaction.show(parentFragment.fragment)
            }
            transaction.commit()

            onNavigated(screenStack.lastOrNull(), fragmentToHide, command)
        }

    }

    private fun prepareTransition(
        startNavigationConfigGravity: Boolean,
        setEndNavigationConfigGravity: Boolean,
    ): Boolean {
        return false
    }

    /**
     * Drops the top from both the stack and the controller, using the removed screen's transition
     * options; only Back passes notify, since BackTo reports once after all its pops.
     */
    private fun popTop(notify: Boolean) {
        prepareTransition(true, true)
        val destroyed = screenStack.removeLast() as SupportAppScreen
        fragNavController.popFragments(1, transitionOptionsFor(destroyed))
        val nextTop = screenStack.lastOrNull()
        if (notify) {
            onNavigated(nextTop, destroyed, Back())
        }
    }

    /**
     * Handles a back-to command whose screen is not in the stack.
     */
    private fun backToMissingScreen(screen: SupportAppScreen) {
        resetToRoot()
    }

    /**
     * The controller is asked to clear its stack, and the list is trimmed to its bottom entry,
     * reported with no previous screen; an empty stack leaves everything untouched.
     */
    private fun resetToRoot() {
        val root = screenStack.firstOrNull() ?: return
        fragNavController.clearStack()
        screenStack.clear()
        screenStack.add(root)
        onNavigated(root, null, Back())
    }

    /**
     * Create fragment transition options for fragment screen.
     */
    private fun transitionOptionsFor(screen: SupportAppScreen): NavigationConfig {

        // A FragmentScreen's own options win; any other screen, or one without options, moves with
        // no animation.
        if (screen is FragmentScreen) {
            val item = screen.transitionOptions
            if (item != null) return item
        }
        return NavigationConfig.Builder().requireNoAnimation().build()
    }

    /**
     * Create fragment for specified screen.
     *
     * @param screen the fragment screen
     * @return fragment instance
     */
    protected fun createFragment(screen: SupportAppScreen): Fragment {
        // A screen yielding no fragment fails, naming its key in the message.
        return screen.fragment
            ?: throw RuntimeException("Can't create a screen: " + screen.screenKey)
    }

    /**
     * Set the navigation result.
     *
     * @param screen         the current screen
     * @param previousScreen the previous screen
     * @param command        the last processed command
     */
    protected open fun onNavigated(screen: Screen?, previousScreen: Screen?, command: Command) {
        throw NullPointerException()
    }

    /**
     * Makes the fragment the sole root and starts the controller on index 0 without a saved
     * bundle; subclasses may override this first install.
     */
    protected open fun initializeWithFragment(fragment: Fragment) {
        hasFragment = true
        fragNavController.setRootFragments(listOf(fragment))
        fragNavController.initialize(0)
    }

}
