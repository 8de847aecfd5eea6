/*
 * Builds the infobox HtmlBuilder by handing a UnityTargetConfig, a DiscoContainerBuilder, a
 * ContainerBuilder and a Context to UnityStoryElementsModule.getInfoboxBuilder. The four providers
 * are held unresolved until get(), which resolves each of them on every call and passes the
 * results through the static helper. The non-null check lives in that helper, so both a get() call
 * and a direct helper call go through it.
 */
package ch.valneza.unitystory.di.modules;

import android.content.Context;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unitystory.domain.elements.builders.ContainerBuilder;
import ch.valneza.unitystory.domain.elements.builders.HtmlBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoContainerBuilder;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityStoryElementsModule_GetInfoboxBuilderFactory implements Provider {
    private final UnityStoryElementsModule module;

    private final Provider<UnityTargetConfig> unityTargetConfigProvider;

    /**
     * Supplies the DiscoContainerBuilder. The module method takes it alongside the
     * ContainerBuilder from the next field, so both providers are needed for every build.
     */
    private final Provider<DiscoContainerBuilder> discoContainerBuilderProvider;

    private final Provider<ContainerBuilder> containerBuilderProvider;

    private final Provider<Context> contextProvider;

    public UnityStoryElementsModule_GetInfoboxBuilderFactory(UnityStoryElementsModule module, Provider<UnityTargetConfig> unityTargetConfigProvider, Provider<DiscoContainerBuilder> discoContainerBuilderProvider, Provider<ContainerBuilder> containerBuilderProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.unityTargetConfigProvider = unityTargetConfigProvider;
        this.discoContainerBuilderProvider = discoContainerBuilderProvider;
        this.containerBuilderProvider = containerBuilderProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public HtmlBuilder get() {
        // Providers are called in argument order, left to right: config, disco container builder,
        // container builder, then context. A provider that throws stops the chain before the later
        // ones are queried, and the module method is not reached.
        return getInfoboxBuilder(module, unityTargetConfigProvider.get(), discoContainerBuilderProvider.get(), containerBuilderProvider.get(), contextProvider.get());
    }

    public static UnityStoryElementsModule_GetInfoboxBuilderFactory create(UnityStoryElementsModule module, Provider<UnityTargetConfig> unityTargetConfigProvider, Provider<DiscoContainerBuilder> discoContainerBuilderProvider, Provider<ContainerBuilder> containerBuilderProvider, Provider<Context> contextProvider) {
        return new UnityStoryElementsModule_GetInfoboxBuilderFactory(module, unityTargetConfigProvider, discoContainerBuilderProvider, containerBuilderProvider, contextProvider);
    }

    public static HtmlBuilder getInfoboxBuilder(UnityStoryElementsModule instance, UnityTargetConfig unityTargetConfig, DiscoContainerBuilder discoContainerBuilder, ContainerBuilder containerBuilder, Context context) {
        // A null result becomes a NullPointerException with this message, so get() never returns
        // null.
        return Objects.requireNonNull(instance.getInfoboxBuilder(unityTargetConfig, discoContainerBuilder, containerBuilder, context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
