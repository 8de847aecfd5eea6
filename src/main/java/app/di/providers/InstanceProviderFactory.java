/*
 * Passes the PaywallOverlayListener from instanceProvider straight through, after null checks on
 * both the ActivityModule and the listener.
 */
package app.di.providers;

import app.paywall.PaywallOverlayListener;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class InstanceProviderFactory implements Provider {

    public final ActivityModule module;

    public final Provider<PaywallOverlayListener> instanceProvider;

    public InstanceProviderFactory(ActivityModule module, Provider<PaywallOverlayListener> instanceProvider) {
        this.module = module;
        this.instanceProvider = instanceProvider;
    }

    @Override
    public Object get() {
        ActivityModule instance = this.module;
        PaywallOverlayListener instanceProvider1 = instanceProvider.get();
        Objects.requireNonNull(instance);
        // A null listener fails here, and the message gives the parameter name instance rather
        // than the field name instanceProvider.
        Intrinsics.checkNotNullParameter(instanceProvider1, "instance");
        return instanceProvider1;
    }
}
