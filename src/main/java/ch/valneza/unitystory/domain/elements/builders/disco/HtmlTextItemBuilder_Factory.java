/*
 * Creates HtmlTextItemBuilder objects, each made from a Context that the stored Provider supplies
 * at request time.
 */
package ch.valneza.unitystory.domain.elements.builders.disco;

import android.content.Context;

import javax.inject.Provider;

public final class HtmlTextItemBuilder_Factory implements Provider<HtmlTextItemBuilder> {
    private final Provider<Context> ctxProvider;

    public HtmlTextItemBuilder_Factory(Provider<Context> ctxProvider) {
        this.ctxProvider = ctxProvider;
    }

    public static HtmlTextItemBuilder_Factory create(Provider<Context> ctxProvider) {
        return new HtmlTextItemBuilder_Factory(ctxProvider);
    }

    public static HtmlTextItemBuilder newInstance(Context context) {
        return new HtmlTextItemBuilder(context);
    }

    @Override
    public HtmlTextItemBuilder get() {
        // A null ctxProvider surfaces only here, as a NullPointerException, and not when the
        // factory is built.
        return newInstance(this.ctxProvider.get());
    }
}
