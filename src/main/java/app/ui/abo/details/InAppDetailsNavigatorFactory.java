/*
 * Provider that creates a new BookmarkPresenter on each get call from the current activity and
 * TopNavigatorController, both fetched from their providers when get runs.
 */
package app.ui.abo.details;

import android.app.Activity;

import app.navigation3.TopNavigatorController;

import javax.inject.Provider;

public final class InAppDetailsNavigatorFactory implements Provider {
    public final Provider<Activity> activityProvider;
    public final Provider<TopNavigatorController> topNavigatorControllerProvider;

    public InAppDetailsNavigatorFactory(Provider<Activity> activityProvider, Provider<TopNavigatorController> topNavigatorControllerProvider) {
        this.activityProvider = activityProvider;
        this.topNavigatorControllerProvider = topNavigatorControllerProvider;
    }

    @Override
    public Object get() {
        Activity activity = (Activity) this.activityProvider.get();
        TopNavigatorController topNavigatorController = (TopNavigatorController) this.topNavigatorControllerProvider.get();
        // The presenter takes the activity first and the controller second.
        return new BookmarkPresenter(activity, topNavigatorController);
    }
}
