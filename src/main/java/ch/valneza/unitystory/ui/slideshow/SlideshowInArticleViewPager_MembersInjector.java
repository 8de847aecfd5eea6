package ch.valneza.unitystory.ui.slideshow;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitystory.ui.viewmodel.SlideshowViewPagerViewModel;

import f.b_2;

import h.a.a;

/**
 * Sets the four fields on an already constructed SlideshowInArticleViewPager; the fields are
 * filled by assignment, not passed through a constructor.
 */
public final class SlideshowInArticleViewPager_MembersInjector implements b_2<SlideshowInArticleViewPager> {
  private final a<SlideshowViewPagerViewModel> slideshowViewPagerViewModelProvider;

  private final a<UnityTargetConfig> unityTargetConfigProvider;

  private final a<UnityPreferenceUtils> unityPreferenceUtilsProvider;

  private final a<LinkStyleProvider> linkStyleProvider;

  /**
   * Stores providers only; nothing is resolved until injectMembers runs, so a provider failing
   * surfaces at injection time.
   */
  public SlideshowInArticleViewPager_MembersInjector(
      a<SlideshowViewPagerViewModel> slideshowViewPagerViewModelProvider,
      a<UnityTargetConfig> unityTargetConfigProvider,
      a<UnityPreferenceUtils> unityPreferenceUtilsProvider,
      a<LinkStyleProvider> linkStyleProvider) {
    this.slideshowViewPagerViewModelProvider = slideshowViewPagerViewModelProvider;
    this.unityTargetConfigProvider = unityTargetConfigProvider;
    this.unityPreferenceUtilsProvider = unityPreferenceUtilsProvider;
    this.linkStyleProvider = linkStyleProvider;
  }

  public static b_2<SlideshowInArticleViewPager> create(
      a<SlideshowViewPagerViewModel> slideshowViewPagerViewModelProvider,
      a<UnityTargetConfig> unityTargetConfigProvider,
      a<UnityPreferenceUtils> unityPreferenceUtilsProvider,
      a<LinkStyleProvider> linkStyleProvider) {
    return new SlideshowInArticleViewPager_MembersInjector(slideshowViewPagerViewModelProvider, unityTargetConfigProvider, unityPreferenceUtilsProvider, linkStyleProvider);
  }

  @Override
  public void injectMembers(SlideshowInArticleViewPager instance) {
    // Each field gets its own provider.get() call per injection, in this order; a provider that
    // throws leaves the later fields unset and the earlier ones already assigned.
    injectSlideshowViewPagerViewModel(instance, slideshowViewPagerViewModelProvider.get());
    injectUnityTargetConfig(instance, unityTargetConfigProvider.get());
    injectUnityPreferenceUtils(instance, unityPreferenceUtilsProvider.get());
    injectLinkStyle(instance, linkStyleProvider.get());
  }

  /**
   * Field assignment needs the target field to be visible from this package, so making it private
   * breaks this injector.
   */
  public static void injectSlideshowViewPagerViewModel(SlideshowInArticleViewPager instance,
      SlideshowViewPagerViewModel slideshowViewPagerViewModel) {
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

  /**
   * The method is named injectLinkStyle while its provider field is linkStyleProvider; the target
   * field is instance.linkStyle.
   */
  public static void injectLinkStyle(SlideshowInArticleViewPager instance, LinkStyleProvider linkStyle) {
    instance.linkStyle = linkStyle;
  }
}
