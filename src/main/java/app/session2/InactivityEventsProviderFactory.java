/*
 * Creates a new InactivityEventsProvider on each call, giving it the ApplicationStateManager from
 * the provider.
 */
package app.session2;

import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;

import javax.inject.Provider;

public final class InactivityEventsProviderFactory implements Provider<InactivityEventsProvider> {
  public final Provider<ApplicationStateManager> applicationStateManagerProvider;

  public InactivityEventsProviderFactory(
      Provider<ApplicationStateManager> applicationStateManagerProvider) {
    this.applicationStateManagerProvider = applicationStateManagerProvider;
  }

  @Override
  public InactivityEventsProvider get() {
    // Each instance subscribes to the state manager in its constructor, so every instance made
    // here needs its own onDestroy call to unsubscribe.
    return new InactivityEventsProvider(applicationStateManagerProvider.get());
  }
}
