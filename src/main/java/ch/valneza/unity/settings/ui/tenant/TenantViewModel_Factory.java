/*
 * Builds TenantViewModel objects from a repository and preference utilities. It is itself a
 * Provider, so it can be passed wherever a Provider<TenantViewModel> is needed, such as to
 * TenantIdFragment_MembersInjector.
 */
package ch.valneza.unity.settings.ui.tenant;

import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.repository.UnityRepository;

import javax.inject.Provider;

public final class TenantViewModel_Factory implements Provider<TenantViewModel> {
    private final Provider<UnityRepository> unityRepositoryProvider;

    private final Provider<UnityPreferenceUtils> preferenceUtilsProvider;

    public TenantViewModel_Factory(Provider<UnityRepository> unityRepositoryProvider,
 Provider<UnityPreferenceUtils> preferenceUtilsProvider) {
        this.unityRepositoryProvider = unityRepositoryProvider;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
    }

    /**
     * Asks both providers again on every call and constructs a fresh view model; nothing is cached
     * here.
     */
    @Override
    public TenantViewModel get() {
        return newInstance(unityRepositoryProvider.get(), preferenceUtilsProvider.get());
    }

    public static TenantViewModel_Factory create(
            Provider<UnityRepository> unityRepositoryProvider,
             Provider<UnityPreferenceUtils> preferenceUtilsProvider) {
        return new TenantViewModel_Factory(unityRepositoryProvider, preferenceUtilsProvider);
    }

    /**
     * Takes resolved values rather than providers, so a view model can be built without any
     * Provider.
     */
    public static TenantViewModel newInstance(UnityRepository unityRepository,
                                              UnityPreferenceUtils preferenceUtils) {
        return new TenantViewModel(unityRepository, preferenceUtils);
    }
}
