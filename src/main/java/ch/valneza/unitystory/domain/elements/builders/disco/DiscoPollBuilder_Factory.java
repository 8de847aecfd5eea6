package ch.valneza.unitystory.domain.elements.builders.disco;

import android.content.Context;

import ch.valneza.unitystory.domain.elements.builders.disco.helpers.DiscoPollsHandlingHelper;

import h.a.a;

/**
 * Factory for DiscoPollBuilder, taking a Context and a polls handling helper.
 */
public final class DiscoPollBuilder_Factory implements a {
    private final a<Context> ctxProvider;
    private final a<DiscoPollsHandlingHelper> pollsHandlerProvider;

    public DiscoPollBuilder_Factory(a<Context> ctxProvider, a<DiscoPollsHandlingHelper> pollsHandlerProvider) {
        this.ctxProvider = ctxProvider;
        this.pollsHandlerProvider = pollsHandlerProvider;
    }

    public static DiscoPollBuilder_Factory create(a<Context> ctxProvider, a<DiscoPollsHandlingHelper> pollsHandlerProvider) {
        return new DiscoPollBuilder_Factory(ctxProvider, pollsHandlerProvider);
    }

    /**
     * Argument order matches the DiscoPollBuilder constructor: context first, then the helper.
     */
    public static DiscoPollBuilder newInstance(Context context, DiscoPollsHandlingHelper discoPollsHandlingHelper) {
        return new DiscoPollBuilder(context, discoPollsHandlingHelper);
    }

    @Override
    public DiscoPollBuilder get() {
        // Whether poll and container builders share the helper is decided by the helper's
        // provider.
        return newInstance(this.ctxProvider.get(), this.pollsHandlerProvider.get());
    }
}
