/*
 * Stand-in for Cicerone 5 (ru.terrakok.cicerone), which no registry serves (only the 7.x API under
 * another package is). Holds the members the app calls: a router turns calls into commands, the
 * command buffer hands them to the navigator that is set (or keeps them until one is), and the
 * app's own navigators (app/navigation*) apply them to the fragment manager.
 */
package ru.terrakok.cicerone;

public interface NavigatorHolder {
    void setNavigator(Navigator navigator);
}
