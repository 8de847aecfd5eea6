package app.dialog;

import android.app.Activity;

/**
 * Builds a new LoadingDialogController on every get, using the activity current at that call.
 */
public final class DialogFactory implements h.a.a {
    public final h.a.a<Activity> activityProvider;

    public DialogFactory(h.a.a<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        Activity activity = this.activityProvider.get();
        return new LoadingDialogController(activity);
    }
}
