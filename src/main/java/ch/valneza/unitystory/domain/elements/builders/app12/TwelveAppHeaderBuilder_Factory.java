/*
 * Creates a TwelveAppHeaderBuilder around a Context obtained from a Provider, and defers that
 * lookup until a builder is asked for.
 */
package ch.valneza.unitystory.domain.elements.builders.app12;

import android.content.Context;

import javax.inject.Provider;

public final class TwelveAppHeaderBuilder_Factory implements Provider<TwelveAppHeaderBuilder> {
    private final Provider<Context> ctxProvider;

    public TwelveAppHeaderBuilder_Factory(Provider<Context> ctxProvider) {
        this.ctxProvider = ctxProvider;
    }

    public static TwelveAppHeaderBuilder_Factory create(Provider<Context> ctxProvider) {
        return new TwelveAppHeaderBuilder_Factory(ctxProvider);
    }

    public static TwelveAppHeaderBuilder newInstance(Context context) {
        return new TwelveAppHeaderBuilder(context);
    }

    @Override
    public TwelveAppHeaderBuilder get() {
        // Every call yields a separate builder object, even if the provider keeps returning the
        // same Context.
        return newInstance(this.ctxProvider.get());
    }
}
