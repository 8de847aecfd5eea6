/*
 * Provider that builds a new LoadingDialogController for the activity from the injected provider
 * each time get is called.
 */
package app.dialog;

import android.app.Activity;
import javax.inject.Provider;

public final class DialogFactory implements Provider {
    public final Provider<Activity> activityProvider;

    public DialogFactory(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        Activity activity = this.activityProvider.get();
        return new LoadingDialogController(activity);
    }
}
