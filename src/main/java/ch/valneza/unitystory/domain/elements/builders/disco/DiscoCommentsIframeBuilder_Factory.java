/*
 * Produces DiscoCommentsIframeBuilder objects. The factory holds providers for a Context and an
 * EndpointConfigUtils, calls them only when get() asks for a new builder, and passes the results
 * in that order.
 */
package ch.valneza.unitystory.domain.elements.builders.disco;

import android.content.Context;

import ch.valneza.unitysdk.config.EndpointConfigUtils;

import javax.inject.Provider;

public final class DiscoCommentsIframeBuilder_Factory implements Provider<DiscoCommentsIframeBuilder> {
    private final Provider<Context> ctxProvider;
    /**
     * Resolved on each get(), after the Context, and handed to the builder as its second
     * constructor argument.
     */
    private final Provider<EndpointConfigUtils> endpointConfigUtilsProvider;

    public DiscoCommentsIframeBuilder_Factory(Provider<Context> ctxProvider, Provider<EndpointConfigUtils> endpointConfigUtilsProvider) {
        this.ctxProvider = ctxProvider;
        this.endpointConfigUtilsProvider = endpointConfigUtilsProvider;
    }

    public static DiscoCommentsIframeBuilder_Factory create(Provider<Context> ctxProvider, Provider<EndpointConfigUtils> endpointConfigUtilsProvider) {
        return new DiscoCommentsIframeBuilder_Factory(ctxProvider, endpointConfigUtilsProvider);
    }

    /**
     * Static shortcut that skips the providers when the caller already has both values.
     */
    public static DiscoCommentsIframeBuilder newInstance(Context context, EndpointConfigUtils endpointConfigUtils) {
        return new DiscoCommentsIframeBuilder(context, endpointConfigUtils);
    }

    @Override
    public DiscoCommentsIframeBuilder get() {
        return newInstance(this.ctxProvider.get(), this.endpointConfigUtilsProvider.get());
    }
}
