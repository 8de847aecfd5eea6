/*
 * Builds DeepLinkDispatcher objects from a set of DeepLinkHandler values that a Provider supplies;
 * create() wraps the given provider in a new factory, and get() fetches the set and hands it to
 * newInstance().
 */
package ch.valneza.unity.ui.navigation.deeplink;

import ch.valneza.unity.ui.navigation.deeplink.handlers.DeepLinkHandler;

import javax.inject.Provider;

import java.util.Set;

public final class DeepLinkDispatcher_Factory implements Provider {

    private final Provider<Set<DeepLinkHandler>> handlersProvider;

    public DeepLinkDispatcher_Factory(Provider<Set<DeepLinkHandler>> handlers) {
        this.handlersProvider = handlers;
    }

    @Override
    public DeepLinkDispatcher get() {
        // The set is fetched anew on each call, not when the factory is constructed.
        return newInstance(this.handlersProvider.get());
    }

    public static DeepLinkDispatcher_Factory create(Provider<Set<DeepLinkHandler>> handlers) {
        return new DeepLinkDispatcher_Factory(handlers);
    }

    public static DeepLinkDispatcher newInstance(Set<DeepLinkHandler> handlers) {
        return new DeepLinkDispatcher(handlers);
    }
}
