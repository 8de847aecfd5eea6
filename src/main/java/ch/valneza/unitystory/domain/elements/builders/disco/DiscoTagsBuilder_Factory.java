package ch.valneza.unitystory.domain.elements.builders.disco;

import android.content.Context;

import h.a.a;

/**
 * Factory for DiscoTagsBuilder, which needs only a Context.
 */
public final class DiscoTagsBuilder_Factory implements a {
    private final a<Context> ctxProvider;

    public DiscoTagsBuilder_Factory(a<Context> ctxProvider) {
        this.ctxProvider = ctxProvider;
    }

    public static DiscoTagsBuilder_Factory create(a<Context> ctxProvider) {
        return new DiscoTagsBuilder_Factory(ctxProvider);
    }

    public static DiscoTagsBuilder newInstance(Context context) {
        return new DiscoTagsBuilder(context);
    }

    @Override
    public DiscoTagsBuilder get() {
        // A new DiscoTagsBuilder is constructed for every get() call.
        return newInstance(this.ctxProvider.get());
    }
}
