package app.deeplink2;

import ch.valneza.unitysdk.config.EndpointConfigUtils;
import javax.inject.Provider;

/**
 * Provider that creates a fresh InternalArticleDeepLinkHandler from the current endpoint config on each get
 * call.
 */
public final class InternalArticleDeepLinkHandlerFactory implements Provider {
    public final Provider<EndpointConfigUtils> endpointConfigUtilsProvider;

    public InternalArticleDeepLinkHandlerFactory(final Provider<EndpointConfigUtils> endpointConfigUtilsProvider) {
        this.endpointConfigUtilsProvider = endpointConfigUtilsProvider;
    }

    @Override
    public Object get() {
        final EndpointConfigUtils endpointConfigUtils = this.endpointConfigUtilsProvider.get();
        return new InternalArticleDeepLinkHandler(endpointConfigUtils);
    }
}
