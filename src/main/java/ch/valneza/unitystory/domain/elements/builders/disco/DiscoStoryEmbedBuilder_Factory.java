package ch.valneza.unitystory.domain.elements.builders.disco;

import android.content.Context;

import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;
import ch.valneza.unitystory.domain.elements.builders.OEmbedManager;

import h.a.a;

/**
 * Factory for DiscoStoryEmbedBuilder, with the same three dependencies, in the same order, as the
 * StoryEmbedBuilder factory.
 */
public final class DiscoStoryEmbedBuilder_Factory implements a {
    private final a<Context> ctxProvider;
    private final a<OEmbedManager> serviceLocatorProvider;
    private final a<UnityFBConfigValuesProvider> unityFBReValuesProvider;

    public DiscoStoryEmbedBuilder_Factory(a<Context> ctxProvider, a<OEmbedManager> serviceLocatorProvider, a<UnityFBConfigValuesProvider> unityFBReValuesProvider) {
        this.ctxProvider = ctxProvider;
        this.serviceLocatorProvider = serviceLocatorProvider;
        this.unityFBReValuesProvider = unityFBReValuesProvider;
    }

    /**
     * Static creation hook; the provider order must stay context, OEmbedManager, then config
     * values.
     */
    public static DiscoStoryEmbedBuilder_Factory create(a<Context> ctxProvider, a<OEmbedManager> serviceLocatorProvider, a<UnityFBConfigValuesProvider> unityFBReValuesProvider) {
        return new DiscoStoryEmbedBuilder_Factory(ctxProvider, serviceLocatorProvider, unityFBReValuesProvider);
    }

    /**
     * Direct construction for callers holding all three dependencies, with no provider lookup.
     */
    public static DiscoStoryEmbedBuilder newInstance(Context context, OEmbedManager oEmbedManager, UnityFBConfigValuesProvider unityFBConfigValuesProvider) {
        return new DiscoStoryEmbedBuilder(context, oEmbedManager, unityFBConfigValuesProvider);
    }

    @Override
    public DiscoStoryEmbedBuilder get() {
        // All three providers are resolved per call, so each builder gets whatever instances those
        // providers return at that point.
        return newInstance(this.ctxProvider.get(), this.serviceLocatorProvider.get(), this.unityFBReValuesProvider.get());
    }
}
