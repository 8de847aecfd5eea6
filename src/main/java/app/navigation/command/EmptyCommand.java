/*
 * Cicerone Command that carries no data and adds no behaviour.
 */
package app.navigation.command;

import ru.terrakok.cicerone.commands.Command;

public class EmptyCommand implements Command {
}
