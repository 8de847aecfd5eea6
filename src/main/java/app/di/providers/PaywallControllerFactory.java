/*
 * Returns the PaywallUserStatusController supplied by paywallUserStatusProvider unchanged. The
 * ActivityModule is only null-checked, and no activity data is read.
 */
package app.di.providers;

import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class PaywallControllerFactory implements Provider {

    public final ActivityModule module;

    public final Provider<PaywallUserStatusController> paywallUserStatusProvider;

    public PaywallControllerFactory(ActivityModule module, Provider<PaywallUserStatusController> paywallUserStatusProvider) {
        this.module = module;
        this.paywallUserStatusProvider = paywallUserStatusProvider;
    }

    @Override
    public Object get() {
        ActivityModule instance = this.module;
        // The controller is fetched before any check, so a null module still causes one provider
        // call before the NullPointerException.
        PaywallUserStatusController paywallUserStatusProvider1 = paywallUserStatusProvider.get();
        Objects.requireNonNull(instance);
        Intrinsics.checkNotNullParameter(paywallUserStatusProvider1, "paywallUserStatusProvider");
        return paywallUserStatusProvider1;
    }
}
