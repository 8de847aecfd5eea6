/*
 * Fills the eight dependency fields of a UnityHiddenSettingsFragment from providers handed over at
 * construction. The constructor or create stores the providers without calling them. injectMembers
 * later asks each provider for a value and passes it to the matching static inject method, which
 * assigns the fragment field directly. The injector holds no state except the providers, so one
 * instance can fill any number of fragments, and each fill gets whatever object its provider
 * returns at that moment. The fragment fields must be visible from this package, since they are
 * written without setters.
 */
package ch.valneza.unity.settings.ui;

import ch.valneza.unity.domain.usecases.ads.UnityAdsManager;
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager;
import ch.valneza.unity.settings.ui.navigation.UnitySettingsNavigator;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.local.db.wrapper.CacheDaoWrapper;
import ch.valneza.unitysdk.data.repository.UnityRepository;

import com.melrefen.analytics.IAnalyticsSdk;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements MembersInjector for UnityHiddenSettingsFragment by holding one Provider per injected field and
 * writing each field directly on a given instance.
 */
public final class UnityHiddenSettingsFragment_MembersInjector implements MembersInjector<UnityHiddenSettingsFragment> {
    /**
     * Each provider below is only read in injectMembers. Whether repeated get() calls return one
     * shared object or new ones depends on the Provider passed in, not on this class.
     */
    private final Provider<UnityPreferenceUtils> preferenceUtilsProvider;

    private final Provider<UnityAdsManager> adsManagerProvider;

    private final Provider<UnitySettingsNavigator> unitySettingsNavigatorProvider;

    private final Provider<UnityTargetConfig> unityTargetConfigProvider;

    private final Provider<UnityBrivetroManager> unityBrivetroManagerProvider;

    private final Provider<UnityRepository> unityRepositoryProvider;

    private final Provider<CacheDaoWrapper> cacheDaoWrapperProvider;

    private final Provider<IAnalyticsSdk> iAnalyticsSdkProvider;

    /**
     * Assigns the providers as given with no null check. A null provider is not noticed here and
     * surfaces as a NullPointerException once injectMembers reaches its get() call.
     */
    public UnityHiddenSettingsFragment_MembersInjector(Provider<UnityPreferenceUtils> preferenceUtilsProvider,
 Provider<UnityAdsManager> adsManagerProvider,
 Provider<UnitySettingsNavigator> unitySettingsNavigatorProvider,
 Provider<UnityTargetConfig> unityTargetConfigProvider,
 Provider<UnityBrivetroManager> unityBrivetroManagerProvider,
 Provider<UnityRepository> unityRepositoryProvider,
 Provider<CacheDaoWrapper> cacheDaoWrapperProvider,
 Provider<IAnalyticsSdk> iAnalyticsSdkProvider) {
        this.preferenceUtilsProvider = preferenceUtilsProvider;
        this.adsManagerProvider = adsManagerProvider;
        this.unitySettingsNavigatorProvider = unitySettingsNavigatorProvider;
        this.unityTargetConfigProvider = unityTargetConfigProvider;
        this.unityBrivetroManagerProvider = unityBrivetroManagerProvider;
        this.unityRepositoryProvider = unityRepositoryProvider;
        this.cacheDaoWrapperProvider = cacheDaoWrapperProvider;
        this.iAnalyticsSdkProvider = iAnalyticsSdkProvider;
    }

    /**
     * Static factory that does the same as the constructor but is typed as the MembersInjector
     * interface. All eight parameters have distinct types, so passing two in the wrong order fails
     * to compile instead of filling the wrong field.
     */
    public static MembersInjector<UnityHiddenSettingsFragment> create(
            Provider<UnityPreferenceUtils> preferenceUtilsProvider,
             Provider<UnityAdsManager> adsManagerProvider,
             Provider<UnitySettingsNavigator> unitySettingsNavigatorProvider,
             Provider<UnityTargetConfig> unityTargetConfigProvider,
             Provider<UnityBrivetroManager> unityBrivetroManagerProvider,
             Provider<UnityRepository> unityRepositoryProvider,
             Provider<CacheDaoWrapper> cacheDaoWrapperProvider,
             Provider<IAnalyticsSdk> iAnalyticsSdkProvider) {
        return new UnityHiddenSettingsFragment_MembersInjector(preferenceUtilsProvider, adsManagerProvider, unitySettingsNavigatorProvider, unityTargetConfigProvider, unityBrivetroManagerProvider, unityRepositoryProvider, cacheDaoWrapperProvider, iAnalyticsSdkProvider);
    }

    @Override
    public void injectMembers(UnityHiddenSettingsFragment instance) {
        // The get() calls run in this fixed order. If one provider throws, the fields before it
        // are already set on the fragment and the ones after it keep their previous values. A null
        // value is written into its field as it comes.
        injectPreferenceUtils(instance, preferenceUtilsProvider.get());
        injectAdsManager(instance, adsManagerProvider.get());
        injectUnitySettingsNavigator(instance, unitySettingsNavigatorProvider.get());
        injectUnityTargetConfig(instance, unityTargetConfigProvider.get());
        injectUnityBrivetroManager(instance, unityBrivetroManagerProvider.get());
        injectUnityRepository(instance, unityRepositoryProvider.get());
        injectCacheDaoWrapper(instance, cacheDaoWrapperProvider.get());
        injectIAnalyticsSdk(instance, iAnalyticsSdkProvider.get());
    }

    /**
     * Public and static, so a single field can be set without building the injector or its other
     * providers. It overwrites any earlier value with no check.
     */
    public static void injectPreferenceUtils(UnityHiddenSettingsFragment instance,
                                             UnityPreferenceUtils preferenceUtils) {
        instance.preferenceUtils = preferenceUtils;
    }

    public static void injectAdsManager(UnityHiddenSettingsFragment instance,
                                        UnityAdsManager adsManager) {
        instance.adsManager = adsManager;
    }

    public static void injectUnitySettingsNavigator(UnityHiddenSettingsFragment instance,
                                                    UnitySettingsNavigator unitySettingsNavigator) {
        instance.unitySettingsNavigator = unitySettingsNavigator;
    }

    public static void injectUnityTargetConfig(UnityHiddenSettingsFragment instance,
                                               UnityTargetConfig unityTargetConfig) {
        instance.unityTargetConfig = unityTargetConfig;
    }

    public static void injectUnityBrivetroManager(UnityHiddenSettingsFragment instance,
                                                 UnityBrivetroManager unityBrivetroManager) {
        instance.unityBrivetroManager = unityBrivetroManager;
    }

    public static void injectUnityRepository(UnityHiddenSettingsFragment instance,
                                             UnityRepository unityRepository) {
        instance.unityRepository = unityRepository;
    }

    public static void injectCacheDaoWrapper(UnityHiddenSettingsFragment instance,
                                             CacheDaoWrapper cacheDaoWrapper) {
        instance.cacheDaoWrapper = cacheDaoWrapper;
    }

    /**
     * This is the last field set by injectMembers, so it keeps its previous value if any earlier
     * provider throws.
     */
    public static void injectIAnalyticsSdk(UnityHiddenSettingsFragment instance,
                                           IAnalyticsSdk iAnalyticsSdk) {
        instance.iAnalyticsSdk = iAnalyticsSdk;
    }
}
