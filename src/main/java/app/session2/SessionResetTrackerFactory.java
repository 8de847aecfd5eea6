/*
 * Creates a new SessionResetTracker per call from the injected ApplicationStateManager, so each
 * call adds one more pause and resume listener to that manager.
 */
package app.session2;

import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;

import javax.inject.Provider;

public final class SessionResetTrackerFactory implements Provider<SessionResetTracker> {
  public final Provider<ApplicationStateManager> applicationStateManagerProvider;

  public SessionResetTrackerFactory(
      Provider<ApplicationStateManager> applicationStateManagerProvider) {
    this.applicationStateManagerProvider = applicationStateManagerProvider;
  }

  @Override
  public SessionResetTracker get() {
    return new SessionResetTracker(applicationStateManagerProvider.get());
  }
}
