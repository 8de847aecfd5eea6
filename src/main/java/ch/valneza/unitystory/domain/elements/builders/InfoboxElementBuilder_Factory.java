package ch.valneza.unitystory.domain.elements.builders;

import android.content.Context;

import h.a.a;

/**
 * Creates an InfoboxElementBuilder that receives its own ContainerBuilder, so each infobox builder
 * gets whatever instance the container provider supplies.
 */
public final class InfoboxElementBuilder_Factory implements a<InfoboxElementBuilder> {
  private final a<Context> ctxProvider;

  private final a<ContainerBuilder> containerBuilderProvider;

  public InfoboxElementBuilder_Factory(a<Context> ctxProvider,
      a<ContainerBuilder> containerBuilderProvider) {
    this.ctxProvider = ctxProvider;
    this.containerBuilderProvider = containerBuilderProvider;
  }

  @Override
  public InfoboxElementBuilder get() {
    // The ContainerBuilder is resolved here through its provider, so its scope decides whether
    // instances are shared.
    return newInstance(ctxProvider.get(), containerBuilderProvider.get());
  }

  public static InfoboxElementBuilder_Factory create(a<Context> ctxProvider,
      a<ContainerBuilder> containerBuilderProvider) {
    return new InfoboxElementBuilder_Factory(ctxProvider, containerBuilderProvider);
  }

  public static InfoboxElementBuilder newInstance(Context ctx,
      ContainerBuilder containerBuilder) {
    return new InfoboxElementBuilder(ctx, containerBuilder);
  }
}
