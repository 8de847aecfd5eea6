/*
 * Supplies the HtmlBuilder made by UnityStoryElementsModule.getImageBuilderBuilder from a
 * UnityTargetConfig and a Context. Construction stores the module and the providers without
 * calling them. Every get() call reads both providers afresh and hands the values to the static
 * method. That method can also be called directly when the arguments are already at hand.
 */
package ch.valneza.unitystory.di.modules;

import android.content.Context;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unitystory.domain.elements.builders.HtmlBuilder;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityStoryElementsModule_GetImageBuilderBuilderFactory implements Provider {
    private final UnityStoryElementsModule module;

    private final Provider<UnityTargetConfig> unityTargetConfigProvider;

    private final Provider<Context> contextProvider;

    public UnityStoryElementsModule_GetImageBuilderBuilderFactory(UnityStoryElementsModule module, Provider<UnityTargetConfig> unityTargetConfigProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.unityTargetConfigProvider = unityTargetConfigProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public HtmlBuilder get() {
        // The result is typed as HtmlBuilder because that is what the module's
        // getImageBuilderBuilder returns. Both providers are resolved on this call, config first.
        return getImageBuilderBuilder(module, unityTargetConfigProvider.get(), contextProvider.get());
    }

    public static UnityStoryElementsModule_GetImageBuilderBuilderFactory create(UnityStoryElementsModule module, Provider<UnityTargetConfig> unityTargetConfigProvider, Provider<Context> contextProvider) {
        return new UnityStoryElementsModule_GetImageBuilderBuilderFactory(module, unityTargetConfigProvider, contextProvider);
    }

    public static HtmlBuilder getImageBuilderBuilder(UnityStoryElementsModule instance, UnityTargetConfig unityTargetConfig, Context context) {
        // A null from the module is turned into a NullPointerException with this message instead
        // of being passed on.
        return Objects.requireNonNull(instance.getImageBuilderBuilder(unityTargetConfig, context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
