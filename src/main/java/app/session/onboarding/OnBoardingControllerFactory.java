/*
 * Builds OnBoardingController instances from three injected providers, pulling one activity, one
 * onboarding manager and one navigator per call.
 */
package app.session.onboarding;

import androidx.fragment.app.FragmentActivity;

import ch.valneza.unity.inapp.domain.AboOnBoardingManager;

import app.navigation3.TopNavigatorController;

import javax.inject.Provider;

public final class OnBoardingControllerFactory implements Provider<OnBoardingController> {
  public final Provider<FragmentActivity> activityProvider;

  public final Provider<AboOnBoardingManager> aboOnBoardingManagerProvider;

  public final Provider<TopNavigatorController> topNavigatorControllerProvider;

  public OnBoardingControllerFactory(Provider<FragmentActivity> activityProvider,
      Provider<AboOnBoardingManager> aboOnBoardingManagerProvider,
      Provider<TopNavigatorController> topNavigatorControllerProvider) {
    this.activityProvider = activityProvider;
    this.aboOnBoardingManagerProvider = aboOnBoardingManagerProvider;
    this.topNavigatorControllerProvider = topNavigatorControllerProvider;
  }

  @Override
  public OnBoardingController get() {
    // A new controller is made on every call with no caching. Each one registers its own lifecycle
    // observer on the activity, so calling get twice leaves two observers that can each start the
    // onboarding check.
    return new OnBoardingController(activityProvider.get(), aboOnBoardingManagerProvider.get(), topNavigatorControllerProvider.get());
  }
}
