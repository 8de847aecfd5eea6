/*
 * Pairs an app-scoped UnityDomainConfig, fixed and non-null from construction, with a mutable flag
 * that starts false.
 */
package app.di.analytics;

import ch.valneza.unity.di.AppScope;
import ch.valneza.unity.domain.config.UnityDomainConfig;

import kotlin.jvm.internal.Intrinsics;

@AppScope
public final class DomainConfigHolder {

    public boolean flag;

    public final UnityDomainConfig config;

    public DomainConfigHolder(UnityDomainConfig unityDomainConfig) {
        // A null config throws here.
        Intrinsics.checkNotNullParameter(unityDomainConfig, "unityDomainConfig");
        this.config = unityDomainConfig;
    }
}
