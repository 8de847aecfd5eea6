/*
 * Provider that returns a new, empty ActiveCategoriesEvents on each get, while SingletonHolder2
 * holds one shared instance of the factory itself.
 */
package app.main.category;

import javax.inject.Provider;

public final class ActiveCategoriesManagerFactory implements Provider {

    public static final class SingletonHolder2 {
        public static final ActiveCategoriesManagerFactory INSTANCE = new ActiveCategoriesManagerFactory();
    }

    @Override
    public Object get() {
        return new ActiveCategoriesEvents();
    }
}
