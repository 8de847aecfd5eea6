/*
 * Supplies PaywallService instances built from a Retrofit by delegating to
 * PaywallServiceModule.INSTANCE. Each get() call resolves the Retrofit and passes it to the static
 * provideSearchService, which rejects null.
 */
package ch.valneza.unity.paywall.di;

import ch.valneza.unity.paywall.data.PaywallService;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PaywallServiceModule_ProvideSearchServiceFactory implements Provider<PaywallService> {
  private final Provider<Retrofit> retrofitProvider;

  public PaywallServiceModule_ProvideSearchServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static PaywallServiceModule_ProvideSearchServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PaywallServiceModule_ProvideSearchServiceFactory(retrofitProvider);
  }

  public static PaywallService provideSearchService(Retrofit retrofit) {
    PaywallService service = PaywallServiceModule.INSTANCE.provideSearchService(retrofit);
    // If the module returns null, this line throws NullPointerException, so the null never reaches
    // whatever injects PaywallService.
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }

  @Override
  public PaywallService get() {
    return provideSearchService(retrofitProvider.get());
  }
}
