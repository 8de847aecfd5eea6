/*
 * Creates DiscoContainerBuilder instances from a Context and a DiscoPollsHandlingHelper, each
 * drawn from a Provider when get() runs. DiscoPollBuilder_Factory in this package takes the same
 * pair of dependency types.
 */
package ch.valneza.unitystory.domain.elements.builders.disco;

import android.content.Context;

import ch.valneza.unitystory.domain.elements.builders.disco.helpers.DiscoPollsHandlingHelper;

import javax.inject.Provider;

public final class DiscoContainerBuilder_Factory implements Provider<DiscoContainerBuilder> {
    private final Provider<Context> ctxProvider;
    private final Provider<DiscoPollsHandlingHelper> pollsHandlerProvider;

    public DiscoContainerBuilder_Factory(Provider<Context> ctxProvider, Provider<DiscoPollsHandlingHelper> pollsHandlerProvider) {
        this.ctxProvider = ctxProvider;
        this.pollsHandlerProvider = pollsHandlerProvider;
    }

    public static DiscoContainerBuilder_Factory create(Provider<Context> ctxProvider, Provider<DiscoPollsHandlingHelper> pollsHandlerProvider) {
        return new DiscoContainerBuilder_Factory(ctxProvider, pollsHandlerProvider);
    }

    public static DiscoContainerBuilder newInstance(Context context, DiscoPollsHandlingHelper discoPollsHandlingHelper) {
        return new DiscoContainerBuilder(context, discoPollsHandlingHelper);
    }

    @Override
    public DiscoContainerBuilder get() {
        // Each call produces a new builder. Whether builders share the helper depends solely on
        // what pollsHandlerProvider returns.
        return newInstance(this.ctxProvider.get(), this.pollsHandlerProvider.get());
    }
}
