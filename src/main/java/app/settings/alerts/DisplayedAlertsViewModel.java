/*
 * Holds the remote-config keys for the alerts debug screen in a MutableLiveData. The keys are read
 * once from FirebaseRemoteConfigPreferences in the constructor, so they reflect only what was
 * known at creation.
 */
package app.settings.alerts;

import androidx.lifecycle.MutableLiveData;

import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences;
import ch.valneza.unity.firebase.events.domain.LocalAppEventsTracker;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DisplayedAlertsViewModel {
    public final LocalAppEventsTracker eventTracker;
    public final FirebaseRemoteConfigPreferences firebaseConfig;
    /**
     * Starts with the keys loaded at construction; nothing in this class updates it afterwards.
     */
    public final MutableLiveData<List<String>> alertKeys;

    public DisplayedAlertsViewModel(FirebaseRemoteConfigPreferences firebaseRemoteConfigPreferences, LocalAppEventsTracker localAppEventsTracker) {
        Intrinsics.checkNotNullParameter(firebaseRemoteConfigPreferences, "firebaseConfig");
        Intrinsics.checkNotNullParameter(localAppEventsTracker, "eventTracker");
        this.firebaseConfig = firebaseRemoteConfigPreferences;
        this.eventTracker = localAppEventsTracker;
        MutableLiveData<List<String>> mutableLiveData = new MutableLiveData<>();
        this.alertKeys = mutableLiveData;
        // LiveData.setValue must be called on the main thread, so this constructor has to run
        // there.
        mutableLiveData.setValue(firebaseRemoteConfigPreferences.getAllKeys());
    }
}
