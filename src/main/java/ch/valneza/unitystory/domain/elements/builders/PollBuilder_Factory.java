/*
 * Produces PollBuilder objects: a stored Context provider is resolved on each get call and the
 * context is handed to newInstance, which callers can also invoke directly.
 */
package ch.valneza.unitystory.domain.elements.builders;

import android.content.Context;

import javax.inject.Provider;

public final class PollBuilder_Factory implements Provider<PollBuilder> {
  private final Provider<Context> ctxProvider;

  public PollBuilder_Factory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public PollBuilder get() {
    return newInstance(ctxProvider.get());
  }

  public static PollBuilder_Factory create(Provider<Context> ctxProvider) {
    return new PollBuilder_Factory(ctxProvider);
  }

  public static PollBuilder newInstance(Context ctx) {
    return new PollBuilder(ctx);
  }
}
