/*
 * Hands out a DiscoTagsBuilder built from the Context its Provider returns, a new one per get()
 * call.
 */
package ch.valneza.unitystory.domain.elements.builders.disco;

import android.content.Context;

import javax.inject.Provider;

public final class DiscoTagsBuilder_Factory implements Provider<DiscoTagsBuilder> {
    private final Provider<Context> ctxProvider;

    public DiscoTagsBuilder_Factory(Provider<Context> ctxProvider) {
        this.ctxProvider = ctxProvider;
    }

    /**
     * Static equivalent of the constructor. The provider is stored, not called.
     */
    public static DiscoTagsBuilder_Factory create(Provider<Context> ctxProvider) {
        return new DiscoTagsBuilder_Factory(ctxProvider);
    }

    public static DiscoTagsBuilder newInstance(Context context) {
        return new DiscoTagsBuilder(context);
    }

    @Override
    public DiscoTagsBuilder get() {
        return newInstance(this.ctxProvider.get());
    }
}
