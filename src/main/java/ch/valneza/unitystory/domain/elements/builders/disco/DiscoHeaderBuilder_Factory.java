/*
 * Supplies a new DiscoHeaderBuilder each time get() is called, built from the Context its Provider
 * returns.
 */
package ch.valneza.unitystory.domain.elements.builders.disco;

import android.content.Context;

import javax.inject.Provider;

public final class DiscoHeaderBuilder_Factory implements Provider<DiscoHeaderBuilder> {
    private final Provider<Context> ctxProvider;

    public DiscoHeaderBuilder_Factory(Provider<Context> ctxProvider) {
        this.ctxProvider = ctxProvider;
    }

    public static DiscoHeaderBuilder_Factory create(Provider<Context> ctxProvider) {
        return new DiscoHeaderBuilder_Factory(ctxProvider);
    }

    public static DiscoHeaderBuilder newInstance(Context context) {
        return new DiscoHeaderBuilder(context);
    }

    @Override
    public DiscoHeaderBuilder get() {
        // Nothing is cached, so two calls give two distinct builders.
        return newInstance(this.ctxProvider.get());
    }
}
