/*
 * Builds a new CategoryUseCase from five injected providers each time get() is called, and
 * resolves none of them earlier.
 */
package app.di.usecase;

import ch.valneza.disco.data.DiscoApiRepository;
import ch.valneza.disco.domain.usecase.CategoryUseCase;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.repository.UnityRepository;

import javax.inject.Provider;

/**
 * Injects dependencies for {@link CategoryUseCase}.
 */
public final class CategoryUseCaseFactory implements Provider {
    /**
     * Each field keeps the provider, not the value, so what get() receives depends on that
     * provider: it may be the same instance each time or a new one.
     */
    public final Provider<DiscoApiRepository> discoApiRepositoryProvider;
    public final Provider<UnityRepository> unityRepositoryProvider;
    public final Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;
    public final Provider<FirebaseConfigManager> firebaseConfigManagerProvider;
    public final Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider;

    /**
     * There are no null checks here, so a null provider fails only at get(), with a
     * NullPointerException.
     */
    public CategoryUseCaseFactory(
            Provider<DiscoApiRepository> discoApiRepositoryProvider,
            Provider<UnityRepository> unityRepositoryProvider,
            Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
            Provider<FirebaseConfigManager> firebaseConfigManagerProvider,
            Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider) {
        this.discoApiRepositoryProvider = discoApiRepositoryProvider;
        this.unityRepositoryProvider = unityRepositoryProvider;
        this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
        this.firebaseConfigManagerProvider = firebaseConfigManagerProvider;
        this.unityPreferenceUtilsProvider = unityPreferenceUtilsProvider;
    }

    @Override
    public Object get() {
        // Providers are called in this order, the order of the CategoryUseCase constructor. An
        // exception from one stops the rest, and no use case is returned. The raw Provider type
        // means the caller receives Object.
        return new CategoryUseCase(
                discoApiRepositoryProvider.get(),
                unityRepositoryProvider.get(),
                firebaseConfigValuesProvider.get(),
                firebaseConfigManagerProvider.get(),
                unityPreferenceUtilsProvider.get()
        );
    }
}
