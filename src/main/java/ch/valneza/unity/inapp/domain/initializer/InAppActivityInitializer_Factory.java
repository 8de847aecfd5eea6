/*
 * Supplies InAppActivityInitializer instances through javax.inject from three stored providers:
 * subscription products, InAppManager and product tracking. get() resolves them and delegates to
 * newInstance. If the InAppManager provider is an InAppManager_Factory, each initializer built
 * this way also triggers construction of a new InAppManager.
 */
package ch.valneza.unity.inapp.domain.initializer;

import ch.valneza.unity.inapp.domain.AboProductsManager;
import ch.valneza.unity.inapp.domain.InAppProductsTrackManager;
import ch.valneza.unity.inapp.domain.inapp.InAppManager;

import javax.inject.Provider;

public final class InAppActivityInitializer_Factory implements Provider<InAppActivityInitializer> {
  private final Provider<AboProductsManager> aboProductsManagerProvider;

  private final Provider<InAppManager> inAppManagerProvider;

  private final Provider<InAppProductsTrackManager> inAppProductsTrackManagerProvider;

  public InAppActivityInitializer_Factory(Provider<AboProductsManager> aboProductsManagerProvider,
      Provider<InAppManager> inAppManagerProvider,
      Provider<InAppProductsTrackManager> inAppProductsTrackManagerProvider) {
    this.aboProductsManagerProvider = aboProductsManagerProvider;
    this.inAppManagerProvider = inAppManagerProvider;
    this.inAppProductsTrackManagerProvider = inAppProductsTrackManagerProvider;
  }

  public static InAppActivityInitializer_Factory create(
      Provider<AboProductsManager> aboProductsManagerProvider,
      Provider<InAppManager> inAppManagerProvider,
      Provider<InAppProductsTrackManager> inAppProductsTrackManagerProvider) {
    return new InAppActivityInitializer_Factory(
        aboProductsManagerProvider, inAppManagerProvider, inAppProductsTrackManagerProvider);
  }

  public static InAppActivityInitializer newInstance(AboProductsManager aboProductsManager,
      InAppManager inAppManager, InAppProductsTrackManager inAppProductsTrackManager) {
    // Argument order matches the InAppActivityInitializer constructor: products manager, then
    // in-app manager, then tracking manager.
    return new InAppActivityInitializer(
        aboProductsManager, inAppManager, inAppProductsTrackManager);
  }

  @Override
  public InAppActivityInitializer get() {
    // Resolves all three providers on every call, with no caching, so each call returns a new
    // initializer.
    return newInstance(
        aboProductsManagerProvider.get(), inAppManagerProvider.get(), inAppProductsTrackManagerProvider.get());
  }
}
