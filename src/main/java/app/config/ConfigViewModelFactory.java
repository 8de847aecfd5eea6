/*
 * Supplies MenuItemsBuilder instances through the javax.inject Provider contract. The constructor
 * stores four providers, and every call to get asks each of them for a value and passes the four
 * results into a new builder.
 */
package app.config;

import android.content.Context;

import javax.inject.Provider;

import ch.valneza.unity.domain.misc.string.StringProvider;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;

public final class ConfigViewModelFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<StringProvider> stringProvider;
    public final Provider<UnityFBConfigValuesProvider> remoteConfigValuesProvider;
    public final Provider<UnityPreferenceUtils> preferenceUtilsProvider;

    public ConfigViewModelFactory(Provider<Context> contextProvider, Provider<StringProvider> stringProvider, Provider<UnityFBConfigValuesProvider> remoteConfigValuesProvider, Provider<UnityPreferenceUtils> preferenceUtilsProvider) {
        super();
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
        this.remoteConfigValuesProvider = remoteConfigValuesProvider;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
    }

    @Override
    public Object get() {
        // Nothing is cached, so every get call yields a separate MenuItemsBuilder. Each call also
        // triggers one get on every held provider, in the order context, strings, remote config
        // values, preferences.
        return new MenuItemsBuilder((Context) contextProvider.get(), (StringProvider) stringProvider.get(),
                remoteConfigValuesProvider.get(), preferenceUtilsProvider.get());
    }
}
