package ch.valneza.unitystory.ui.viewmodel;

import ch.valneza.unity.ui.connectivity.ConnectivityListenerDelegate;

import h.a.a;

/**
 * A new StoryOverlayViewModel is created per get(), each taking whatever
 * ConnectivityListenerDelegate the provider returns at that moment.
 */
public final class StoryOverlayViewModel_Factory implements a<StoryOverlayViewModel> {
  private final a<ConnectivityListenerDelegate> connectivityListenerDelegateProvider;

  public StoryOverlayViewModel_Factory(
      a<ConnectivityListenerDelegate> connectivityListenerDelegateProvider) {
    this.connectivityListenerDelegateProvider = connectivityListenerDelegateProvider;
  }

  @Override
  public StoryOverlayViewModel get() {
    return newInstance(connectivityListenerDelegateProvider.get());
  }

  public static StoryOverlayViewModel_Factory create(
      a<ConnectivityListenerDelegate> connectivityListenerDelegateProvider) {
    return new StoryOverlayViewModel_Factory(connectivityListenerDelegateProvider);
  }

  public static StoryOverlayViewModel newInstance(
      ConnectivityListenerDelegate connectivityListenerDelegate) {
    return new StoryOverlayViewModel(connectivityListenerDelegate);
  }
}
