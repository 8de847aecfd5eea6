package app.deeplink2;

import app.category.DomainCategoryHolder;

import ch.valneza.unitysdk.config.EndpointConfigUtils;
import javax.inject.Provider;

/**
 * Provider that builds a new InternalCategoryDeepLinkHandler per get call, combining the endpoint config
 * with the category holder whose items are searched for matching paths.
 */
public final class CategoryDeepLinkHandlerFactory implements Provider {
    public final Provider<EndpointConfigUtils> endpointConfigUtilsProvider;
    public final Provider<DomainCategoryHolder> categoryItemsListContainerProvider;

    public CategoryDeepLinkHandlerFactory(final Provider<EndpointConfigUtils> endpointConfigUtilsProvider, final Provider<DomainCategoryHolder> categoryItemsListContainerProvider) {
        this.endpointConfigUtilsProvider = endpointConfigUtilsProvider;
        this.categoryItemsListContainerProvider = categoryItemsListContainerProvider;
    }

    @Override
    public Object get() {
        final EndpointConfigUtils endpointConfigUtils = this.endpointConfigUtilsProvider.get();
        final DomainCategoryHolder domainCategoryHolder = this.categoryItemsListContainerProvider.get();
        return new InternalCategoryDeepLinkHandler(endpointConfigUtils, domainCategoryHolder);
    }
}
