package app.deeplink2;

import ch.valneza.unitysdk.config.EndpointConfigUtils;

/**
 * Provider that creates a fresh StoryDeepLinkHandler2 from the current endpoint config on each get
 * call.
 */
public final class InternalArticleDeepLinkHandlerFactory implements h.a.a {
    public final h.a.a<EndpointConfigUtils> endpointConfigUtilsProvider;

    public InternalArticleDeepLinkHandlerFactory(final h.a.a<EndpointConfigUtils> endpointConfigUtilsProvider) {
        this.endpointConfigUtilsProvider = endpointConfigUtilsProvider;
    }

    @Override
    public Object get() {
        final EndpointConfigUtils endpointConfigUtils = this.endpointConfigUtilsProvider.get();
        return new StoryDeepLinkHandler2(endpointConfigUtils);
    }
}
