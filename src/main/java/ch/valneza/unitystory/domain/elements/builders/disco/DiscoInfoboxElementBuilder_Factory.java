package ch.valneza.unitystory.domain.elements.builders.disco;

import android.content.Context;

import h.a.a;

/**
 * Factory for DiscoInfoboxElementBuilder; it depends on another builder, DiscoContainerBuilder,
 * through a provider.
 */
public final class DiscoInfoboxElementBuilder_Factory implements a {
  private final a<Context> ctxProvider;
  private final a<DiscoContainerBuilder> discoContainerBuilderProvider;

  public DiscoInfoboxElementBuilder_Factory(a<Context> ctxProvider, a<DiscoContainerBuilder> discoContainerBuilderProvider) {
    this.ctxProvider = ctxProvider;
    this.discoContainerBuilderProvider = discoContainerBuilderProvider;
  }

  public static DiscoInfoboxElementBuilder_Factory create(a<Context> ctxProvider, a<DiscoContainerBuilder> discoContainerBuilderProvider) {
    return new DiscoInfoboxElementBuilder_Factory(ctxProvider, discoContainerBuilderProvider);
  }

  /**
   * The container builder is passed in ready-made, so it is not created here on this path.
   */
  public static DiscoInfoboxElementBuilder newInstance(Context context, DiscoContainerBuilder discoContainerBuilder) {
    return new DiscoInfoboxElementBuilder(context, discoContainerBuilder);
  }

  @Override
  public DiscoInfoboxElementBuilder get() {
    // The container builder comes from its provider on each call, so a new container builder may
    // be made per infobox builder.
    return newInstance(this.ctxProvider.get(), this.discoContainerBuilderProvider.get());
  }
}
