/*
 * Produces an AssetsDataManager by passing a Context from its provider into
 * UnityDataMiscModule.provideAssetsManager. The Context is fetched on each get() call, not when
 * the factory is built, so the factory itself holds no Context, only the provider.
 */
package ch.valneza.unitysdk.di.modules;

import android.content.Context;

import ch.valneza.unitysdk.data.local.assets.AssetsDataManager;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityDataMiscModule_ProvideAssetsManagerFactory implements Provider {
  private final Provider<Context> contextProvider;

  public UnityDataMiscModule_ProvideAssetsManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetsDataManager get() {
    return provideAssetsManager(contextProvider.get());
  }

  public static UnityDataMiscModule_ProvideAssetsManagerFactory create(Provider<Context> contextProvider) {
    return new UnityDataMiscModule_ProvideAssetsManagerFactory(contextProvider);
  }

  public static AssetsDataManager provideAssetsManager(Context context) {
    // A null manager from the module raises a NullPointerException here.
    return Objects.requireNonNull(
        UnityDataMiscModule.INSTANCE.provideAssetsManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
