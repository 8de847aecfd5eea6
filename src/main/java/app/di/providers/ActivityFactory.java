/*
 * Supplies the BaseActivity held by an ActivityModule through the javax.inject Provider interface,
 * reading the module's field on every get call rather than keeping its own copy.
 */
package app.di.providers;

import ch.valneza.disco.ui.screens.base.BaseActivity;

import java.util.Objects;
import javax.inject.Provider;

public final class ActivityFactory implements Provider {

    public final ActivityModule module;

    public ActivityFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        ActivityModule instance = this.module;
        BaseActivity activity = instance.activity;
        Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
