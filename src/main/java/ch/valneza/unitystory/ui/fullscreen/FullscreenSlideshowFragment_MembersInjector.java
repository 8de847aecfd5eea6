/*
 * Sets the dependency fields of a FullscreenSlideshowFragment that already exists. injectMembers
 * draws one value from each of four providers: a ViewModelProvider.Factory, the target config, the
 * tracking manager and a LinkStyleProvider. It passes each value to a static setter that assigns a
 * field directly, and the fields stay unset until injectMembers runs.
 */
package ch.valneza.unitystory.ui.fullscreen;

import androidx.lifecycle.ViewModelProvider;

import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unitystory.ui.slideshow.LinkStyleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullscreenSlideshowFragment_MembersInjector implements MembersInjector<FullscreenSlideshowFragment> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<UnityTargetConfig> unityTargetConfigProvider;

  private final Provider<UnityTrackingManager> trackingManagerProvider;

  /**
   * Despite its name, this provider feeds the fragment field linkStyle through injectLinkStyle.
   */
  private final Provider<LinkStyleProvider> linkStyleProvider;

  public FullscreenSlideshowFragment_MembersInjector(Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider,
      Provider<UnityTrackingManager> trackingManagerProvider,
      Provider<LinkStyleProvider> linkStyleProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.unityTargetConfigProvider = unityTargetConfigProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.linkStyleProvider = linkStyleProvider;
  }

  public static MembersInjector<FullscreenSlideshowFragment> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider, Provider<UnityTargetConfig> unityTargetConfigProvider,
      Provider<UnityTrackingManager> trackingManagerProvider,
      Provider<LinkStyleProvider> linkStyleProvider) {
    return new FullscreenSlideshowFragment_MembersInjector(vmFactoryProvider, unityTargetConfigProvider, trackingManagerProvider, linkStyleProvider);
  }

  /**
   * Every call re-reads all four providers and overwrites the fields. A throwing get() leaves
   * earlier fields assigned and later ones untouched.
   */
  @Override
  public void injectMembers(FullscreenSlideshowFragment instance) {
    injectVmFactory(instance, vmFactoryProvider.get());
    injectUnityTargetConfig(instance, unityTargetConfigProvider.get());
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectLinkStyle(instance, linkStyleProvider.get());
  }

  /**
   * Direct assignment requires vmFactory and the other target fields to be non-private in
   * FullscreenSlideshowFragment. Each setter can also be called alone, without a provider.
   */
  public static void injectVmFactory(FullscreenSlideshowFragment instance, ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  public static void injectUnityTargetConfig(FullscreenSlideshowFragment instance,
      UnityTargetConfig unityTargetConfig) {
    instance.unityTargetConfig = unityTargetConfig;
  }

  public static void injectTrackingManager(FullscreenSlideshowFragment instance,
      UnityTrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  public static void injectLinkStyle(FullscreenSlideshowFragment instance,
      LinkStyleProvider linkStyle) {
    instance.linkStyle = linkStyle;
  }
}
