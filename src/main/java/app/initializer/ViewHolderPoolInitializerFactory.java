/*
 * Provider that builds a new ViewHolderPoolInitializer for the activity from the injected provider
 * each time get is called.
 */
package app.initializer;

import android.app.Activity;
import javax.inject.Provider;

public final class ViewHolderPoolInitializerFactory implements Provider {
    public final Provider<Activity> activityProvider;

    public ViewHolderPoolInitializerFactory(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        Activity activity = this.activityProvider.get();
        return new ViewHolderPoolInitializer(activity);
    }
}
