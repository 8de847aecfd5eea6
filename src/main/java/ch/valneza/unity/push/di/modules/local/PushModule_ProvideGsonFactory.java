/*
 * Supplies Gson from the PushModule.INSTANCE singleton, so the factory needs no constructor
 * arguments and create returns one shared factory.
 */
package ch.valneza.unity.push.di.modules.local;

import com.google.gson.Gson;

import javax.inject.Provider;

import java.util.Objects;

public final class PushModule_ProvideGsonFactory implements Provider<Gson> {
  public static final class InstanceHolder {
    /**
     * The holder class is initialized only when create first reads INSTANCE, which builds the
     * stateless factory lazily and only once.
     */
    private static final PushModule_ProvideGsonFactory INSTANCE = new PushModule_ProvideGsonFactory();

    private InstanceHolder() {}
  }

  public static PushModule_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    return Objects.requireNonNull(PushModule.INSTANCE.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Gson get() {
    return provideGson();
  }
}
