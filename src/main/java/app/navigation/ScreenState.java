/*
 * Event payload for MainNavigator's page-change listeners; only the current screen, which must be
 * non-null, is stored.
 */
package app.navigation;

import app.navigation2.FragmentScreen;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenState {
    public final FragmentScreen screen;

    public ScreenState(FragmentScreen currentScreen, FragmentScreen fallbackScreen, boolean flag) {
        Intrinsics.checkNotNullParameter(currentScreen, "currentScreen");
        this.screen = currentScreen;
    }
}
