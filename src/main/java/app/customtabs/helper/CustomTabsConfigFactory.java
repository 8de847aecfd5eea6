/*
 * Provider that returns a new, empty CustomTabsConfig from each get call.
 */
package app.customtabs.helper;

import javax.inject.Provider;

/**
 * Creates a {@link CustomTabsConfig} instance
 */
public final class CustomTabsConfigFactory implements Provider {

    @Override
    public Object get() {
        return new CustomTabsConfig();
    }

    /**
     * Holds one shared factory, created when this holder class is first loaded.
     */
    public static final class SingletonHolder2 {
        public static final CustomTabsConfigFactory INSTANCE = new CustomTabsConfigFactory();
    }
}
