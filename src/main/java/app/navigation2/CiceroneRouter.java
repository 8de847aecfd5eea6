/*
 * Cicerone Router subtype with no members of its own; MainNavigator's router has this type.
 */
package app.navigation2;

import ru.terrakok.cicerone.Router;

public final class CiceroneRouter extends Router {
}
