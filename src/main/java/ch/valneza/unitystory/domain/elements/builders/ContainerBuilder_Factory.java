/*
 * Produces ContainerBuilder objects from a Context provider; get resolves the context each time it
 * runs and delegates to newInstance. ContainerBuilder is also a dependency of
 * InfoboxElementBuilder, which receives it through a separate provider.
 */
package ch.valneza.unitystory.domain.elements.builders;

import android.content.Context;

import javax.inject.Provider;

public final class ContainerBuilder_Factory implements Provider<ContainerBuilder> {
  private final Provider<Context> ctxProvider;

  public ContainerBuilder_Factory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public ContainerBuilder get() {
    return newInstance(ctxProvider.get());
  }

  public static ContainerBuilder_Factory create(Provider<Context> ctxProvider) {
    return new ContainerBuilder_Factory(ctxProvider);
  }

  public static ContainerBuilder newInstance(Context ctx) {
    return new ContainerBuilder(ctx);
  }
}
