package ch.valneza.unitystory.domain.elements.builders;

import android.content.Context;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;

import h.a.a;

/**
 * Factory producing a new VideoBuilder per get() call, from a context and target config.
 */
public final class VideoBuilder_Factory implements a {
    private final a<Context> ctxProvider;
    private final a<UnityTargetConfig> unityTargetConfigProvider;

    public VideoBuilder_Factory(a<Context> ctxProvider, a<UnityTargetConfig> unityTargetConfigProvider) {
        this.ctxProvider = ctxProvider;
        this.unityTargetConfigProvider = unityTargetConfigProvider;
    }

    public static VideoBuilder_Factory create(a<Context> ctxProvider, a<UnityTargetConfig> unityTargetConfigProvider) {
        return new VideoBuilder_Factory(ctxProvider, unityTargetConfigProvider);
    }

    /**
     * Argument order mirrors the VideoBuilder constructor; swapping the two would not compile.
     */
    public static VideoBuilder newInstance(Context context, UnityTargetConfig unityTargetConfig) {
        return new VideoBuilder(context, unityTargetConfig);
    }

    @Override
    public VideoBuilder get() {
        // Both providers are resolved on every call, so nothing is cached by this factory.
        return newInstance(this.ctxProvider.get(), this.unityTargetConfigProvider.get());
    }
}
