/*
 * Produces AuthorBuilder objects: a stored Context provider is resolved on each get call and the
 * context is handed to newInstance, which callers can also use directly with a context they
 * already have.
 */
package ch.valneza.unitystory.domain.elements.builders;

import android.content.Context;

import javax.inject.Provider;

public final class AuthorBuilder_Factory implements Provider<AuthorBuilder> {
  private final Provider<Context> ctxProvider;

  public AuthorBuilder_Factory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public AuthorBuilder get() {
    return newInstance(ctxProvider.get());
  }

  public static AuthorBuilder_Factory create(Provider<Context> ctxProvider) {
    return new AuthorBuilder_Factory(ctxProvider);
  }

  public static AuthorBuilder newInstance(Context ctx) {
    return new AuthorBuilder(ctx);
  }
}
