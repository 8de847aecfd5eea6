package ch.valneza.unity.push.domain;

import ch.valneza.unity.push.data.local.PushPreferenceUtils;
import ch.valneza.unity.push.data.repository.PushSubscriptionsRepository;

import h.a.a;

/**
 * Builds a new SubscriptionHandler on every get() from the subscriptions repository and the
 * preference utils.
 */
public final class SubscriptionHandler_Factory implements a<SubscriptionHandler> {
  private final a<PushSubscriptionsRepository> subscriptionsRepositoryProvider;

  private final a<PushPreferenceUtils> configProvider;

  public SubscriptionHandler_Factory(a<PushSubscriptionsRepository> subscriptionsRepositoryProvider,
      a<PushPreferenceUtils> configProvider) {
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SubscriptionHandler get() {
    // The field configProvider supplies PushPreferenceUtils, passed as the constructor's config
    // argument.
    return newInstance(subscriptionsRepositoryProvider.get(), configProvider.get());
  }

  public static SubscriptionHandler_Factory create(
      a<PushSubscriptionsRepository> subscriptionsRepositoryProvider,
      a<PushPreferenceUtils> configProvider) {
    return new SubscriptionHandler_Factory(subscriptionsRepositoryProvider, configProvider);
  }

  public static SubscriptionHandler newInstance(PushSubscriptionsRepository subscriptionsRepository, PushPreferenceUtils config) {
    return new SubscriptionHandler(subscriptionsRepository, config);
  }
}
