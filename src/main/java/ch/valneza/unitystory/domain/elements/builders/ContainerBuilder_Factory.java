package ch.valneza.unitystory.domain.elements.builders;

import android.content.Context;

import h.a.a;

/**
 * Creates a ContainerBuilder from a Context; InfoboxElementBuilder_Factory also depends on this
 * type.
 */
public final class ContainerBuilder_Factory implements a<ContainerBuilder> {
  private final a<Context> ctxProvider;

  public ContainerBuilder_Factory(a<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public ContainerBuilder get() {
    return newInstance(ctxProvider.get());
  }

  public static ContainerBuilder_Factory create(a<Context> ctxProvider) {
    return new ContainerBuilder_Factory(ctxProvider);
  }

  public static ContainerBuilder newInstance(Context ctx) {
    return new ContainerBuilder(ctx);
  }
}
