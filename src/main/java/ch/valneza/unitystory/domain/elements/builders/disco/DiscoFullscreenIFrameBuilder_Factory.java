/*
 * Produces DiscoFullscreenIFrameBuilder objects by passing a Context and an EndpointConfigUtils
 * into the builder's constructor. Both come from stored providers and are fetched only inside
 * get(), so creating the factory triggers no lookup.
 */
package ch.valneza.unitystory.domain.elements.builders.disco;

import android.content.Context;

import ch.valneza.unitysdk.config.EndpointConfigUtils;

import javax.inject.Provider;

public final class DiscoFullscreenIFrameBuilder_Factory implements Provider<DiscoFullscreenIFrameBuilder> {
    private final Provider<Context> ctxProvider;
    private final Provider<EndpointConfigUtils> endpointConfigUtilsProvider;

    public DiscoFullscreenIFrameBuilder_Factory(Provider<Context> ctxProvider, Provider<EndpointConfigUtils> endpointConfigUtilsProvider) {
        this.ctxProvider = ctxProvider;
        this.endpointConfigUtilsProvider = endpointConfigUtilsProvider;
    }

    public static DiscoFullscreenIFrameBuilder_Factory create(Provider<Context> ctxProvider, Provider<EndpointConfigUtils> endpointConfigUtilsProvider) {
        return new DiscoFullscreenIFrameBuilder_Factory(ctxProvider, endpointConfigUtilsProvider);
    }

    public static DiscoFullscreenIFrameBuilder newInstance(Context context, EndpointConfigUtils endpointConfigUtils) {
        return new DiscoFullscreenIFrameBuilder(context, endpointConfigUtils);
    }

    @Override
    public DiscoFullscreenIFrameBuilder get() {
        // The provider calls follow the constructor's order: Context first, then
        // EndpointConfigUtils.
        return newInstance(this.ctxProvider.get(), this.endpointConfigUtilsProvider.get());
    }
}
