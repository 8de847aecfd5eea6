/*
 * Builds SlideshowViewPagerViewModel instances from a navigator, a tracking manager and the target
 * config. The factory stores the three providers. Each get() fetches one value from each of them,
 * in that order, and newInstance passes them to the constructor.
 */
package ch.valneza.unitystory.ui.viewmodel;

import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unitystory.navigation.StoryNavigator;

import javax.inject.Provider;

public final class SlideshowViewPagerViewModel_Factory implements Provider<SlideshowViewPagerViewModel> {
  private final Provider<StoryNavigator> navigatorProvider;

  private final Provider<UnityTrackingManager> trackingManagerProvider;

  private final Provider<UnityTargetConfig> unityTargetConfigProvider;

  public SlideshowViewPagerViewModel_Factory(Provider<StoryNavigator> navigatorProvider,
      Provider<UnityTrackingManager> trackingManagerProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.unityTargetConfigProvider = unityTargetConfigProvider;
  }

  @Override
  public SlideshowViewPagerViewModel get() {
    // The argument order here, in newInstance and in the constructor is navigator, tracking,
    // config. The three types differ, so a mismatch would fail to compile rather than mix values
    // up. A new view model is made per call.
    return newInstance(navigatorProvider.get(), trackingManagerProvider.get(), unityTargetConfigProvider.get());
  }

  public static SlideshowViewPagerViewModel_Factory create(Provider<StoryNavigator> navigatorProvider,
      Provider<UnityTrackingManager> trackingManagerProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider) {
    return new SlideshowViewPagerViewModel_Factory(navigatorProvider, trackingManagerProvider, unityTargetConfigProvider);
  }

  public static SlideshowViewPagerViewModel newInstance(StoryNavigator navigator,
      UnityTrackingManager trackingManager, UnityTargetConfig unityTargetConfig) {
    return new SlideshowViewPagerViewModel(navigator, trackingManager, unityTargetConfig);
  }
}
