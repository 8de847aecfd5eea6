package ch.valneza.unitystory.domain.elements.builders;

import android.content.Context;

import h.a.a;

/**
 * Creates a CrossHeadBuilder from a Context; a new instance is returned on each get() call.
 */
public final class CrossHeadBuilder_Factory implements a<CrossHeadBuilder> {
  private final a<Context> ctxProvider;

  public CrossHeadBuilder_Factory(a<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public CrossHeadBuilder get() {
    return newInstance(ctxProvider.get());
  }

  public static CrossHeadBuilder_Factory create(a<Context> ctxProvider) {
    return new CrossHeadBuilder_Factory(ctxProvider);
  }

  public static CrossHeadBuilder newInstance(Context ctx) {
    return new CrossHeadBuilder(ctx);
  }
}
