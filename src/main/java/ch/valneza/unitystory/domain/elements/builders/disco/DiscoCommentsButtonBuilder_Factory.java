/*
 * Builds DiscoCommentsButtonBuilder instances from a Context and an EndpointConfigUtils, both
 * resolved from their providers inside get(). The static create and newInstance methods give two
 * entry points: one keeps the providers for later, the other builds at once from ready values.
 */
package ch.valneza.unitystory.domain.elements.builders.disco;

import android.content.Context;

import ch.valneza.unitysdk.config.EndpointConfigUtils;

import javax.inject.Provider;

public final class DiscoCommentsButtonBuilder_Factory implements Provider<DiscoCommentsButtonBuilder> {
    private final Provider<Context> ctxProvider;
    private final Provider<EndpointConfigUtils> endpointConfigUtilsProvider;

    public DiscoCommentsButtonBuilder_Factory(Provider<Context> ctxProvider, Provider<EndpointConfigUtils> endpointConfigUtilsProvider) {
        this.ctxProvider = ctxProvider;
        this.endpointConfigUtilsProvider = endpointConfigUtilsProvider;
    }

    public static DiscoCommentsButtonBuilder_Factory create(Provider<Context> ctxProvider, Provider<EndpointConfigUtils> endpointConfigUtilsProvider) {
        return new DiscoCommentsButtonBuilder_Factory(ctxProvider, endpointConfigUtilsProvider);
    }

    public static DiscoCommentsButtonBuilder newInstance(Context context, EndpointConfigUtils endpointConfigUtils) {
        return new DiscoCommentsButtonBuilder(context, endpointConfigUtils);
    }

    @Override
    public DiscoCommentsButtonBuilder get() {
        // Both providers are queried on every call, so this factory caches neither the builder nor
        // its dependencies.
        return newInstance(this.ctxProvider.get(), this.endpointConfigUtilsProvider.get());
    }
}
