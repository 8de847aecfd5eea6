/*
 * Produces the poll HtmlBuilder from UnityStoryElementsModule.getPollBuilder, feeding it a
 * Context, a DiscoPollsHandlingHelper and a UnityTargetConfig. Here the parameters run context
 * first and config last. The constructor, create(), get() and the static helper all keep that
 * order, which must stay aligned with the module method's parameter list. Each get() resolves all
 * three providers anew.
 */
package ch.valneza.unitystory.di.modules;

import android.content.Context;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unitystory.domain.elements.builders.HtmlBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.helpers.DiscoPollsHandlingHelper;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityStoryElementsModule_GetPollBuilderFactory implements Provider {
    private final UnityStoryElementsModule module;

    private final Provider<Context> contextProvider;

    /**
     * Read only inside get(), so the helper passed to the module is whatever this provider returns
     * at the moment of that call.
     */
    private final Provider<DiscoPollsHandlingHelper> pollsHandlingHelperProvider;

    private final Provider<UnityTargetConfig> unityTargetConfigProvider;

    public UnityStoryElementsModule_GetPollBuilderFactory(UnityStoryElementsModule module, Provider<Context> contextProvider, Provider<DiscoPollsHandlingHelper> pollsHandlingHelperProvider, Provider<UnityTargetConfig> unityTargetConfigProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.pollsHandlingHelperProvider = pollsHandlingHelperProvider;
        this.unityTargetConfigProvider = unityTargetConfigProvider;
    }

    @Override
    public HtmlBuilder get() {
        // Arguments are evaluated left to right: context, then polls helper, then config. This
        // matches getPollBuilder's parameter order.
        return getPollBuilder(module, contextProvider.get(), pollsHandlingHelperProvider.get(), unityTargetConfigProvider.get());
    }

    public static UnityStoryElementsModule_GetPollBuilderFactory create(UnityStoryElementsModule module, Provider<Context> contextProvider, Provider<DiscoPollsHandlingHelper> pollsHandlingHelperProvider, Provider<UnityTargetConfig> unityTargetConfigProvider) {
        return new UnityStoryElementsModule_GetPollBuilderFactory(module, contextProvider, pollsHandlingHelperProvider, unityTargetConfigProvider);
    }

    public static HtmlBuilder getPollBuilder(UnityStoryElementsModule instance, Context context, DiscoPollsHandlingHelper pollsHandlingHelper, UnityTargetConfig unityTargetConfig) {
        // If the module returns null, requireNonNull throws a NullPointerException with this
        // message rather than letting null escape.
        return Objects.requireNonNull(instance.getPollBuilder(context, pollsHandlingHelper, unityTargetConfig), "Cannot return null from a non-@Nullable @Provides method");
    }
}
