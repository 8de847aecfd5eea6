/*
 * Supplies LiveStreamBuilder instances. A Context provider is stored at construction, resolved on
 * each get call, and the context is passed to the static newInstance, which invokes the builder
 * constructor.
 */
package ch.valneza.unitystory.domain.elements.builders;

import android.content.Context;

import javax.inject.Provider;

public final class LiveStreamBuilder_Factory implements Provider<LiveStreamBuilder> {
  private final Provider<Context> ctxProvider;

  public LiveStreamBuilder_Factory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public LiveStreamBuilder get() {
    return newInstance(ctxProvider.get());
  }

  public static LiveStreamBuilder_Factory create(Provider<Context> ctxProvider) {
    return new LiveStreamBuilder_Factory(ctxProvider);
  }

  public static LiveStreamBuilder newInstance(Context ctx) {
    return new LiveStreamBuilder(ctx);
  }
}
