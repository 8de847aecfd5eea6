package app.di.providers;

import app.di.session.SupportEmailBuilder;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards the upstream SupportEmailBuilder unchanged, with null checks only.
 */
public final class SupportEmailBuilderFactory implements h.a.a {

    public final SupportEmailModule module;

    public final h.a.a<SupportEmailBuilder> unitySupportEmailBuilderProvider;

    public SupportEmailBuilderFactory(SupportEmailModule module, h.a.a<SupportEmailBuilder> unitySupportEmailBuilderProvider) {
        this.module = module;
        this.unitySupportEmailBuilderProvider = unitySupportEmailBuilderProvider;
    }

    @Override
    public Object get() {
        SupportEmailModule instance = this.module;
        SupportEmailBuilder unitySupportEmailBuilder = unitySupportEmailBuilderProvider.get();
        // Only the null check uses the module, which has no state.
        Objects.requireNonNull(instance);
        // A null builder from upstream throws here rather than reaching consumers.
        Intrinsics.e(unitySupportEmailBuilder, "unitySupportEmailBuilder");
        return unitySupportEmailBuilder;
    }
}
