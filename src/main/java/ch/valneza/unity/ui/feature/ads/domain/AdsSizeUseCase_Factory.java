package ch.valneza.unity.ui.feature.ads.domain;

import android.content.Context;

import ch.valneza.unitysdk.data.AppDispatchers;
import ch.valneza.unitysdk.data.repository.AdSizeRepository;

import javax.inject.Provider;

public final class AdsSizeUseCase_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<AdSizeRepository> adSizeRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public AdsSizeUseCase_Factory(Provider<Context> contextProvider,
      Provider<AdSizeRepository> adSizeRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.adSizeRepositoryProvider = adSizeRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AdsSizeUseCase get() {
    return newInstance(contextProvider.get(), adSizeRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static AdsSizeUseCase_Factory create(Provider<Context> contextProvider,
      Provider<AdSizeRepository> adSizeRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new AdsSizeUseCase_Factory(contextProvider, adSizeRepositoryProvider, dispatchersProvider);
  }

  public static AdsSizeUseCase newInstance(Context context, AdSizeRepository adSizeRepository,
      AppDispatchers dispatchers) {
    return new AdsSizeUseCase(context, adSizeRepository, dispatchers);
  }
}
