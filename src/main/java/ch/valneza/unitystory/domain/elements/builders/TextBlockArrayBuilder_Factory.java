/*
 * Builds TextBlockArrayBuilder objects from a Context and a UnityTargetConfig. Both are fetched
 * from stored Provider references when get() is called, not when the factory is made.
 */
package ch.valneza.unitystory.domain.elements.builders;

import android.content.Context;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;

import javax.inject.Provider;

public final class TextBlockArrayBuilder_Factory implements Provider<TextBlockArrayBuilder> {
    private final Provider<Context> ctxProvider;
    private final Provider<UnityTargetConfig> unityTargetConfigProvider;

    public TextBlockArrayBuilder_Factory(Provider<Context> ctxProvider, Provider<UnityTargetConfig> unityTargetConfigProvider) {
        this.ctxProvider = ctxProvider;
        this.unityTargetConfigProvider = unityTargetConfigProvider;
    }

    public static TextBlockArrayBuilder_Factory create(Provider<Context> ctxProvider, Provider<UnityTargetConfig> unityTargetConfigProvider) {
        return new TextBlockArrayBuilder_Factory(ctxProvider, unityTargetConfigProvider);
    }

    /**
     * Static route for callers that already hold both dependencies. get() goes through it, so
     * construction happens in one place.
     */
    public static TextBlockArrayBuilder newInstance(Context context, UnityTargetConfig unityTargetConfig) {
        return new TextBlockArrayBuilder(context, unityTargetConfig);
    }

    @Override
    public TextBlockArrayBuilder get() {
        return newInstance(this.ctxProvider.get(), this.unityTargetConfigProvider.get());
    }
}
