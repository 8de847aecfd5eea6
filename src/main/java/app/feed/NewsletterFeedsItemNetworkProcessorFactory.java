package app.feed;

import app.analytics.FirebaseUnityTrackingManager;

import ch.valneza.disco.data.DiscoApiRepository;
import ch.valneza.disco.domain.feeds.NewsletterFeedsItemNetworkProcessor;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.domain.misc.string.StringProvider;

/**
 * Provider that creates a new NewsletterFeedsItemNetworkProcessor per get call. Its constructor
 * takes the repository, the config values, the strings and the tracker in that order, which
 * differs from the order of this factory's constructor parameters. The tracker argument is a
 * FirebaseUnityTrackingManager.
 */
public final class NewsletterFeedsItemNetworkProcessorFactory implements h.a.a {
    public final h.a.a<DiscoApiRepository> discoApiRepositoryProvider;
    public final h.a.a<FirebaseUnityTrackingManager> firebaseEventsTrackerProvider;
    public final h.a.a<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;
    public final h.a.a<StringProvider> stringProvider;

    public NewsletterFeedsItemNetworkProcessorFactory(final h.a.a<DiscoApiRepository> discoApiRepositoryProvider, final h.a.a<FirebaseConfigValuesProvider> firebaseConfigValuesProvider, final h.a.a<StringProvider> stringProvider, final h.a.a<FirebaseUnityTrackingManager> firebaseEventsTrackerProvider) {
        this.discoApiRepositoryProvider = discoApiRepositoryProvider;
        this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
        this.stringProvider = stringProvider;
        this.firebaseEventsTrackerProvider = firebaseEventsTrackerProvider;
    }

    @Override
    public Object get() {
        final DiscoApiRepository discoApiRepository = this.discoApiRepositoryProvider.get();
        final FirebaseConfigValuesProvider firebaseConfigValuesProvider = this.firebaseConfigValuesProvider.get();
        final StringProvider stringProvider = this.stringProvider.get();
        final FirebaseUnityTrackingManager firebaseUnityTrackingManager = this.firebaseEventsTrackerProvider.get();
        return new NewsletterFeedsItemNetworkProcessor(discoApiRepository, firebaseConfigValuesProvider, stringProvider, firebaseUnityTrackingManager);
    }
}
