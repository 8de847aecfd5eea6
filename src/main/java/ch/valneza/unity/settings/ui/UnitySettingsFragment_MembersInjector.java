/*
 * Fills eight dependency fields of a UnitySettingsFragment, one per provider given to the
 * constructor or create. injectMembers calls each provider's get() in a fixed order and hands the
 * result to a public static inject method, which writes the field straight onto the fragment. Only
 * the providers are kept, so the same injector can fill many fragments. How often new objects
 * appear depends on the providers, not on this class. Field names do not always match their types,
 * so the types below are the safer guide when wiring.
 */
package ch.valneza.unity.settings.ui;

import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;
import ch.valneza.unity.settings.misc.utils.UnitySettingsPreferenceUtils;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unity.ui.base.domain.email.IntentUtils;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements MembersInjector for UnitySettingsFragment with eight providers, each feeding one field of the
 * fragment.
 */
public final class UnitySettingsFragment_MembersInjector implements MembersInjector<UnitySettingsFragment> {
    private final Provider<UnityTrackingManager> unityTrackingManagerProvider;

    /**
     * Holds the UnitySettingsPreferenceUtils for the fragment field preferenceUtils. The similarly
     * named unityPreferenceUtilsProvider below carries the different UnityPreferenceUtils type.
     */
    private final Provider<UnitySettingsPreferenceUtils> preferenceUtilsProvider;

    private final Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider;

    private final Provider<IntentUtils> intentUtilsProvider;

    /**
     * Supplies the ObjectToStringConverter that is stored in the fragment field typeConverter,
     * whose name differs from its type.
     */
    private final Provider<ObjectToStringConverter> typeConverterProvider;

    private final Provider<UnityTargetConfig> unityTargetConfigProvider;

    private final Provider<UnityDomainConfig> unityDomainConfigProvider;

    /**
     * Despite its name, this is a Provider of UnityFBConfigValuesProvider. injectMembers calls
     * get() on it, and the object returned, not this provider, is what lands in the fragment field
     * of the same name.
     */
    private final Provider<UnityFBConfigValuesProvider> unityFBConfigValuesProvider;

    /**
     * Stores the providers without calling or null-checking them. A null one only fails, with a
     * NullPointerException, when injectMembers reaches it.
     */
    public UnitySettingsFragment_MembersInjector(Provider<UnityTrackingManager> unityTrackingManagerProvider,
 Provider<UnitySettingsPreferenceUtils> preferenceUtilsProvider,
 Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider,
 Provider<IntentUtils> intentUtilsProvider,
 Provider<ObjectToStringConverter> typeConverterProvider,
 Provider<UnityTargetConfig> unityTargetConfigProvider,
 Provider<UnityDomainConfig> unityDomainConfigProvider,
 Provider<UnityFBConfigValuesProvider> unityFBConfigValuesProvider) {
        this.unityTrackingManagerProvider = unityTrackingManagerProvider;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
        this.unityPreferenceUtilsProvider = unityPreferenceUtilsProvider;
        this.intentUtilsProvider = intentUtilsProvider;
        this.typeConverterProvider = typeConverterProvider;
        this.unityTargetConfigProvider = unityTargetConfigProvider;
        this.unityDomainConfigProvider = unityDomainConfigProvider;
        this.unityFBConfigValuesProvider = unityFBConfigValuesProvider;
    }

    /**
     * Same as the constructor but returns the MembersInjector interface type. The eight parameter
     * types all differ, so a swapped argument is a compile error.
     */
    public static MembersInjector<UnitySettingsFragment> create(
            Provider<UnityTrackingManager> unityTrackingManagerProvider,
             Provider<UnitySettingsPreferenceUtils> preferenceUtilsProvider,
             Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider,
             Provider<IntentUtils> intentUtilsProvider,
             Provider<ObjectToStringConverter> typeConverterProvider,
             Provider<UnityTargetConfig> unityTargetConfigProvider,
             Provider<UnityDomainConfig> unityDomainConfigProvider,
             Provider<UnityFBConfigValuesProvider> unityFBConfigValuesProvider) {
        return new UnitySettingsFragment_MembersInjector(unityTrackingManagerProvider, preferenceUtilsProvider, unityPreferenceUtilsProvider, intentUtilsProvider, typeConverterProvider, unityTargetConfigProvider, unityDomainConfigProvider, unityFBConfigValuesProvider);
    }

    @Override
    public void injectMembers(UnitySettingsFragment instance) {
        // Providers are queried in this order. If one throws, earlier fields stay set and later
        // ones keep their old values, and a null result is written into its field unchanged.
        injectUnityTrackingManager(instance, unityTrackingManagerProvider.get());
        injectPreferenceUtils(instance, preferenceUtilsProvider.get());
        injectUnityPreferenceUtils(instance, unityPreferenceUtilsProvider.get());
        injectIntentUtils(instance, intentUtilsProvider.get());
        injectTypeConverter(instance, typeConverterProvider.get());
        injectUnityTargetConfig(instance, unityTargetConfigProvider.get());
        injectUnityDomainConfig(instance, unityDomainConfigProvider.get());
        injectUnityFBConfigValuesProvider(instance, unityFBConfigValuesProvider.get());
    }

    public static void injectUnityTrackingManager(UnitySettingsFragment instance,
                                                  UnityTrackingManager unityTrackingManager) {
        instance.unityTrackingManager = unityTrackingManager;
    }

    /**
     * Targets the UnitySettingsPreferenceUtils field. injectUnityPreferenceUtils below fills a
     * separate field of type UnityPreferenceUtils.
     */
    public static void injectPreferenceUtils(UnitySettingsFragment instance,
                                             UnitySettingsPreferenceUtils preferenceUtils) {
        instance.preferenceUtils = preferenceUtils;
    }

    public static void injectUnityPreferenceUtils(UnitySettingsFragment instance,
                                                  UnityPreferenceUtils unityPreferenceUtils) {
        instance.unityPreferenceUtils = unityPreferenceUtils;
    }

    public static void injectIntentUtils(UnitySettingsFragment instance, IntentUtils intentUtils) {
        instance.intentUtils = intentUtils;
    }

    public static void injectTypeConverter(UnitySettingsFragment instance,
                                           ObjectToStringConverter typeConverter) {
        instance.typeConverter = typeConverter;
    }

    public static void injectUnityTargetConfig(UnitySettingsFragment instance,
                                               UnityTargetConfig unityTargetConfig) {
        instance.unityTargetConfig = unityTargetConfig;
    }

    public static void injectUnityDomainConfig(UnitySettingsFragment instance,
                                               UnityDomainConfig unityDomainConfig) {
        instance.unityDomainConfig = unityDomainConfig;
    }

    /**
     * Receives the already resolved UnityFBConfigValuesProvider object, not a javax.inject
     * Provider, and overwrites the field without any check.
     */
    public static void injectUnityFBConfigValuesProvider(UnitySettingsFragment instance,
                                                         UnityFBConfigValuesProvider unityFBConfigValuesProvider) {
        instance.unityFBConfigValuesProvider = unityFBConfigValuesProvider;
    }
}
