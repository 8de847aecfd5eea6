package ch.valneza.unitystory.domain.elements.builders;

import android.content.Context;

import h.a.a;

/**
 * Creates an AdBuilder from a Context; every get() call produces a new instance.
 */
public final class AdBuilder_Factory implements a<AdBuilder> {
  private final a<Context> ctxProvider;

  public AdBuilder_Factory(a<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public AdBuilder get() {
    return newInstance(ctxProvider.get());
  }

  public static AdBuilder_Factory create(a<Context> ctxProvider) {
    return new AdBuilder_Factory(ctxProvider);
  }

  public static AdBuilder newInstance(Context ctx) {
    return new AdBuilder(ctx);
  }
}
