/*
 * Supplies CrossHeadBuilder instances. Its only dependency is a Context, captured as a provider at
 * construction and resolved again on each get call before the static newInstance calls the builder
 * constructor.
 */
package ch.valneza.unitystory.domain.elements.builders;

import android.content.Context;

import javax.inject.Provider;

public final class CrossHeadBuilder_Factory implements Provider<CrossHeadBuilder> {
  private final Provider<Context> ctxProvider;

  public CrossHeadBuilder_Factory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public CrossHeadBuilder get() {
    return newInstance(ctxProvider.get());
  }

  public static CrossHeadBuilder_Factory create(Provider<Context> ctxProvider) {
    return new CrossHeadBuilder_Factory(ctxProvider);
  }

  public static CrossHeadBuilder newInstance(Context ctx) {
    return new CrossHeadBuilder(ctx);
  }
}
