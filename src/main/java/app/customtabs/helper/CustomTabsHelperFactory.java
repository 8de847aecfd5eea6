/*
 * Provider that creates a new connection handler on each get and gives it a config from the
 * injected provider. The handler starts with no client or connection set.
 */
package app.customtabs.helper;

import javax.inject.Provider;

/**
 * Creates a {@link CustomTabsConnectionHandler} instance
 */
public final class CustomTabsHelperFactory implements Provider {
    public final Provider<CustomTabsConfig> helperProvider;

    public CustomTabsHelperFactory(Provider<CustomTabsConfig> customTabsHelperProvider) {
        helperProvider = customTabsHelperProvider;
    }

    @Override
    public Object get() {
        CustomTabsConnectionHandler handler = new CustomTabsConnectionHandler();
        handler.helper = helperProvider.get();
        return handler;
    }
}
