package ch.valneza.unitystory.domain.elements.builders.disco;

import android.content.Context;

import h.a.a;

/**
 * Factory for HtmlTextItemBuilder, whose only dependency is a Context.
 */
public final class HtmlTextItemBuilder_Factory implements a {
    private final a<Context> ctxProvider;

    public HtmlTextItemBuilder_Factory(a<Context> ctxProvider) {
        this.ctxProvider = ctxProvider;
    }

    public static HtmlTextItemBuilder_Factory create(a<Context> ctxProvider) {
        return new HtmlTextItemBuilder_Factory(ctxProvider);
    }

    public static HtmlTextItemBuilder newInstance(Context context) {
        return new HtmlTextItemBuilder(context);
    }

    @Override
    public HtmlTextItemBuilder get() {
        // No instance is cached: each call returns a new HtmlTextItemBuilder.
        return newInstance(this.ctxProvider.get());
    }
}
