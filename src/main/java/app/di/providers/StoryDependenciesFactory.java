/*
 * Wraps the PaywallStoryTargetApi from storyParamsProvider in a new
 * StoryTargetSpecificDependencies. Each get call therefore produces a fresh wrapper around
 * whatever object the provider returns.
 */
package app.di.providers;

import app.paywall.newsletter.PaywallStoryTargetApi;

import ch.valneza.unitystory.domain.StoryTargetSpecificDependencies;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class StoryDependenciesFactory implements Provider {

    public final ActivityModule module;

    public final Provider<PaywallStoryTargetApi> storyParamsProvider;

    public StoryDependenciesFactory(ActivityModule module, Provider<PaywallStoryTargetApi> storyParamsProvider) {
        this.module = module;
        this.storyParamsProvider = storyParamsProvider;
    }

    @Override
    public Object get() {
        ActivityModule instance = this.module;
        PaywallStoryTargetApi storyTargetSpecificParams = this.storyParamsProvider.get();
        Objects.requireNonNull(instance);
        Intrinsics.checkNotNullParameter(storyTargetSpecificParams, "storyTargetSpecificParams");
        // Only the API object is passed in; the ActivityModule contributes nothing except the
        // earlier check that it is non-null.
        return new StoryTargetSpecificDependencies(storyTargetSpecificParams);
    }
}
