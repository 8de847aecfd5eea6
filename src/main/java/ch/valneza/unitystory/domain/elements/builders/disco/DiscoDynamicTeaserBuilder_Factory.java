/*
 * Supplies DiscoDynamicTeaserBuilder instances built from a Context and an EndpointConfigUtils,
 * both pulled from providers on demand.
 */
package ch.valneza.unitystory.domain.elements.builders.disco;

import android.content.Context;

import ch.valneza.unitysdk.config.EndpointConfigUtils;

import javax.inject.Provider;

public final class DiscoDynamicTeaserBuilder_Factory implements Provider<DiscoDynamicTeaserBuilder> {
    private final Provider<Context> ctxProvider;
    /**
     * Has the same EndpointConfigUtils type that the comments factories use under a different
     * field name. It feeds the builder's second argument.
     */
    private final Provider<EndpointConfigUtils> endpointsProvider;

    public DiscoDynamicTeaserBuilder_Factory(Provider<Context> ctxProvider, Provider<EndpointConfigUtils> endpointsProvider) {
        this.ctxProvider = ctxProvider;
        this.endpointsProvider = endpointsProvider;
    }

    public static DiscoDynamicTeaserBuilder_Factory create(Provider<Context> ctxProvider, Provider<EndpointConfigUtils> endpointsProvider) {
        return new DiscoDynamicTeaserBuilder_Factory(ctxProvider, endpointsProvider);
    }

    public static DiscoDynamicTeaserBuilder newInstance(Context context, EndpointConfigUtils endpointConfigUtils) {
        return new DiscoDynamicTeaserBuilder(context, endpointConfigUtils);
    }

    @Override
    public DiscoDynamicTeaserBuilder get() {
        // Each call creates a new builder and asks both providers again.
        return newInstance(this.ctxProvider.get(), this.endpointsProvider.get());
    }
}
