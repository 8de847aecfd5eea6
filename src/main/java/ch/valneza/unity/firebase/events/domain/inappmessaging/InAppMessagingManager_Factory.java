/*
 * Supplies InAppMessagingManager instances for dependency injection. get() takes a
 * UnityTrackingManager from the stored provider at call time and passes it to newInstance, so each
 * call constructs a new manager. create() wraps a provider, and newInstance builds directly from
 * an already resolved tracker.
 */
package ch.valneza.unity.firebase.events.domain.inappmessaging;

import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;

import javax.inject.Provider;

public final class InAppMessagingManager_Factory implements Provider<InAppMessagingManager> {
  private final Provider<UnityTrackingManager> trackingProvider;

  public InAppMessagingManager_Factory(Provider<UnityTrackingManager> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  @Override
  public InAppMessagingManager get() {
    return newInstance(trackingProvider.get());
  }

  public static InAppMessagingManager_Factory create(
      Provider<UnityTrackingManager> trackingProvider) {
    return new InAppMessagingManager_Factory(trackingProvider);
  }

  public static InAppMessagingManager newInstance(UnityTrackingManager tracking) {
    return new InAppMessagingManager(tracking);
  }
}
