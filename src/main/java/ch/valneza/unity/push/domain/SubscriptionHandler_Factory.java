/*
 * Builds SubscriptionHandler from a subscriptions repository and PushPreferenceUtils, resolving
 * both providers on each get and constructing a new handler every time. PushTokenHandler_Factory
 * takes a SubscriptionHandler provider, so this factory can feed that one.
 */
package ch.valneza.unity.push.domain;

import ch.valneza.unity.push.data.local.PushPreferenceUtils;
import ch.valneza.unity.push.data.repository.PushSubscriptionsRepository;

import javax.inject.Provider;

public final class SubscriptionHandler_Factory implements Provider<SubscriptionHandler> {
  private final Provider<PushSubscriptionsRepository> subscriptionsRepositoryProvider;

  /**
   * Named config, but it supplies the same PushPreferenceUtils type that the token factories call
   * appPreferences.
   */
  private final Provider<PushPreferenceUtils> configProvider;

  public SubscriptionHandler_Factory(Provider<PushSubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<PushPreferenceUtils> configProvider) {
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SubscriptionHandler get() {
    // Repository first, then preferences; an exception from either provider leaves no handler
    // built.
    return newInstance(subscriptionsRepositoryProvider.get(), configProvider.get());
  }

  public static SubscriptionHandler_Factory create(
      Provider<PushSubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<PushPreferenceUtils> configProvider) {
    return new SubscriptionHandler_Factory(subscriptionsRepositoryProvider, configProvider);
  }

  /**
   * The argument order matches the SubscriptionHandler constructor, and the two distinct types
   * keep a swap from compiling.
   */
  public static SubscriptionHandler newInstance(PushSubscriptionsRepository subscriptionsRepository, PushPreferenceUtils config) {
    return new SubscriptionHandler(subscriptionsRepository, config);
  }
}
