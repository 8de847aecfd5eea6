/*
 * Produces HeaderBuilder objects: the Context provider stored at construction is resolved on each
 * get call, and the resulting context goes to newInstance, which builds the header builder.
 */
package ch.valneza.unitystory.domain.elements.builders;

import android.content.Context;

import javax.inject.Provider;

public final class HeaderBuilder_Factory implements Provider<HeaderBuilder> {
  private final Provider<Context> ctxProvider;

  public HeaderBuilder_Factory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public HeaderBuilder get() {
    return newInstance(ctxProvider.get());
  }

  public static HeaderBuilder_Factory create(Provider<Context> ctxProvider) {
    return new HeaderBuilder_Factory(ctxProvider);
  }

  public static HeaderBuilder newInstance(Context ctx) {
    return new HeaderBuilder(ctx);
  }
}
