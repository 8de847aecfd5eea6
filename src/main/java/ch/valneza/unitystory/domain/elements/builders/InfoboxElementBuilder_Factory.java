/*
 * Creates InfoboxElementBuilder objects, which depend on a Context and on a ContainerBuilder. get
 * resolves both stored providers and passes them to newInstance, so the infobox builder receives
 * its container builder as a constructor argument.
 */
package ch.valneza.unitystory.domain.elements.builders;

import android.content.Context;

import javax.inject.Provider;

public final class InfoboxElementBuilder_Factory implements Provider<InfoboxElementBuilder> {
  private final Provider<Context> ctxProvider;

  private final Provider<ContainerBuilder> containerBuilderProvider;

  public InfoboxElementBuilder_Factory(Provider<Context> ctxProvider,
      Provider<ContainerBuilder> containerBuilderProvider) {
    this.ctxProvider = ctxProvider;
    this.containerBuilderProvider = containerBuilderProvider;
  }

  @Override
  public InfoboxElementBuilder get() {
    // Whether the container builder is new or shared across calls depends on the scope of the
    // injected provider, not on this factory.
    return newInstance(ctxProvider.get(), containerBuilderProvider.get());
  }

  public static InfoboxElementBuilder_Factory create(Provider<Context> ctxProvider,
      Provider<ContainerBuilder> containerBuilderProvider) {
    return new InfoboxElementBuilder_Factory(ctxProvider, containerBuilderProvider);
  }

  public static InfoboxElementBuilder newInstance(Context ctx,
      ContainerBuilder containerBuilder) {
    return new InfoboxElementBuilder(ctx, containerBuilder);
  }
}
