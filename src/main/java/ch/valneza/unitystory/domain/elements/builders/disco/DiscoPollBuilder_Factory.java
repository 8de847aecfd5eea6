/*
 * Produces DiscoPollBuilder objects from a Context and a DiscoPollsHandlingHelper, resolving both
 * from providers only when a builder is requested.
 */
package ch.valneza.unitystory.domain.elements.builders.disco;

import android.content.Context;

import ch.valneza.unitystory.domain.elements.builders.disco.helpers.DiscoPollsHandlingHelper;

import javax.inject.Provider;

public final class DiscoPollBuilder_Factory implements Provider<DiscoPollBuilder> {
    private final Provider<Context> ctxProvider;
    /**
     * Supplies the helper passed as the second constructor argument. DiscoContainerBuilder_Factory
     * takes a provider of the same type.
     */
    private final Provider<DiscoPollsHandlingHelper> pollsHandlerProvider;

    public DiscoPollBuilder_Factory(Provider<Context> ctxProvider, Provider<DiscoPollsHandlingHelper> pollsHandlerProvider) {
        this.ctxProvider = ctxProvider;
        this.pollsHandlerProvider = pollsHandlerProvider;
    }

    public static DiscoPollBuilder_Factory create(Provider<Context> ctxProvider, Provider<DiscoPollsHandlingHelper> pollsHandlerProvider) {
        return new DiscoPollBuilder_Factory(ctxProvider, pollsHandlerProvider);
    }

    public static DiscoPollBuilder newInstance(Context context, DiscoPollsHandlingHelper discoPollsHandlingHelper) {
        return new DiscoPollBuilder(context, discoPollsHandlingHelper);
    }

    @Override
    public DiscoPollBuilder get() {
        // Every call queries both providers again and builds a new DiscoPollBuilder.
        return newInstance(this.ctxProvider.get(), this.pollsHandlerProvider.get());
    }
}
