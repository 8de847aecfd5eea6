/*
 * Creates a TitleHeaderBuilder from a Context supplied lazily by a Provider, one new builder per
 * get() call.
 */
package ch.valneza.unitystory.domain.elements.builders;

import android.content.Context;

import javax.inject.Provider;

public final class TitleHeaderBuilder_Factory implements Provider<TitleHeaderBuilder> {
    private final Provider<Context> ctxProvider;

    public TitleHeaderBuilder_Factory(Provider<Context> ctxProvider) {
        this.ctxProvider = ctxProvider;
    }

    public static TitleHeaderBuilder_Factory create(Provider<Context> ctxProvider) {
        return new TitleHeaderBuilder_Factory(ctxProvider);
    }

    public static TitleHeaderBuilder newInstance(Context context) {
        return new TitleHeaderBuilder(context);
    }

    @Override
    public TitleHeaderBuilder get() {
        // A null ctxProvider passed at construction fails only here, as a NullPointerException
        // when get() is called.
        return newInstance(this.ctxProvider.get());
    }
}
