package ch.valneza.unitystory.domain.elements.builders.disco;

import android.content.Context;

import ch.valneza.unitysdk.config.EndpointConfigUtils;

import h.a.a;

/**
 * Factory for DiscoDynamicTeaserBuilder, taking a Context and endpoint configuration.
 */
public final class DiscoDynamicTeaserBuilder_Factory implements a {
    private final a<Context> ctxProvider;
    private final a<EndpointConfigUtils> endpointsProvider;

    public DiscoDynamicTeaserBuilder_Factory(a<Context> ctxProvider, a<EndpointConfigUtils> endpointsProvider) {
        this.ctxProvider = ctxProvider;
        this.endpointsProvider = endpointsProvider;
    }

    public static DiscoDynamicTeaserBuilder_Factory create(a<Context> ctxProvider, a<EndpointConfigUtils> endpointsProvider) {
        return new DiscoDynamicTeaserBuilder_Factory(ctxProvider, endpointsProvider);
    }

    /**
     * The parameter order matches the DiscoDynamicTeaserBuilder constructor.
     */
    public static DiscoDynamicTeaserBuilder newInstance(Context context, EndpointConfigUtils endpointConfigUtils) {
        return new DiscoDynamicTeaserBuilder(context, endpointConfigUtils);
    }

    @Override
    public DiscoDynamicTeaserBuilder get() {
        // Both providers are queried per call; this factory holds no instances.
        return newInstance(this.ctxProvider.get(), this.endpointsProvider.get());
    }
}
