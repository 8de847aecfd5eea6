/*
 * Returns the SupportEmailBuilder from unitySupportEmailBuilderProvider unchanged, after checking
 * that the SupportEmailModule and the builder are both non-null.
 */
package app.di.providers;

import app.di.session.SupportEmailBuilder;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class SupportEmailBuilderFactory implements Provider {

    public final SupportEmailModule module;

    public final Provider<SupportEmailBuilder> unitySupportEmailBuilderProvider;

    public SupportEmailBuilderFactory(SupportEmailModule module, Provider<SupportEmailBuilder> unitySupportEmailBuilderProvider) {
        this.module = module;
        this.unitySupportEmailBuilderProvider = unitySupportEmailBuilderProvider;
    }

    @Override
    public Object get() {
        SupportEmailModule instance = this.module;
        // Whether this is a shared builder or a new one depends entirely on the injected provider,
        // since this method adds no caching.
        SupportEmailBuilder unitySupportEmailBuilder = unitySupportEmailBuilderProvider.get();
        Objects.requireNonNull(instance);
        Intrinsics.checkNotNullParameter(unitySupportEmailBuilder, "unitySupportEmailBuilder");
        return unitySupportEmailBuilder;
    }
}
