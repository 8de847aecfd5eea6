package app.navigation.command;

import ru.terrakok.cicerone.commands.Command;

/**
 * Carries no data; only its type distinguishes it from EmptyCommand.
 */
public class IdleCommand implements Command {
}
