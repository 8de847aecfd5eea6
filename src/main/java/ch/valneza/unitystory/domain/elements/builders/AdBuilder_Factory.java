/*
 * Supplies AdBuilder instances: the factory holds a Context provider, and each get call resolves
 * that context and passes it to newInstance, which constructs the builder.
 */
package ch.valneza.unitystory.domain.elements.builders;

import android.content.Context;

import javax.inject.Provider;

public final class AdBuilder_Factory implements Provider<AdBuilder> {
  private final Provider<Context> ctxProvider;

  public AdBuilder_Factory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public AdBuilder get() {
    return newInstance(ctxProvider.get());
  }

  public static AdBuilder_Factory create(Provider<Context> ctxProvider) {
    return new AdBuilder_Factory(ctxProvider);
  }

  public static AdBuilder newInstance(Context ctx) {
    return new AdBuilder(ctx);
  }
}
