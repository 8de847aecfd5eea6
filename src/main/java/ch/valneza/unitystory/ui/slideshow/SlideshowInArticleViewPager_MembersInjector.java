/*
 * Fills the four injectable fields of a SlideshowInArticleViewPager that already exists, instead
 * of constructing one. The instance is handed in from outside. injectMembers fetches one value
 * from each of the four providers and writes it straight into the matching field through the
 * static helpers, which can also be called alone to set a single field.
 */
package ch.valneza.unitystory.ui.slideshow;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitystory.ui.viewmodel.SlideshowViewPagerViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SlideshowInArticleViewPager_MembersInjector implements MembersInjector<SlideshowInArticleViewPager> {
  private final Provider<SlideshowViewPagerViewModel> slideshowViewPagerViewModelProvider;

  private final Provider<UnityTargetConfig> unityTargetConfigProvider;

  private final Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider;

  private final Provider<LinkStyleProvider> linkStyleProvider;

  public SlideshowInArticleViewPager_MembersInjector(
      Provider<SlideshowViewPagerViewModel> slideshowViewPagerViewModelProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider,
      Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider,
      Provider<LinkStyleProvider> linkStyleProvider) {
    this.slideshowViewPagerViewModelProvider = slideshowViewPagerViewModelProvider;
    this.unityTargetConfigProvider = unityTargetConfigProvider;
    this.unityPreferenceUtilsProvider = unityPreferenceUtilsProvider;
    this.linkStyleProvider = linkStyleProvider;
  }

  /**
   * Returns the interface type, so callers only see injectMembers. The parameter order matches the
   * constructor and the order in which the fields are injected.
   */
  public static MembersInjector<SlideshowInArticleViewPager> create(
      Provider<SlideshowViewPagerViewModel> slideshowViewPagerViewModelProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider,
      Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider,
      Provider<LinkStyleProvider> linkStyleProvider) {
    return new SlideshowInArticleViewPager_MembersInjector(slideshowViewPagerViewModelProvider, unityTargetConfigProvider, unityPreferenceUtilsProvider, linkStyleProvider);
  }

  @Override
  public void injectMembers(SlideshowInArticleViewPager instance) {
    // Fields are set in declaration order: view model, target config, preferences, link style.
    // Each provider is asked once per call, so injecting the same view twice replaces all four
    // fields with whatever the providers return the second time.
    injectSlideshowViewPagerViewModel(instance, slideshowViewPagerViewModelProvider.get());
    injectUnityTargetConfig(instance, unityTargetConfigProvider.get());
    injectUnityPreferenceUtils(instance, unityPreferenceUtilsProvider.get());
    injectLinkStyle(instance, linkStyleProvider.get());
  }

  public static void injectSlideshowViewPagerViewModel(SlideshowInArticleViewPager instance,
      SlideshowViewPagerViewModel slideshowViewPagerViewModel) {
    // These are direct field writes, so the target fields must be visible from this package; a
    // private field would not compile here.
    instance.slideshowViewPagerViewModel = slideshowViewPagerViewModel;
  }

  public static void injectUnityTargetConfig(SlideshowInArticleViewPager instance,
      UnityTargetConfig unityTargetConfig) {
    instance.unityTargetConfig = unityTargetConfig;
  }

  public static void injectUnityPreferenceUtils(SlideshowInArticleViewPager instance,
      UnityPreferenceUtils unityPreferenceUtils) {
    instance.unityPreferenceUtils = unityPreferenceUtils;
  }

  public static void injectLinkStyle(SlideshowInArticleViewPager instance, LinkStyleProvider linkStyle) {
    instance.linkStyle = linkStyle;
  }
}
