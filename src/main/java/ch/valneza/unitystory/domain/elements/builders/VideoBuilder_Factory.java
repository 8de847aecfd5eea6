/*
 * Produces VideoBuilder instances. Each is made from a Context and a UnityTargetConfig that are
 * read from their providers when get() runs.
 */
package ch.valneza.unitystory.domain.elements.builders;

import android.content.Context;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;

import javax.inject.Provider;

public final class VideoBuilder_Factory implements Provider<VideoBuilder> {
    private final Provider<Context> ctxProvider;
    private final Provider<UnityTargetConfig> unityTargetConfigProvider;

    public VideoBuilder_Factory(Provider<Context> ctxProvider, Provider<UnityTargetConfig> unityTargetConfigProvider) {
        this.ctxProvider = ctxProvider;
        this.unityTargetConfigProvider = unityTargetConfigProvider;
    }

    /**
     * Static equivalent of the constructor. It stores the providers without calling them.
     */
    public static VideoBuilder_Factory create(Provider<Context> ctxProvider, Provider<UnityTargetConfig> unityTargetConfigProvider) {
        return new VideoBuilder_Factory(ctxProvider, unityTargetConfigProvider);
    }

    public static VideoBuilder newInstance(Context context, UnityTargetConfig unityTargetConfig) {
        return new VideoBuilder(context, unityTargetConfig);
    }

    @Override
    public VideoBuilder get() {
        // The Context is fetched before the UnityTargetConfig, matching the builder constructor's
        // parameter order.
        return newInstance(this.ctxProvider.get(), this.unityTargetConfigProvider.get());
    }
}
