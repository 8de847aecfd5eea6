/*
 * Returns the activity-level support FragmentManager of the activity in ActivityModule, read fresh
 * on each get. This differs from the fragment's child manager used by CiceroneRouterFactory.
 */
package app.di.providers;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class FragmentManagerFactory implements Provider {

    public final ActivityModule module;

    public FragmentManagerFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        ActivityModule instance = this.module;
        FragmentManager manager = instance.activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "this.activity.supportFragmentManager");
        return manager;
    }
}
