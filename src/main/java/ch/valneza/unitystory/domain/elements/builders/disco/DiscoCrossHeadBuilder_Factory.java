package ch.valneza.unitystory.domain.elements.builders.disco;

import android.content.Context;

import h.a.a;

/**
 * Factory for DiscoCrossHeadBuilder, which needs only a Context.
 */
public final class DiscoCrossHeadBuilder_Factory implements a {
    private final a<Context> ctxProvider;

    public DiscoCrossHeadBuilder_Factory(a<Context> ctxProvider) {
        this.ctxProvider = ctxProvider;
    }

    public static DiscoCrossHeadBuilder_Factory create(a<Context> ctxProvider) {
        return new DiscoCrossHeadBuilder_Factory(ctxProvider);
    }

    public static DiscoCrossHeadBuilder newInstance(Context context) {
        return new DiscoCrossHeadBuilder(context);
    }

    @Override
    public DiscoCrossHeadBuilder get() {
        // Returns a new DiscoCrossHeadBuilder on every call, built from the provider's current
        // context.
        return newInstance(this.ctxProvider.get());
    }
}
