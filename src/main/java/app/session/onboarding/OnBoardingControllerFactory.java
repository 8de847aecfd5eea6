package app.session.onboarding;

import c.m.a.l_2;

import ch.valneza.unity.inapp.domain.AboOnBoardingManager;

import app.navigation3.TopNavigatorController;

import h.a.Provider;

/**
 * Builds a new controller per get(), and each one adds another lifecycle observer to the activity;
 * calling get() twice would run the onboarding check twice per start.
 */
public final class OnBoardingControllerFactory implements Provider<OnBoardingController> {
  public final Provider<l_2> activityProvider;

  public final Provider<AboOnBoardingManager> aboOnBoardingManagerProvider;

  public final Provider<TopNavigatorController> topNavigatorControllerProvider;

  public OnBoardingControllerFactory(Provider<l_2> activityProvider,
      Provider<AboOnBoardingManager> aboOnBoardingManagerProvider,
      Provider<TopNavigatorController> topNavigatorControllerProvider) {
    this.activityProvider = activityProvider;
    this.aboOnBoardingManagerProvider = aboOnBoardingManagerProvider;
    this.topNavigatorControllerProvider = topNavigatorControllerProvider;
  }

  @Override
  public OnBoardingController get() {
    // The activity must be available from its provider when this runs, since the constructor
    // registers on its lifecycle immediately.
    return new OnBoardingController(activityProvider.get(), aboOnBoardingManagerProvider.get(), topNavigatorControllerProvider.get());
  }
}
