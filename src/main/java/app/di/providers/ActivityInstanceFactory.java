/*
 * Hands out the BaseActivity stored in an ActivityModule each time get is called; the body matches
 * ActivityFactory, so both return the same activity object for one module.
 */
package app.di.providers;

import ch.valneza.disco.ui.screens.base.BaseActivity;

import java.util.Objects;
import javax.inject.Provider;

public final class ActivityInstanceFactory implements Provider {

    public final ActivityModule module;

    public ActivityInstanceFactory(ActivityModule module) {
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
