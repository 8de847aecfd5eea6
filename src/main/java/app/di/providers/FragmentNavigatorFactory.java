/*
 * Passes the TopNavigatorController from navigatorProvider through unchanged, after confirming
 * that the FragmentModule and the controller are non-null; no wrapping happens.
 */
package app.di.providers;

import app.navigation3.TopNavigatorController;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class FragmentNavigatorFactory implements Provider {

    public final FragmentModule module;

    public final Provider<TopNavigatorController> navigatorProvider;

    public FragmentNavigatorFactory(FragmentModule module, Provider<TopNavigatorController> navigatorProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        FragmentModule instance = this.module;
        TopNavigatorController navigator = navigatorProvider.get();
        Objects.requireNonNull(instance);
        // A null controller fails here with an exception naming the parameter navigator, before
        // anything is returned.
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        return navigator;
    }
}
