/*
 * Immutable pairing of a target FragmentScreen with the Cicerone Command to run for it, plus an
 * optional fallback screen that may be null. Both constructors reject a null screen or command
 * through Kotlin's parameter checks.
 */
package app.navigation;

import app.navigation2.FragmentScreen;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.terrakok.cicerone.commands.Command;

public final class ScreenCommand {
    public final FragmentScreen fallbackScreen;
    public final Command command;
    public final FragmentScreen screen;

    // Default-argument constructor: bit 4 of the mask leaves fallbackScreen at null.
    public ScreenCommand(FragmentScreen screen, Command command, FragmentScreen fallbackScreen, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: a defaultsMask of 4 or 5 discards the passed fallbackScreen and stores null,
        // while 0 or 3 keeps it. This runs before the null checks, which still see the passed
        // screen and command.
        fallbackScreen = (defaultsMask & 4) != 0 ? null : fallbackScreen;
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(command, "command");
        this.screen = screen;
        this.command = command;
        this.fallbackScreen = fallbackScreen;
    }

    /**
     * Stores fallbackScreen as given, null included.
     */
    public ScreenCommand(FragmentScreen screen, Command command, FragmentScreen fallbackScreen) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(command, "command");
        this.screen = screen;
        this.command = command;
        this.fallbackScreen = fallbackScreen;
    }
}
