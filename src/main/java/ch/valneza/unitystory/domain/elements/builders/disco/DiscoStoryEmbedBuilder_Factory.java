/*
 * Supplies DiscoStoryEmbedBuilder instances using the same three dependency types, in the same
 * order, as StoryEmbedBuilder_Factory: a Context, an OEmbedManager and a
 * UnityFBConfigValuesProvider. All three sit behind Provider references and are resolved only
 * inside get().
 */
package ch.valneza.unitystory.domain.elements.builders.disco;

import android.content.Context;

import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;
import ch.valneza.unitystory.domain.elements.builders.OEmbedManager;

import javax.inject.Provider;

public final class DiscoStoryEmbedBuilder_Factory implements Provider<DiscoStoryEmbedBuilder> {
    private final Provider<Context> ctxProvider;
    /**
     * Despite the field's name, this provides the OEmbedManager, which is imported from the parent
     * builders package.
     */
    private final Provider<OEmbedManager> serviceLocatorProvider;
    private final Provider<UnityFBConfigValuesProvider> unityFBReValuesProvider;

    public DiscoStoryEmbedBuilder_Factory(Provider<Context> ctxProvider, Provider<OEmbedManager> serviceLocatorProvider, Provider<UnityFBConfigValuesProvider> unityFBReValuesProvider) {
        this.ctxProvider = ctxProvider;
        this.serviceLocatorProvider = serviceLocatorProvider;
        this.unityFBReValuesProvider = unityFBReValuesProvider;
    }

    public static DiscoStoryEmbedBuilder_Factory create(Provider<Context> ctxProvider, Provider<OEmbedManager> serviceLocatorProvider, Provider<UnityFBConfigValuesProvider> unityFBReValuesProvider) {
        return new DiscoStoryEmbedBuilder_Factory(ctxProvider, serviceLocatorProvider, unityFBReValuesProvider);
    }

    public static DiscoStoryEmbedBuilder newInstance(Context context, OEmbedManager oEmbedManager, UnityFBConfigValuesProvider unityFBConfigValuesProvider) {
        return new DiscoStoryEmbedBuilder(context, oEmbedManager, unityFBConfigValuesProvider);
    }

    @Override
    public DiscoStoryEmbedBuilder get() {
        // All three providers are called on each request, and every returned builder is a new
        // object.
        return newInstance(this.ctxProvider.get(), this.serviceLocatorProvider.get(), this.unityFBReValuesProvider.get());
    }
}
