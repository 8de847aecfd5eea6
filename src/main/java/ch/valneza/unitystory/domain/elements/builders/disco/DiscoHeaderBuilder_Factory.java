package ch.valneza.unitystory.domain.elements.builders.disco;

import android.content.Context;

import h.a.a;

/**
 * Factory for DiscoHeaderBuilder, which depends only on a Context.
 */
public final class DiscoHeaderBuilder_Factory implements a {
    private final a<Context> ctxProvider;

    public DiscoHeaderBuilder_Factory(a<Context> ctxProvider) {
        this.ctxProvider = ctxProvider;
    }

    public static DiscoHeaderBuilder_Factory create(a<Context> ctxProvider) {
        return new DiscoHeaderBuilder_Factory(ctxProvider);
    }

    public static DiscoHeaderBuilder newInstance(Context context) {
        return new DiscoHeaderBuilder(context);
    }

    @Override
    public DiscoHeaderBuilder get() {
        // Every call constructs a separate DiscoHeaderBuilder.
        return newInstance(this.ctxProvider.get());
    }
}
