/*
 * Supplies ImageBuilder instances by resolving a stored Context provider on each get call and
 * forwarding that context to newInstance, which also serves callers holding a context already.
 */
package ch.valneza.unitystory.domain.elements.builders;

import android.content.Context;

import javax.inject.Provider;

public final class ImageBuilder_Factory implements Provider<ImageBuilder> {
  private final Provider<Context> ctxProvider;

  public ImageBuilder_Factory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public ImageBuilder get() {
    return newInstance(ctxProvider.get());
  }

  public static ImageBuilder_Factory create(Provider<Context> ctxProvider) {
    return new ImageBuilder_Factory(ctxProvider);
  }

  public static ImageBuilder newInstance(Context ctx) {
    return new ImageBuilder(ctx);
  }
}
