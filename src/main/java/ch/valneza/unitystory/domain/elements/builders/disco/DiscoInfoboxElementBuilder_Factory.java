/*
 * Builds DiscoInfoboxElementBuilder instances that receive a Context and a DiscoContainerBuilder,
 * so each infobox builder is handed a container builder as a dependency.
 */
package ch.valneza.unitystory.domain.elements.builders.disco;

import android.content.Context;

import javax.inject.Provider;

public final class DiscoInfoboxElementBuilder_Factory implements Provider<DiscoInfoboxElementBuilder> {
  private final Provider<Context> ctxProvider;
  /**
   * Queried once per get(), so each infobox builder receives whatever DiscoContainerBuilder this
   * provider yields at that moment.
   */
  private final Provider<DiscoContainerBuilder> discoContainerBuilderProvider;

  public DiscoInfoboxElementBuilder_Factory(Provider<Context> ctxProvider, Provider<DiscoContainerBuilder> discoContainerBuilderProvider) {
    this.ctxProvider = ctxProvider;
    this.discoContainerBuilderProvider = discoContainerBuilderProvider;
  }

  public static DiscoInfoboxElementBuilder_Factory create(Provider<Context> ctxProvider, Provider<DiscoContainerBuilder> discoContainerBuilderProvider) {
    return new DiscoInfoboxElementBuilder_Factory(ctxProvider, discoContainerBuilderProvider);
  }

  public static DiscoInfoboxElementBuilder newInstance(Context context, DiscoContainerBuilder discoContainerBuilder) {
    return new DiscoInfoboxElementBuilder(context, discoContainerBuilder);
  }

  @Override
  public DiscoInfoboxElementBuilder get() {
    return newInstance(this.ctxProvider.get(), this.discoContainerBuilderProvider.get());
  }
}
