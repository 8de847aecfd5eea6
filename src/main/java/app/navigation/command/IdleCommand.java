package app.navigation.command;

import ru.terrakok.cicerone.Screen;
import ru.terrakok.cicerone.commands.Command;

/**
 * Names a screen without navigating to it; navigators leave the stack as it is.
 */
public class IdleCommand implements Command {
    private final Screen screen;

    public IdleCommand(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }
}
