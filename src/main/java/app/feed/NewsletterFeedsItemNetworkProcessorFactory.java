/*
 * Dependency provider that builds a new NewsletterFeedsItemNetworkProcessor on every get call. It
 * uses the current values of its four providers: the API repository, the remote config values, the
 * strings and the tracking manager. It caches nothing, so whether those parts are shared depends
 * on how the providers are scoped.
 */
package app.feed;

import app.analytics.FirebaseUnityTrackingManager;

import ch.valneza.disco.data.DiscoApiRepository;
import ch.valneza.disco.domain.feeds.NewsletterFeedsItemNetworkProcessor;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.domain.misc.string.StringProvider;
import javax.inject.Provider;

public final class NewsletterFeedsItemNetworkProcessorFactory implements Provider {
    public final Provider<DiscoApiRepository> discoApiRepositoryProvider;
    public final Provider<FirebaseUnityTrackingManager> firebaseEventsTrackerProvider;
    public final Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;
    public final Provider<StringProvider> stringProvider;

    /**
     * The parameter order (repository, config, strings, tracker) differs from the field order; get
     * passes the values to the processor in parameter order.
     */
    public NewsletterFeedsItemNetworkProcessorFactory(final Provider<DiscoApiRepository> discoApiRepositoryProvider, final Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider, final Provider<StringProvider> stringProvider, final Provider<FirebaseUnityTrackingManager> firebaseEventsTrackerProvider) {
        this.discoApiRepositoryProvider = discoApiRepositoryProvider;
        this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
        this.stringProvider = stringProvider;
        this.firebaseEventsTrackerProvider = firebaseEventsTrackerProvider;
    }

    /**
     * Raw Provider type, so the processor is returned as Object and callers must cast it.
     */
    @Override
    public Object get() {
        final DiscoApiRepository discoApiRepository = this.discoApiRepositoryProvider.get();
        final FirebaseConfigValuesProvider firebaseConfigValuesProvider = this.firebaseConfigValuesProvider.get();
        final StringProvider stringProvider = this.stringProvider.get();
        final FirebaseUnityTrackingManager firebaseUnityTrackingManager = this.firebaseEventsTrackerProvider.get();
        return new NewsletterFeedsItemNetworkProcessor(discoApiRepository, firebaseConfigValuesProvider, stringProvider, firebaseUnityTrackingManager);
    }
}
