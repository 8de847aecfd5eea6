/*
 * Supplies AboProductsManager objects to the injection graph. The three providers are kept at
 * construction, and each get() resolves them and passes the values through newInstance to the
 * manager's constructor. create() is the static way to build the factory. newInstance() skips
 * providers when the dependencies are already at hand.
 */
package ch.valneza.unity.inapp.domain;

import ch.valneza.unity.inapp.data.AboProductsDataProvider;
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;

import javax.inject.Provider;

public final class AboProductsManager_Factory implements Provider<AboProductsManager> {
  private final Provider<AboProductsDataProvider> productsDataProvider;

  private final Provider<ObjectToStringConverter> objectToStringConverterProvider;

  private final Provider<MonthlyPassChecker> monthlyPassCheckerProvider;

  /**
   * Stores the providers without calling them, so data sources and converters are created lazily
   * at get() time.
   */
  public AboProductsManager_Factory(Provider<AboProductsDataProvider> productsDataProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider,
      Provider<MonthlyPassChecker> monthlyPassCheckerProvider) {
    this.productsDataProvider = productsDataProvider;
    this.objectToStringConverterProvider = objectToStringConverterProvider;
    this.monthlyPassCheckerProvider = monthlyPassCheckerProvider;
  }

  public static AboProductsManager_Factory create(
      Provider<AboProductsDataProvider> productsDataProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider,
      Provider<MonthlyPassChecker> monthlyPassCheckerProvider) {
    return new AboProductsManager_Factory(productsDataProvider, objectToStringConverterProvider, monthlyPassCheckerProvider);
  }

  public static AboProductsManager newInstance(AboProductsDataProvider productsDataProvider,
      ObjectToStringConverter objectToStringConverter, MonthlyPassChecker monthlyPassChecker) {
    // Returns a new manager on every call, because nothing is cached in this factory.
    return new AboProductsManager(productsDataProvider, objectToStringConverter, monthlyPassChecker);
  }

  @Override
  public AboProductsManager get() {
    // Resolves the three providers in constructor order. Whether instances are shared across calls
    // depends only on each provider's binding.
    return newInstance(productsDataProvider.get(), objectToStringConverterProvider.get(), monthlyPassCheckerProvider.get());
  }
}
