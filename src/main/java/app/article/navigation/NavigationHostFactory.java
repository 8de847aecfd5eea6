/*
 * javax.inject Provider that builds a new NavigationHost on each get call, passing the
 * CiceroneHolder provider through unresolved and resolving the activity provider at that moment.
 */
package app.article.navigation;

import android.app.Activity;

import app.navigation2.CiceroneHolder;

import javax.inject.Provider;

public final class NavigationHostFactory implements Provider {
    public final Provider<Activity> activityProvider;
    public final Provider<CiceroneHolder> ciceroneHolderProvider;

    public NavigationHostFactory(Provider<CiceroneHolder> ciceroneHolderProvider, Provider<Activity> activityProvider) {
        this.ciceroneHolderProvider = ciceroneHolderProvider;
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        // The raw Provider type makes this return Object, so callers cast it to NavigationHost.
        return new NavigationHost(this.ciceroneHolderProvider, this.activityProvider.get());
    }
}
