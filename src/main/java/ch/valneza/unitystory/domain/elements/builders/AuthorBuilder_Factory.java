package ch.valneza.unitystory.domain.elements.builders;

import android.content.Context;

import h.a.a;

/**
 * Creates an AuthorBuilder from a Context; each get() call gives a new builder.
 */
public final class AuthorBuilder_Factory implements a<AuthorBuilder> {
  private final a<Context> ctxProvider;

  public AuthorBuilder_Factory(a<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public AuthorBuilder get() {
    return newInstance(ctxProvider.get());
  }

  public static AuthorBuilder_Factory create(a<Context> ctxProvider) {
    return new AuthorBuilder_Factory(ctxProvider);
  }

  public static AuthorBuilder newInstance(Context ctx) {
    return new AuthorBuilder(ctx);
  }
}
