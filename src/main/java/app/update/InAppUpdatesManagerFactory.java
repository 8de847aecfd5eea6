/*
 * Injection provider that creates a new InAppUpdatesManager on each get call from the current
 * activity, application state manager and Firebase remote config preferences. The three providers
 * are queried only inside get, and the raw Provider type makes get return Object.
 */
package app.update;

import android.app.Activity;

import ch.valneza.disco.domain.inappupdate.InAppUpdatesManager;
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;
import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences;

import javax.inject.Provider;

public final class InAppUpdatesManagerFactory implements Provider {

    /**
     * Stored unresolved, so the activity is obtained only when get builds a manager.
     */
    public final Provider<Activity> activityProvider;
    public final Provider<ApplicationStateManager> applicationStateManagerProvider;
    public final Provider<FirebaseRemoteConfigPreferences> firebaseRemoteConfigPreferencesProvider;

    public InAppUpdatesManagerFactory(Provider<Activity> activityProvider,
                                      Provider<ApplicationStateManager> applicationStateManagerProvider,
                                      Provider<FirebaseRemoteConfigPreferences> firebaseRemoteConfigPreferencesProvider) {
        this.activityProvider = activityProvider;
        this.applicationStateManagerProvider = applicationStateManagerProvider;
        this.firebaseRemoteConfigPreferencesProvider = firebaseRemoteConfigPreferencesProvider;
    }

    @Override
    public Object get() {
        // The positional arguments follow the InAppUpdatesManager constructor, and the providers
        // are queried left to right.
        return new InAppUpdatesManager(
                activityProvider.get(),
                applicationStateManagerProvider.get(),
                firebaseRemoteConfigPreferencesProvider.get()
        );
    }
}
