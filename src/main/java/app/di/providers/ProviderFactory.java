/*
 * Exposes the DefaultAppStatusProvider from its provider unchanged, after two null checks: one on
 * the ActivityModule and one on the returned status provider.
 */
package app.di.providers;

import app.status.DefaultAppStatusProvider;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class ProviderFactory implements Provider {

    public final ActivityModule module;

    public final Provider<DefaultAppStatusProvider> provider;

    public ProviderFactory(ActivityModule module, Provider<DefaultAppStatusProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        ActivityModule instance = this.module;
        DefaultAppStatusProvider status = this.provider.get();
        Objects.requireNonNull(instance);
        // A null status provider fails here, so get never returns null.
        Intrinsics.checkNotNullParameter(status, "provider");
        return status;
    }
}
