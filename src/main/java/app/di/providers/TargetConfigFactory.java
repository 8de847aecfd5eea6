/*
 * Builds a new TargetLicenceProvider from the TargetConfig supplied by targetConfigProvider on
 * each get call. The ActivityModule is only null-checked.
 */
package app.di.providers;

import app.core.licence.TargetLicenceProvider;

import ch.valneza.unity.disco.base.config.targets.TargetConfig;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class TargetConfigFactory implements Provider {

    public final ActivityModule module;

    public final Provider<TargetConfig> targetConfigProvider;

    public TargetConfigFactory(ActivityModule module, Provider<TargetConfig> targetConfigProvider) {
        this.module = module;
        this.targetConfigProvider = targetConfigProvider;
    }

    @Override
    public Object get() {
        ActivityModule instance = this.module;
        TargetConfig targetConfig = targetConfigProvider.get();
        Objects.requireNonNull(instance);
        Intrinsics.checkNotNullParameter(targetConfig, "targetConfig");
        // Consumers injected through this factory get a TargetLicenceProvider instance built from
        // the config, not the TargetConfig itself.
        return new TargetLicenceProvider(targetConfig);
    }
}
