package ch.valneza.unitystory.domain.elements.builders.app12;

import android.content.Context;

import h.a.a;

/**
 * Factory for TwelveAppHeaderBuilder; the only dependency is a Context provider.
 */
public final class TwelveAppHeaderBuilder_Factory implements a {
    private final a<Context> ctxProvider;

    public TwelveAppHeaderBuilder_Factory(a<Context> ctxProvider) {
        this.ctxProvider = ctxProvider;
    }

    public static TwelveAppHeaderBuilder_Factory create(a<Context> ctxProvider) {
        return new TwelveAppHeaderBuilder_Factory(ctxProvider);
    }

    public static TwelveAppHeaderBuilder newInstance(Context context) {
        return new TwelveAppHeaderBuilder(context);
    }

    @Override
    public TwelveAppHeaderBuilder get() {
        // No caching: repeated get() calls return distinct builder instances.
        return newInstance(this.ctxProvider.get());
    }
}
