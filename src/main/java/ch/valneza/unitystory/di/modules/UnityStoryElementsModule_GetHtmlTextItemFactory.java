/*
 * Supplies an HtmlBuilder on demand from UnityStoryElementsModule.getHtmlTextItem, which is given
 * a UnityTargetConfig and a Context. The constructor and create() only store the module and the
 * two providers. Nothing is resolved until get() runs, and each get() call asks both providers
 * again.
 */
package ch.valneza.unitystory.di.modules;

import android.content.Context;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unitystory.domain.elements.builders.HtmlBuilder;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityStoryElementsModule_GetHtmlTextItemFactory implements Provider {
    private final UnityStoryElementsModule module;

    private final Provider<UnityTargetConfig> unityTargetConfigProvider;

    private final Provider<Context> contextProvider;

    public UnityStoryElementsModule_GetHtmlTextItemFactory(UnityStoryElementsModule module, Provider<UnityTargetConfig> unityTargetConfigProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.unityTargetConfigProvider = unityTargetConfigProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public HtmlBuilder get() {
        // Java evaluates arguments left to right, so the config provider is queried before the
        // context provider. If the first one throws, the second is never asked.
        return getHtmlTextItem(module, unityTargetConfigProvider.get(), contextProvider.get());
    }

    public static UnityStoryElementsModule_GetHtmlTextItemFactory create(UnityStoryElementsModule module, Provider<UnityTargetConfig> unityTargetConfigProvider, Provider<Context> contextProvider) {
        return new UnityStoryElementsModule_GetHtmlTextItemFactory(module, unityTargetConfigProvider, contextProvider);
    }

    public static HtmlBuilder getHtmlTextItem(UnityStoryElementsModule instance, UnityTargetConfig unityTargetConfig, Context context) {
        // If the module method returns null, requireNonNull throws a NullPointerException with
        // this message, so neither get() nor this helper ever hands null to a caller.
        return Objects.requireNonNull(instance.getHtmlTextItem(unityTargetConfig, context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
