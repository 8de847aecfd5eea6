/*
 * Carries the single Fragment whose child fragment manager CiceroneRouterFactory uses; null is
 * rejected at construction.
 */
package app.di.providers;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentModule {
    
    public final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }
}
