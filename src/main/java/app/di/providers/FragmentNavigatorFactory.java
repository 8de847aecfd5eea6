package app.di.providers;

import app.navigation3.TopNavigatorController;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the upstream TopNavigatorController through unchanged.
 */
public final class FragmentNavigatorFactory implements h.a.a {

    public final FragmentModule module;

    public final h.a.a<TopNavigatorController> navigatorProvider;

    public FragmentNavigatorFactory(FragmentModule module, h.a.a<TopNavigatorController> navigatorProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        FragmentModule instance = this.module;
        TopNavigatorController navigator = navigatorProvider.get();
        // Throws if the module is null, though it is not otherwise used.
        Objects.requireNonNull(instance);
        // A null controller from upstream fails here.
        Intrinsics.e(navigator, "navigator");
        return navigator;
    }
}
