package ch.valneza.unitystory.domain.elements.builders;

import android.content.Context;

import h.a.a;

/**
 * Creates an ImageBuilder from a Context; no instance is shared between get() calls.
 */
public final class ImageBuilder_Factory implements a<ImageBuilder> {
  private final a<Context> ctxProvider;

  public ImageBuilder_Factory(a<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public ImageBuilder get() {
    return newInstance(ctxProvider.get());
  }

  public static ImageBuilder_Factory create(a<Context> ctxProvider) {
    return new ImageBuilder_Factory(ctxProvider);
  }

  public static ImageBuilder newInstance(Context ctx) {
    return new ImageBuilder(ctx);
  }
}
