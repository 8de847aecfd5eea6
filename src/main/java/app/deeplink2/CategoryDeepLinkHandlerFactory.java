package app.deeplink2;

import app.category.DomainCategoryHolder;

import ch.valneza.unitysdk.config.EndpointConfigUtils;

/**
 * Provider that builds a new CategoryDeepLinkHandler2 per get call, combining the endpoint config
 * with the category holder whose items are searched for matching paths.
 */
public final class CategoryDeepLinkHandlerFactory implements h.a.a {
    public final h.a.a<EndpointConfigUtils> endpointConfigUtilsProvider;
    public final h.a.a<DomainCategoryHolder> categoryItemsListContainerProvider;

    public CategoryDeepLinkHandlerFactory(final h.a.a<EndpointConfigUtils> endpointConfigUtilsProvider, final h.a.a<DomainCategoryHolder> categoryItemsListContainerProvider) {
        this.endpointConfigUtilsProvider = endpointConfigUtilsProvider;
        this.categoryItemsListContainerProvider = categoryItemsListContainerProvider;
    }

    @Override
    public Object get() {
        final EndpointConfigUtils endpointConfigUtils = this.endpointConfigUtilsProvider.get();
        final DomainCategoryHolder domainCategoryHolder = this.categoryItemsListContainerProvider.get();
        return new CategoryDeepLinkHandler2(endpointConfigUtils, domainCategoryHolder);
    }
}
