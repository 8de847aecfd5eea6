/*
 * Supplies the story-embed HtmlBuilder through UnityStoryElementsModule.getStoryEmbedBuilder,
 * which takes a UnityTargetConfig, a Context, an OEmbedManager and a UnityFBConfigValuesProvider.
 * The four providers are stored at construction and resolved only inside get(), once per call. The
 * static helper then forwards the values and rejects a null result. create() does nothing beyond
 * calling the constructor.
 */
package ch.valneza.unitystory.di.modules;

import android.content.Context;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;
import ch.valneza.unitystory.domain.elements.builders.HtmlBuilder;
import ch.valneza.unitystory.domain.elements.builders.OEmbedManager;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityStoryElementsModule_GetStoryEmbedBuilderFactory implements Provider {
    private final UnityStoryElementsModule module;

    private final Provider<UnityTargetConfig> unityTargetConfigProvider;

    private final Provider<Context> contextProvider;

    /**
     * The OEmbedManager provider is held under the name locatorProvider, and its value reaches the
     * module as the locator argument.
     */
    private final Provider<OEmbedManager> locatorProvider;

    /**
     * Its value is the fourth and last argument given to the module method.
     */
    private final Provider<UnityFBConfigValuesProvider> unityFBReValuesProvider;

    public UnityStoryElementsModule_GetStoryEmbedBuilderFactory(UnityStoryElementsModule module, Provider<UnityTargetConfig> unityTargetConfigProvider, Provider<Context> contextProvider, Provider<OEmbedManager> locatorProvider, Provider<UnityFBConfigValuesProvider> unityFBReValuesProvider) {
        this.module = module;
        this.unityTargetConfigProvider = unityTargetConfigProvider;
        this.contextProvider = contextProvider;
        this.locatorProvider = locatorProvider;
        this.unityFBReValuesProvider = unityFBReValuesProvider;
    }

    @Override
    public HtmlBuilder get() {
        // Providers are queried left to right: config, context, OEmbedManager, then the
        // config-values provider. All four are resolved on every get() call.
        return getStoryEmbedBuilder(module, unityTargetConfigProvider.get(), contextProvider.get(), locatorProvider.get(), unityFBReValuesProvider.get());
    }

    public static UnityStoryElementsModule_GetStoryEmbedBuilderFactory create(UnityStoryElementsModule module, Provider<UnityTargetConfig> unityTargetConfigProvider, Provider<Context> contextProvider, Provider<OEmbedManager> locatorProvider, Provider<UnityFBConfigValuesProvider> unityFBReValuesProvider) {
        return new UnityStoryElementsModule_GetStoryEmbedBuilderFactory(module, unityTargetConfigProvider, contextProvider, locatorProvider, unityFBReValuesProvider);
    }

    public static HtmlBuilder getStoryEmbedBuilder(UnityStoryElementsModule instance, UnityTargetConfig unityTargetConfig, Context context, OEmbedManager locator, UnityFBConfigValuesProvider unityFBReValuesProvider) {
        // A null from the module method becomes a NullPointerException carrying this message, so
        // callers of get() never see null.
        return Objects.requireNonNull(instance.getStoryEmbedBuilder(unityTargetConfig, context, locator, unityFBReValuesProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
