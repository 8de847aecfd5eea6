/*
 * Creates a new FirebaseCampaignParametersStorage on each get() around the FragmentActivity the
 * provider yields at that moment; the activity is resolved at get time, not when the factory is
 * built.
 */
package app.analytics;

import androidx.fragment.app.FragmentActivity;

import ch.valneza.disco.domain.analytics.firebase.FirebaseCampaignParametersStorage;

import javax.inject.Provider;

public final class FirebaseCampaignParametersStorageFactory implements Provider {
    public final Provider<FragmentActivity> activityProvider;

    public FirebaseCampaignParametersStorageFactory(Provider<FragmentActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        FragmentActivity fragmentActivity = this.activityProvider.get();
        return new FirebaseCampaignParametersStorage(fragmentActivity);
    }
}
