/*
 * Supplies DiscoBreakingNewsBuilder objects, taking the single Context dependency from a Provider
 * each time one is requested.
 */
package ch.valneza.unitystory.domain.elements.builders.disco;

import android.content.Context;

import javax.inject.Provider;

public final class DiscoBreakingNewsBuilder_Factory implements Provider<DiscoBreakingNewsBuilder> {
    /**
     * Held as a Provider rather than a Context, so the lookup waits until get() and is repeated on
     * every call.
     */
    private final Provider<Context> ctxProvider;

    public DiscoBreakingNewsBuilder_Factory(Provider<Context> ctxProvider) {
        this.ctxProvider = ctxProvider;
    }

    public static DiscoBreakingNewsBuilder_Factory create(Provider<Context> ctxProvider) {
        return new DiscoBreakingNewsBuilder_Factory(ctxProvider);
    }

    public static DiscoBreakingNewsBuilder newInstance(Context context) {
        return new DiscoBreakingNewsBuilder(context);
    }

    @Override
    public DiscoBreakingNewsBuilder get() {
        return newInstance(this.ctxProvider.get());
    }
}
