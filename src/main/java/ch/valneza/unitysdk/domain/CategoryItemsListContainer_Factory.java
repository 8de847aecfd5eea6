/*
 * Supplies CategoryItemsListContainer objects through the type's no-argument constructor. A single
 * factory object is shared through the holder class, but get builds a new container on every call.
 */
package ch.valneza.unitysdk.domain;

import javax.inject.Provider;

public final class CategoryItemsListContainer_Factory implements Provider<CategoryItemsListContainer> {
    public static CategoryItemsListContainer_Factory create(){
        return InstanceHolder.INSTANCE;
    }

    public static CategoryItemsListContainer newInstance(){
        // No caching happens here, so two get calls return two distinct containers.
        return new CategoryItemsListContainer();
    }

    @Override
    public CategoryItemsListContainer get(){
        return newInstance();
    }

    public static final class InstanceHolder{
        private static final CategoryItemsListContainer_Factory INSTANCE = new CategoryItemsListContainer_Factory();

        private InstanceHolder() {}
    }
}
