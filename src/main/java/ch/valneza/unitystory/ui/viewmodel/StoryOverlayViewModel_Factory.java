/*
 * Builds StoryOverlayViewModel instances, each around one ConnectivityListenerDelegate that get()
 * fetches from the stored provider at call time.
 */
package ch.valneza.unitystory.ui.viewmodel;

import ch.valneza.unity.ui.connectivity.ConnectivityListenerDelegate;

import javax.inject.Provider;

public final class StoryOverlayViewModel_Factory implements Provider<StoryOverlayViewModel> {
  private final Provider<ConnectivityListenerDelegate> connectivityListenerDelegateProvider;

  public StoryOverlayViewModel_Factory(
      Provider<ConnectivityListenerDelegate> connectivityListenerDelegateProvider) {
    this.connectivityListenerDelegateProvider = connectivityListenerDelegateProvider;
  }

  @Override
  public StoryOverlayViewModel get() {
    // A new view model is created on each call; whether the delegates differ between view models
    // depends only on what the provider returns.
    return newInstance(connectivityListenerDelegateProvider.get());
  }

  public static StoryOverlayViewModel_Factory create(
      Provider<ConnectivityListenerDelegate> connectivityListenerDelegateProvider) {
    // A null provider is stored as is and only fails when get() calls it.
    return new StoryOverlayViewModel_Factory(connectivityListenerDelegateProvider);
  }

  public static StoryOverlayViewModel newInstance(
      ConnectivityListenerDelegate connectivityListenerDelegate) {
    return new StoryOverlayViewModel(connectivityListenerDelegate);
  }
}
