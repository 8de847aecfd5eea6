/*
 * Provider that wraps whatever the injected Activity provider returns in an ActivityContext,
 * building a new wrapper on each get() call.
 */
package app.feed.tracking;

import android.app.Activity;

import javax.inject.Provider;

public final class ActivityContextProvider implements  Provider {
    public final Provider<Activity> activityProvider;

    @Override
    public Object get() {
        return new ActivityContext(this.activityProvider.get());
    }

    public ActivityContextProvider(Provider<Activity> activityProvider_) {
        this.activityProvider = activityProvider_;
    }

}
