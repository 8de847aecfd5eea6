/*
 * Builds AboActiveContainer objects for Dagger from eight dependencies. The factory keeps one
 * Provider per constructor argument, and get() resolves all of them and passes the values
 * positionally to newInstance, which calls the constructor. No instance is cached here, so every
 * get() call produces a new container, and any reuse has to come from whatever wraps this factory.
 */
package ch.valneza.unity.inapp.ui.abo.containers;

import android.app.Activity;

import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unity.domain.misc.string.StringProvider;
import ch.valneza.unity.inapp.domain.AboProductsManager;
import ch.valneza.unity.inapp.domain.app.CartBlancheLinksHandler;
import ch.valneza.unity.paywall.config.UserProfileTargetConfig;
import ch.valneza.unitysdk.config.EndpointConfigUtils;

import javax.inject.Provider;

public final class AboActiveContainer_Factory implements Provider<AboActiveContainer> {
  private final Provider<StringProvider> stringProvider;

  /**
   * Each get() of the factory asks this provider for the Activity at that moment, so the container
   * holds whichever Activity the graph supplies then.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<AboProductsManager> aboProductsManagerProvider;

  /**
   * Named as a controller but typed UserStatusProvider; its value becomes the container's fourth
   * constructor argument.
   */
  private final Provider<UserStatusProvider> userStatusControllerProvider;

  private final Provider<UnityDomainConfig> unityDomainConfigProvider;

  private final Provider<EndpointConfigUtils> endpointConfigUtilsProvider;

  private final Provider<CartBlancheLinksHandler> cartBlancheLinksHandlerProvider;

  private final Provider<UserProfileTargetConfig> userProfileTargetConfigProvider;

  public AboActiveContainer_Factory(Provider<StringProvider> stringProvider,
      Provider<Activity> activityProvider,
      Provider<AboProductsManager> aboProductsManagerProvider,
      Provider<UserStatusProvider> userStatusControllerProvider,
      Provider<UnityDomainConfig> unityDomainConfigProvider,
      Provider<EndpointConfigUtils> endpointConfigUtilsProvider,
      Provider<CartBlancheLinksHandler> cartBlancheLinksHandlerProvider,
      Provider<UserProfileTargetConfig> userProfileTargetConfigProvider) {
    this.stringProvider = stringProvider;
    this.activityProvider = activityProvider;
    this.aboProductsManagerProvider = aboProductsManagerProvider;
    this.userStatusControllerProvider = userStatusControllerProvider;
    this.unityDomainConfigProvider = unityDomainConfigProvider;
    this.endpointConfigUtilsProvider = endpointConfigUtilsProvider;
    this.cartBlancheLinksHandlerProvider = cartBlancheLinksHandlerProvider;
    this.userProfileTargetConfigProvider = userProfileTargetConfigProvider;
  }

  @Override
  public AboActiveContainer get() {
    // Argument order must match newInstance and the AboActiveContainer constructor. Every
    // provider's get() runs once per call, so dependencies created per request are also fresh for
    // each container.
    return newInstance(stringProvider.get(), activityProvider.get(), aboProductsManagerProvider.get(), userStatusControllerProvider.get(), unityDomainConfigProvider.get(), endpointConfigUtilsProvider.get(), cartBlancheLinksHandlerProvider.get(), userProfileTargetConfigProvider.get());
  }

  /**
   * Static counterpart of the constructor; it only stores the providers and resolves none of them.
   */
  public static AboActiveContainer_Factory create(Provider<StringProvider> stringProvider,
      Provider<Activity> activityProvider,
      Provider<AboProductsManager> aboProductsManagerProvider,
      Provider<UserStatusProvider> userStatusControllerProvider,
      Provider<UnityDomainConfig> unityDomainConfigProvider,
      Provider<EndpointConfigUtils> endpointConfigUtilsProvider,
      Provider<CartBlancheLinksHandler> cartBlancheLinksHandlerProvider,
      Provider<UserProfileTargetConfig> userProfileTargetConfigProvider) {
    return new AboActiveContainer_Factory(stringProvider, activityProvider, aboProductsManagerProvider, userStatusControllerProvider, unityDomainConfigProvider, endpointConfigUtilsProvider, cartBlancheLinksHandlerProvider, userProfileTargetConfigProvider);
  }

  /**
   * Takes ready-made values instead of providers, so a container can be built directly, for
   * example in a test, without the object graph.
   */
  public static AboActiveContainer newInstance(StringProvider stringProvider, Activity activity,
      AboProductsManager aboProductsManager, UserStatusProvider userStatusController,
      UnityDomainConfig unityDomainConfig, EndpointConfigUtils endpointConfigUtils,
      CartBlancheLinksHandler cartBlancheLinksHandler,
      UserProfileTargetConfig userProfileTargetConfig) {
    return new AboActiveContainer(stringProvider, activity, aboProductsManager, userStatusController, unityDomainConfig, endpointConfigUtils, cartBlancheLinksHandler, userProfileTargetConfig);
  }
}
