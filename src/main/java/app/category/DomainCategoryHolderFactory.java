/*
 * Returns a fresh DomainCategoryHolder with an empty list on every get(); the stateless factory
 * itself is shared through InstanceHolder's single instance.
 */
package app.category;

import javax.inject.Provider;

public final class DomainCategoryHolderFactory implements Provider {

    @Override // javax.inject.Provider
    public Object get() {
        return new DomainCategoryHolder();
    }

    public DomainCategoryHolderFactory() {
    }

    public static final class InstanceHolder {

        public static final DomainCategoryHolderFactory INSTANCE = new DomainCategoryHolderFactory();
    }
}
