/*
 * Hands out a new DiscoAdBuilder on each get() call, built from the Context its stored Provider
 * returns at that moment.
 */
package ch.valneza.unitystory.domain.elements.builders.disco;

import android.content.Context;

import javax.inject.Provider;

public final class DiscoAdBuilder_Factory implements Provider<DiscoAdBuilder> {
    private final Provider<Context> ctxProvider;

    public DiscoAdBuilder_Factory(Provider<Context> ctxProvider) {
        this.ctxProvider = ctxProvider;
    }

    public static DiscoAdBuilder_Factory create(Provider<Context> ctxProvider) {
        return new DiscoAdBuilder_Factory(ctxProvider);
    }

    /**
     * Skips the provider entirely when the caller already has a Context.
     */
    public static DiscoAdBuilder newInstance(Context context) {
        return new DiscoAdBuilder(context);
    }

    @Override
    public DiscoAdBuilder get() {
        return newInstance(this.ctxProvider.get());
    }
}
