/*
 * Stand-in for Cicerone 5 (ru.terrakok.cicerone), which no registry serves (only the 7.x API under
 * another package is). Holds the members the app calls: a router turns calls into commands, the
 * command buffer hands them to the navigator that is set (or keeps them until one is), and the
 * app's own navigators (app/navigation*) apply them to the fragment manager.
 */
package ru.terrakok.cicerone;

public class Cicerone<T extends BaseRouter> {
    private final T router;

    private Cicerone(T router) {
        this.router = router;
    }

    public NavigatorHolder getNavigatorHolder() {
        return router.getCommandBuffer();
    }

    public T getRouter() {
        return router;
    }

    public static <T extends BaseRouter> Cicerone<T> create(T customRouter) {
        return new Cicerone<>(customRouter);
    }
}
