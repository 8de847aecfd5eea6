/*
 * Fills a TenantIdFragment's preference utilities, settings navigator and view model from three
 * providers stored at construction. injectMembers calls them in that order and writes each result
 * straight onto the fragment through a public static method, which can also be called on its own.
 */
package ch.valneza.unity.settings.ui.tenant;

import ch.valneza.unity.settings.ui.navigation.UnitySettingsNavigator;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements MembersInjector for TenantIdFragment, filling its preferenceUtils, navigator and
 * viewModel fields.
 */
public final class TenantIdFragment_MembersInjector implements MembersInjector<TenantIdFragment> {
    private final Provider<UnityPreferenceUtils> preferenceUtilsProvider;

    private final Provider<UnitySettingsNavigator> navigatorProvider;

    /**
     * The view model comes from a provider, so its lifetime and sharing follow whatever Provider
     * that is passed in, not this class.
     */
    private final Provider<TenantViewModel> viewModelProvider;

    /**
     * Keeps the three providers without calling or null-checking them, so a null provider only
     * fails later, when injectMembers calls get() on it.
     */
    public TenantIdFragment_MembersInjector(Provider<UnityPreferenceUtils> preferenceUtilsProvider,
 Provider<UnitySettingsNavigator> navigatorProvider,
 Provider<TenantViewModel> viewModelProvider) {
        this.preferenceUtilsProvider = preferenceUtilsProvider;
        this.navigatorProvider = navigatorProvider;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<TenantIdFragment> create(
            Provider<UnityPreferenceUtils> preferenceUtilsProvider,
             Provider<UnitySettingsNavigator> navigatorProvider,
             Provider<TenantViewModel> viewModelProvider) {
        return new TenantIdFragment_MembersInjector(preferenceUtilsProvider, navigatorProvider, viewModelProvider);
    }

    @Override
    public void injectMembers(TenantIdFragment instance) {
        injectPreferenceUtils(instance, preferenceUtilsProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        // The view model is fetched last, so a throwing preference or navigator provider leaves it
        // unset. If this provider is a TenantViewModel_Factory, every injection constructs a new
        // TenantViewModel rather than reusing one.
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectPreferenceUtils(TenantIdFragment instance,
                                             UnityPreferenceUtils preferenceUtils) {
        instance.preferenceUtils = preferenceUtils;
    }

    public static void injectNavigator(TenantIdFragment instance,
                                       UnitySettingsNavigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * Overwrites any view model already on the fragment with no check.
     */
    public static void injectViewModel(TenantIdFragment instance, TenantViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
