/*
 * Hands out DiscoCrossHeadBuilder objects, each built from the Context its Provider returns at
 * request time.
 */
package ch.valneza.unitystory.domain.elements.builders.disco;

import android.content.Context;

import javax.inject.Provider;

public final class DiscoCrossHeadBuilder_Factory implements Provider<DiscoCrossHeadBuilder> {
    private final Provider<Context> ctxProvider;

    public DiscoCrossHeadBuilder_Factory(Provider<Context> ctxProvider) {
        this.ctxProvider = ctxProvider;
    }

    public static DiscoCrossHeadBuilder_Factory create(Provider<Context> ctxProvider) {
        return new DiscoCrossHeadBuilder_Factory(ctxProvider);
    }

    public static DiscoCrossHeadBuilder newInstance(Context context) {
        return new DiscoCrossHeadBuilder(context);
    }

    @Override
    public DiscoCrossHeadBuilder get() {
        // ctxProvider is queried here rather than in the constructor, so creating the factory does
        // no lookup.
        return newInstance(this.ctxProvider.get());
    }
}
