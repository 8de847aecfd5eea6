/*
 * Creates DiscoImageBuilder objects from a lazily provided Context, one per get() call.
 */
package ch.valneza.unitystory.domain.elements.builders.disco;

import android.content.Context;

import javax.inject.Provider;

public final class DiscoImageBuilder_Factory implements Provider<DiscoImageBuilder> {
  private final Provider<Context> ctxProvider;

  public DiscoImageBuilder_Factory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  public static DiscoImageBuilder_Factory create(Provider<Context> ctxProvider) {
    return new DiscoImageBuilder_Factory(ctxProvider);
  }

  /**
   * get() uses this static route, and callers can also use it directly with a Context already at
   * hand.
   */
  public static DiscoImageBuilder newInstance(Context context) {
    return new DiscoImageBuilder(context);
  }

  @Override
  public DiscoImageBuilder get() {
    return newInstance(this.ctxProvider.get());
  }
}
