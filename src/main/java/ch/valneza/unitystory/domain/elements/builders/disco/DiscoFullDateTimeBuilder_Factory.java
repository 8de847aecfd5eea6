/*
 * Creates a DiscoFullDateTimeBuilder around a Context fetched lazily from a Provider, one builder
 * per request.
 */
package ch.valneza.unitystory.domain.elements.builders.disco;

import android.content.Context;

import javax.inject.Provider;

public final class DiscoFullDateTimeBuilder_Factory implements Provider<DiscoFullDateTimeBuilder> {
    private final Provider<Context> ctxProvider;

    public DiscoFullDateTimeBuilder_Factory(Provider<Context> ctxProvider) {
        this.ctxProvider = ctxProvider;
    }

    public static DiscoFullDateTimeBuilder_Factory create(Provider<Context> ctxProvider) {
        return new DiscoFullDateTimeBuilder_Factory(ctxProvider);
    }

    /**
     * Lets code that already holds a Context build the same object without wrapping it in a
     * Provider.
     */
    public static DiscoFullDateTimeBuilder newInstance(Context context) {
        return new DiscoFullDateTimeBuilder(context);
    }

    @Override
    public DiscoFullDateTimeBuilder get() {
        return newInstance(this.ctxProvider.get());
    }
}
