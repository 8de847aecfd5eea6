package app.initializer;

import android.app.Activity;

/**
 * Builds a new ViewHolderPoolInitializer on every get, using the activity current at that call.
 */
public final class ViewHolderPoolInitializerFactory implements h.a.a {
    public final h.a.a<Activity> activityProvider;

    public ViewHolderPoolInitializerFactory(h.a.a<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        Activity activity = this.activityProvider.get();
        return new ViewHolderPoolInitializer(activity);
    }
}
