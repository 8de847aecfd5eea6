/*
 * Supplies StoryEmbedBuilder instances on demand. It keeps three Provider references and, each
 * time get() runs, pulls a Context, an OEmbedManager and a UnityFBConfigValuesProvider from them
 * and passes them, in that order, to the builder's constructor. Creating the factory calls none of
 * the providers.
 */
package ch.valneza.unitystory.domain.elements.builders;

import android.content.Context;

import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;

import javax.inject.Provider;

public final class StoryEmbedBuilder_Factory implements Provider<StoryEmbedBuilder> {
    private final Provider<Context> ctxProvider;
    /**
     * Despite its field name, this supplies the OEmbedManager that newInstance receives as its
     * second argument.
     */
    private final Provider<OEmbedManager> serviceLocatorProvider;
    private final Provider<UnityFBConfigValuesProvider> unityFBReValuesProvider;

    public StoryEmbedBuilder_Factory(Provider<Context> ctxProvider, Provider<OEmbedManager> serviceLocatorProvider, Provider<UnityFBConfigValuesProvider> unityFBReValuesProvider) {
        this.ctxProvider = ctxProvider;
        this.serviceLocatorProvider = serviceLocatorProvider;
        this.unityFBReValuesProvider = unityFBReValuesProvider;
    }

    public static StoryEmbedBuilder_Factory create(Provider<Context> ctxProvider, Provider<OEmbedManager> serviceLocatorProvider, Provider<UnityFBConfigValuesProvider> unityFBReValuesProvider) {
        return new StoryEmbedBuilder_Factory(ctxProvider, serviceLocatorProvider, unityFBReValuesProvider);
    }

    public static StoryEmbedBuilder newInstance(Context context, OEmbedManager oEmbedManager, UnityFBConfigValuesProvider unityFBConfigValuesProvider) {
        return new StoryEmbedBuilder(context, oEmbedManager, unityFBConfigValuesProvider);
    }

    @Override
    public StoryEmbedBuilder get() {
        // Each call queries all three providers again and builds a new StoryEmbedBuilder. Whether
        // dependencies are shared across builders depends only on what the providers return.
        return newInstance(this.ctxProvider.get(), this.serviceLocatorProvider.get(), this.unityFBReValuesProvider.get());
    }
}
