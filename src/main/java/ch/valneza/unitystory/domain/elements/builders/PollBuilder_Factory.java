package ch.valneza.unitystory.domain.elements.builders;

import android.content.Context;

import h.a.a;

/**
 * Creates a PollBuilder from a Context; each get() call yields a new instance.
 */
public final class PollBuilder_Factory implements a<PollBuilder> {
  private final a<Context> ctxProvider;

  public PollBuilder_Factory(a<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public PollBuilder get() {
    return newInstance(ctxProvider.get());
  }

  public static PollBuilder_Factory create(a<Context> ctxProvider) {
    return new PollBuilder_Factory(ctxProvider);
  }

  public static PollBuilder newInstance(Context ctx) {
    return new PollBuilder(ctx);
  }
}
